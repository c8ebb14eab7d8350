/*
 * A connectivity receiver registered in onCreate calls onNetworkConnectionChanged, which either
 * opens the stored copy through loadLocalPdf or starts two downloads. One is a RemotePDFViewPager
 * whose result returns to onSuccess or onFailure; the other is FileFetchTask, which writes the
 * file to external storage. onSuccess installs the pager adapter, records the page count and
 * attaches a listener that updates the page label, and the go button jumps to a typed page.
 * pdfPagerAdapter is shared by onSuccess and loadLocalPdf and closed in onDestroy, where the
 * receiver is also unregistered.
 */
package com.garvirex.Activity;

import callbacks.InterstitialLoadCallback;
import android.annotation.SuppressLint;
import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;


import com.garvirex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import download.FileDownloader;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import app.quotes.ConnectivityReceiver;

import java.io.File;
import java.io.IOException;

import app.gallery.GalleryRefresher;

/**
 * Shows a PDF whose address arrives in the "url" extra. Loading is driven only by connectivity
 * changes: when online it downloads into GarviRexApp/Volumes on external storage, and when
 * offline it shows the copy stored there.
 */
public class SpeechPdfViewActivity extends AppCompatActivity implements DownloadFile.Listener, ConnectivityReceiver.ConnectivityListener {
    /**
     * Read once from the "url" extra in onCreate; every path and file name below is derived from
     * it, so the extra must be present before the first connectivity callback.
     */
    public String url;
    /**
     * Assigned by FileFetchTask on its background thread to the file it downloads into.
     */
    public File pdfFile;
    /**
     * Recomputed from url by loadLocalPdf, onNetworkConnectionChanged and downloadPdf before each
     * use.
     */
    public String fileName;
    public ProgressBar progressBar;
    public AdView adView;
    public ConnectivityReceiver connectivityReceiver;
    public PDFViewPager pdfViewPager;
    public PDFPagerAdapter pdfPagerAdapter;
    public TextView pageNumberText;
    /**
     * Total shown in the page label; set only in onSuccess, so it stays 0 when the PDF comes from
     * loadLocalPdf.
     */
    public int pageCount;
    public EditText pageInput;
    public ImageView goButton;
    /**
     * Null until InterstitialLoadCallback hands over a loaded ad; onBackPressed checks for null
     * before showing it.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onSuccess(String filePath, String fileName) {

        // Only the part after the last '/' is passed to the adapter: "/x/y/book.pdf" gives
        // "book.pdf", and a path with no '/' gives lastIndexOf -1, so substring(0) keeps it whole.
        pdfPagerAdapter = new PDFPagerAdapter(this, filePath.substring(filePath.lastIndexOf('/') + 1));
        pdfViewPager.setAdapter(pdfPagerAdapter);
        // Read after setAdapter so it counts the new adapter's pages; the page listener below uses
        // it as the total.
        pageCount = pdfViewPager.getAdapter().getCount();
        progressBar.setVisibility(View.GONE);

        // Each onSuccess call adds another listener, and each listener writes the same label on a
        // page change.
        pdfViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The zero-based pager position is shown from 1, so with 20 pages the third page
                // reads "3/20".
                String pageNumberString = (position + 1) + "/" + pageCount;
                pageNumberText.setText(pageNumberString);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_books_pdfview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.ad);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        // Receiver callbacks are delivered on the main thread after onCreate returns, so url and
        // the views assigned below are set before onNetworkConnectionChanged first runs, and
        // setting listener after registering is still in time.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        connectivityReceiver.listener = this;

        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        RelativeLayout root = findViewById(R.id.remote_pdf_root);
        progressBar = findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        pageNumberText = findViewById(R.id.tv_page_number);
        pageInput = findViewById(R.id.tv_go_to);
        goButton = findViewById(R.id.btn_go);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = requestBuilder.build();

        String adUnitId = getResources().getString(R.string.interstitialAd_id);
        // The load completes asynchronously; the lambda stores the ad in interstitialAd, which
        // stays null until then.
        InterstitialAd.load(this, adUnitId, interstitialRequest,new InterstitialLoadCallback(ad -> interstitialAd = ad));


        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is turned away here, before parseInt would be given an empty string.
                if (pageInput.getText().toString().isEmpty()) {

                    Toast.makeText(SpeechPdfViewActivity.this, "Please Enter Page No. ", Toast.LENGTH_SHORT).show();
                } else {
                    String go = pageInput.getText().toString();
                    int goTo = Integer.parseInt(go);
                    // Pages are numbered from 1, so entering 5 opens the page labelled "5/N".
                    // ViewPager clamps values outside 0..count-1.
                    pdfViewPager.setCurrentItem(goTo - 1, true);
                }
            }
        });

    }


    /**
     * This path must match the one FileFetchTask writes (GarviRexApp/Volumes/<fileName>) so a
     * downloaded file can be found offline. It does not check that the file exists.
     */
    public void loadLocalPdf() {
        File rootPath = Environment.getExternalStorageDirectory();
        String url = Uri.parse(this.url).getPath();
        this.fileName = FileUtil.extractFileNameFromURL(url);
        File localPdf = new File(rootPath + "/GarviRexApp/Volumes/", fileName);
        String localPdfFilePath = String.valueOf(localPdf);
        // Unlike onSuccess, this passes the full path, leaves pageCount unchanged and attaches no
        // page-change listener.
        pdfPagerAdapter = new PDFPagerAdapter(this, localPdfFilePath);
        // Stored in pdfPagerAdapter, so onDestroy closes it as it does the one set in
        // onSuccess.
        pdfViewPager.setAdapter(pdfPagerAdapter);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are logged, the progress bar is hidden and a message is shown.
        e.printStackTrace();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Unable to load the PDF", Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress is not shown; the progress bar stays visible until onSuccess or onFailure hides it.
     */
    @Override
    public void onProgressUpdate(int progress, int max) {
    }

    /**
     * Runs on each connectivity broadcast, so it can run many times in one activity lifetime, and
     * each connected call with no stored file starts new downloads.
     */
    @Override
    public void onNetworkConnectionChanged(boolean connected) {
        if (connected) {
            Toast.makeText(this,"  Please wait...",Toast.LENGTH_LONG).show();
            // Internet connection available, load PDF from URL
            File rootPath = Environment.getExternalStorageDirectory();
            String url = Uri.parse(this.url).getPath();
            this.fileName = FileUtil.extractFileNameFromURL(url);
            File localPdf = new File(rootPath + "/GarviRexApp/Volumes/", fileName);
            // Checks the same GarviRexApp/Volumes/<fileName> path that FileFetchTask writes, so
            // once a download has created the file, later online callbacks open it locally instead
            // of downloading again.
            if (!localPdf.exists()) {
                // If local PDF doesn't exist, load from URL
                progressBar.setVisibility(View.VISIBLE);
                // The pager is created to run the library download with this activity as its
                // listener, which later receives onSuccess or onFailure; it gets an id but is not
                // added to the layout.
                new RemotePDFViewPager(this, this.url, this).setId(R.id.pdfViewPager);
                // A second, separate download that saves the file to external storage for offline
                // use.
                downloadPdf();
            } else {
                // If local PDF exists, load from local file system
                loadLocalPdf();
            }
        } else {
            loadLocalPdf();
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {

        // Every branch finishes the activity when the framework fragment back stack is empty and
        // never calls the base onBackPressed; network state only decides whether a ready
        // interstitial is shown first. show() is called before finish(), so the ad appears as the
        // activity closes.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    this.finish();
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    this.finish();
                }
            }
        } else {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                this.finish();
            }
        }

    }



    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate, so connectivity callbacks stop once the
        // activity is destroyed.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
        // Null until a PDF was shown.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes through onBackPressed so it shows the same interstitial and finishes the
                // same way.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Must run after url is set; the name it derives matches the one onNetworkConnectionChanged
     * checks, so the saved file is found on later calls.
     */
    public void downloadPdf() {
        progressBar.setVisibility(View.VISIBLE);
        String url = Uri.parse(this.url).getPath();
        this.fileName = FileUtil.extractFileNameFromURL(url);
        // Arguments are positional: params[0] is the full URL and params[1] the bare file name.
        new FileFetchTask().execute(this.url, fileName);
    }

    /**
     * Non-static so doInBackground can assign the activity's pdfFile; the lint warning about
     * holding the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class FileFetchTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            String url = (String) params[0];
            String fileName = (String) params[1];

            // Get the absolute path

            String rootPath = Environment.getExternalStorageDirectory().toString();

            // Specify directory name and create it
            File dir = new File(rootPath, "GarviRexApp");
            // mkdir returns false when the folder already exists, and that result is ignored.
            dir.mkdir();

            // Specify VOLUMES name and create it inside the GarviRexApp folder
            File volumesDir = new File(dir, "Volumes");

            if (!volumesDir.exists()) {
                volumesDir.mkdirs();
            }

            // Specify the file name and create the file
            pdfFile = new File(volumesDir, fileName);

            try {
                // createNewFile does nothing if the file already exists; an IOException is only
                // logged and the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileDownloader.download(url, pdfFile);
            // No result is returned and there is no onPostExecute, so the UI is not told when this
            // download ends.
            return null;
        }
    }

}
