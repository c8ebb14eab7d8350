/*
 * Displays a book PDF from the "url" extra, choosing between a stored copy and a download each
 * time the connectivity receiver reports a change. When the device is connected and no local copy
 * exists, RemotePDFViewPager fetches the PDF and reports back through onSuccess or onFailure,
 * which set the pager's adapter and the page counter. At the same time, DownloadPdfTask saves
 * another copy for later offline viewing. When offline, showLocalPdf opens the stored copy. A
 * go-to-page field moves the pager, banner and interstitial ads load in onCreate, and back shows
 * the interstitial before finishing.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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



import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import download.FileDownloader;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import files.FileNameUtils;

import app.gallery.GalleryRefresher;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;

/**
 * Shows a book PDF given by the "url" extra. The local copy lives under external storage in
 * GarviRexApp/Books/, named after the last part of the URL path.
 */
public class BooksPdfViewActivity extends BaseActivity implements DownloadFile.Listener, ConnectivityReceiver.ConnectivityListener {

    public PDFViewPager pdfViewPager;
    public InterstitialAd interstitialAd;
    public String url;
    public ConnectivityReceiver connectivityReceiver;
    public ProgressBar progressBar;
    /**
     * Target file of DownloadPdfTask, assigned on its background thread.
     */
    public File pdfFile;
    public AdView adView;
    /**
     * Adapter currently shown. It is replaced by showLocalPdf or onSuccess and closed in
     * onDestroy.
     */
    public PDFPagerAdapter pdfAdapter;
    public TextView pageNumber;
    public EditText pageInput;
    public ImageView goButton;
    /**
     * Page total read in onSuccess and used in the page label. showLocalPdf leaves it unchanged.
     */
    public int pageCount;
    /**
     * File name taken from the URL path, recomputed by each method that needs it.
     */
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_books_pdfview);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        // toolbar as action bar, with the home button shown
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The completion listener is empty, so the banner request below does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.ad);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

         /* Checks is there is netwrok or not for download book */
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        // onCreate never loads the PDF itself. Loading only happens from onNetworkConnectionChanged, so
        // nothing shows until the receiver calls it. The registration must stay paired with the
        // unregister in onDestroy.
        registerReceiver(connectivityReceiver, filter);
        // Hands this activity to the receiver as its ConnectivityListener, so connectivity reports
        // arrive at onNetworkConnectionChanged.
        connectivityReceiver.listener = this;

        url = getIntent().getStringExtra("url");
        RelativeLayout rootLayout = findViewById(R.id.remote_pdf_root);
        progressBar = findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        pageNumber = findViewById(R.id.tv_page_number);
        pageInput = findViewById(R.id.tv_go_to);
        goButton = findViewById(R.id.btn_go);

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitialAd_id), interstitialRequest, new InterstitialLoadCallback(ad -> interstitialAd = ad));

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and leaves the pager where it is.
                if (pageInput.getText().toString().isEmpty()) {
                    Toast.makeText(BooksPdfViewActivity.this, "Please Enter Page No. ", Toast.LENGTH_SHORT).show();
                } else {
                    // parseInt throws on text that is not a whole number within int range. Pages
                    // are numbered from 1, so entering 1 opens the first page.
                    int i = Integer.parseInt(pageInput.getText().toString());
                    // Entering 5 selects item 4, with a smooth scroll. ViewPager clamps values
                    // outside the page range, so 0 lands on the first page and a number past the
                    // end lands on the last.
                    pdfViewPager.setCurrentItem(i - 1, true);
                }
            }
        });



    }

     /**
      * Builds the same path that DownloadPdfTask writes to, so a book saved earlier is found by
      * name. Unlike onSuccess, it attaches no page listener and does not set pageCount.
      */
     public void showLocalPdf() {
        File folder = Environment.getExternalStorageDirectory();

        fileName = FileNameUtils.getFileName(Uri.parse(url).getPath());
        String filePath = String.valueOf(new File(folder + "/GarviRexApp/Books/", fileName));
        pdfAdapter = new PDFPagerAdapter(this, filePath);
        pdfViewPager.setAdapter(pdfAdapter);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(String filePath, String url) {
        // The adapter gets only the part after the last slash, so "/cache/dir/book.pdf" becomes
        // "book.pdf".
        pdfAdapter = new PDFPagerAdapter(this, filePath.substring(filePath.lastIndexOf('/') + 1));
        pdfViewPager.setAdapter(pdfAdapter);
        // Read after setAdapter, so the count belongs to the PDF just set.
        pageCount = pdfViewPager.getAdapter().getCount();
        progressBar.setVisibility(View.GONE);
        // The label is written only when a page is selected, not when the adapter is set.
        pdfViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page of a 10-page book reads "1/10".
                String currentPageText = (position + 1) + "/" + pageCount;
                pageNumber.setText(currentPageText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Unable to load the PDF", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int progressMax) {
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(BooksPdfViewActivity.this, "  Please wait...", Toast.LENGTH_LONG).show();
            File folder = Environment.getExternalStorageDirectory();
            fileName = FileNameUtils.getFileName(Uri.parse(url).getPath());
            File localFile = new File(folder + "/GarviRexApp/Books/", fileName);
            // A stored copy is used even when online, so no download happens once the file exists.
            if (localFile.exists()) {
                showLocalPdf();

            } else {
                progressBar.setVisibility(View.VISIBLE);
                // This RemotePDFViewPager is not added to the layout. It downloads url and reports
                // to this activity through onSuccess, onFailure and onProgressUpdate.
                // startDownload then fetches the same URL again into external storage for offline
                // use.
                new RemotePDFViewPager(this, url, BooksPdfViewActivity.this).setId(R.id.pdfViewPager);
                startDownload();
            }

        } else {
            // Offline, only a copy already stored in GarviRexApp/Books/ can be shown.
            showLocalPdf();
            Toast.makeText(BooksPdfViewActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes unless the framework FragmentManager's back stack has entries. When the device is
     * online and an ad has loaded, the interstitial is shown first.
     */
    @Override
    public void onBackPressed() {
        /* For interstitial Ads */
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(BooksPdfViewActivity.this);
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

        // pdfAdapter is only set once a PDF was shown, so it can still be null here.
        if (pdfAdapter != null) {
            // Releases the PDF the adapter holds open.
            pdfAdapter.close();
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
        // The URL and file name arrive in doInBackground as strings[0] and strings[1].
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
            // The result of mkdir is ignored. The mkdirs call below creates both levels if
            // GarviRexApp is still missing.
            myDir.mkdir();
            File booksDir = new File(myDir, "Books");
            if (!booksDir.exists()) {
                booksDir.mkdirs();
            }
            pdfFile = new File(booksDir, fileName);

            try {
                // If the file cannot be created, the error is only printed and the download is
                // still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.download(url, pdfFile);

            return null;
        }
    }
}
