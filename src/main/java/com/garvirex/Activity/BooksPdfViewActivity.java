package com.garvirex.Activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.quotes.ConnectivityReceiver;

import c.f_2;

import callbacks.BooksInterstitialLoadCallback;

import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import d.e_2;

import download.FileDownloader;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import files.FileNameUtils;

import network.GalleryRefresher;

import v3.d_2;

import java.io.File;
import java.io.IOException;

/**
 * Shows a book PDF given by the "url" extra. The local copy lives under external storage in
 * GarviRexApp/Books/, named after the last part of the URL path.
 */
public class BooksPdfViewActivity extends e_2 implements b9.a_2.a_3, ConnectivityReceiver.ConnectivityListener {

    public PDFViewPager pdfViewPager;
    public d4.a_2 interstitialAd;
    public String url;
    public ConnectivityReceiver connectivityReceiver;
    public ProgressBar progressBar;
    public File pdfFile;
    public AdView adView;
    public a9.c_2 pdfAdapter;
    public TextView pageNumber;
    public EditText pageInput;
    public ImageView goButton;
    public int pageCount;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_books_pdfview);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        // toolbar as action bar, with the home button shown
        x(toolbar);
        v().m(true);

        f_2.i(this, new z3.c_2() {
            @Override
            public void a(z3.b_2 initializationStatus) {

            }
        });
        adView = findViewById(R.id.ad);

        d_2.a_2 ar = new d_2.a_2();
        d_2 adRequest = new d_2(ar);
        adView.loadAd(adRequest);

         /* Checks is there is netwrok or not for download book */
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        // onCreate never loads the PDF itself. Loading only happens from onConnectivityChanged, so
        // nothing shows until the receiver calls it. The registration must stay paired with the
        // unregister in onDestroy.
        registerReceiver(connectivityReceiver, filter);
        connectivityReceiver.listener = this;

        url = getIntent().getStringExtra("url");
        RelativeLayout rootLayout = findViewById(R.id.remote_pdf_root);
        progressBar = findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        pageNumber = findViewById(R.id.tv_page_number);
        pageInput = findViewById(R.id.tv_go_to);
        goButton = findViewById(R.id.btn_go);

        d_2.a_2 Ar = new d_2.a_2();
        d_2 adRequest1 = new d_2(Ar);
        d4.a_2.a(this,getResources().getString(R.string.interstitialAd_id), adRequest1, new BooksInterstitialLoadCallback(this));

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageInput.getText().toString().isEmpty()) {
                    Toast.makeText(BooksPdfViewActivity.this, "Please Enter Page No. ", Toast.LENGTH_SHORT).show();
                } else {
                    // parseInt throws on text that is not a whole number within int range. The
                    // value is used as a zero-based page index, so entering 1 opens the second
                    // page.
                    int i = Integer.parseInt(pageInput.getText().toString());
                    pdfViewPager.setCurrentItem(i, true);
                }
            }
        });



    }

     public void showLocalPdf() {
        File folder = Environment.getExternalStorageDirectory();

        // This name must match the one startDownload saves under. Both derive it from the same URL
        // path.
        fileName = FileNameUtils.getFileName(Uri.parse(url).getPath());
        String filePath = String.valueOf(new File(folder + "/GarviRexApp/Books/", fileName));
        a9.c_2 adapter = new a9.c_2(this, filePath);
        pdfViewPager.setAdapter(adapter);

    }

    @Override
    public void h(String filePath, String url) {
        // Only the last path segment is passed here, e.g. ".../Books/a.pdf" becomes "a.pdf".
        // showLocalPdf passes the full path instead.
        pdfAdapter = new a9.c_2(this, filePath.substring(filePath.lastIndexOf('/') + 1));
        pdfViewPager.setAdapter(pdfAdapter);
        // The page count is read once, when the adapter is installed.
        pageCount = pdfViewPager.getAdapter().getCount();
        pdfViewPager.d(new ViewPager.j_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void c(int position) {
                // position is zero-based, so the first page of a 10-page book reads "0/10".
                String currentPageText = position + "/" + pageCount;
                pageNumber.setText(currentPageText);
            }

            @Override
            public void b(int state) {

            }
        });
    }

    @Override
    public void a(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void c(int progress, int progressMax) {
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected == true) {
            Toast.makeText(BooksPdfViewActivity.this, "  Please wait...", Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.VISIBLE);
            new z8.b_2(this, url, BooksPdfViewActivity.this).setId(R.id.pdfViewPager);
            startDownload();
            File folder = Environment.getExternalStorageDirectory();
            fileName = FileNameUtils.getFileName(Uri.parse(url).getPath());
            File LocalFile = new File(folder + "/GarviRexApp/Books/", fileName);
            if (LocalFile.exists()) {
                showLocalPdf();

            } else {
                progressBar.setVisibility(View.VISIBLE);
                new z8.b_2(this, url, BooksPdfViewActivity.this).setId(R.id.pdfViewPager);
                startDownload();
            }

        } else {
            // Offline, only a copy already stored in GarviRexApp/Books/ can be shown.
            showLocalPdf();
            Toast.makeText(BooksPdfViewActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        /* For interstitial Ads */
        if (GalleryRefresher.isConnected(getApplicationContext()) != false) {
            if (interstitialAd != null) {
                interstitialAd.c(BooksPdfViewActivity.this);
                if (getFragmentManager().getBackStackEntryCount() != 0) {
                    return;
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                if (getFragmentManager().getBackStackEntryCount() != 0) {
                    return;
                }
            }
        } else {
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                return;
            }
        }
        finish();

    }

    @Override
    public void onDestroy() {
        // unregister receiver when activity destroyed
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();

        // pdfAdapter is only set once h has run, so it can still be null here.
        if (pdfAdapter != null) {
            pdfAdapter.l();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void startDownload() {
        progressBar.setVisibility(View.VISIBLE); // To show ProgressBar
        fileName = FileNameUtils.getFileName(Uri.parse(url).getPath());
        new DownloadPdfTask().execute(url, fileName);
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadPdfTask extends AsyncTask<String, Void, Void> {

        public DownloadPdfTask() {

        }

        @Override
        public Void doInBackground(String... strings) {
            String url = strings[0];
            String fileName = strings[1];
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, "GarviRexApp");
            // The result is ignored. mkdir returns false when the folder already exists, and that
            // case is fine.
            myDir.mkdir();
            File Dir = new File(myDir, "Books");
            if (!Dir.exists()) {
                Dir.mkdirs();
            }
            pdfFile = new File(Dir, fileName);

            try {
                // If the file already exists, createNewFile returns false and the existing file is
                // kept. A failure is only logged, and the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.download(url, pdfFile);

            return null;
        }
    }
}
