/*
 * Shows one PDF comic in a paged viewer with a page counter and a banner ad, and may show an
 * interstitial ad when the user leaves. Connectivity broadcasts drive loading.
 * onNetworkConnectionChanged shows the copy saved in a Books folder under external storage when
 * that copy exists or the device is offline. Otherwise it starts a RemotePDFViewPager, whose
 * Listener callbacks (onSuccess, onFailure) arrive here. At the same time a background task writes
 * its own copy into that folder for later offline use. The saved file's name always comes from the
 * last path segment of pdfUrl, which onCreate assigns.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;


import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import download.FileDownloader;

import files.FileNameUtils;

import app.gallery.GalleryRefresher;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;


import app.quotes.ConnectivityReceiver;


import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import java.io.File;
import java.io.IOException;

public class ComicPdfActivity extends BaseActivity implements DownloadFile.Listener, ConnectivityReceiver.ConnectivityListener {
    /**
     * Static, so the file made by the download task can be reached outside that task; each
     * download run reassigns it.
     */
    public static File sharedPdfFile;
    public AdView adView;
    public TextView pageNumberView;
    public String pdfFileName, pdfUrl;
    public PDFViewPager pdfViewPager;
    public PDFPagerAdapter pdfPagerAdapter;
    public ProgressBar progressBar;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Page total captured in onSuccess and read by the page-change listener to build the "n/total"
     * label.
     */
    public int pageCount;
    /**
     * Filled in asynchronously by the load callback and null until an ad arrives, which
     * onBackPressed checks before showing it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onSuccess(String url, String message) {
        // The adapter gets only the text after the last '/', e.g. a URL ending in
        // "/pdf/ambedkarcomic.pdf" gives "ambedkarcomic.pdf". A URL with no '/' yields lastIndexOf
        // -1, so substring(0) keeps the whole string.
        pdfPagerAdapter = new PDFPagerAdapter(this, url.substring(url.lastIndexOf('/') + 1));
        pdfViewPager.setAdapter(pdfPagerAdapter);
        // Read after setAdapter so it counts the new document; the listener below reads this
        // field, not the adapter.
        pageCount = pdfViewPager.getAdapter().getCount();
        progressBar.setVisibility(View.GONE);
        // The label is written only when a page is selected, so it keeps its layout text until the
        // first page change.
        pdfViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based and is shown from 1, so on a 20-page PDF the third page
                // reads "3/20".
                String pageNumber = (position + 1) + "/" + pageCount;
                pageNumberView.setText(pageNumber);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.comic_pdf_layout);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The completion callback is empty; the banner and interstitial requests below are sent
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adView = findViewById(R.id.ad);
        adView.loadAd(new AdRequest.Builder().build());
        // The receiver drives loading: onNetworkConnectionChanged chooses between downloading and showing
        // the saved file. It is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Receiver callbacks are delivered on the main thread, which is busy running onCreate, so
        // this listener and pdfUrl below are both set before any broadcast can reach
        // onNetworkConnectionChanged.
        connectivityReceiver.listener = this;
        pdfUrl = "https://content.example/app/pdf/ambedkarcomic.pdf";
        RelativeLayout remotePDFRoot = findViewById(R.id.remote_pdf_root);
        progressBar = findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        pageNumberView = findViewById(R.id.tv_page_number);
        // The callback stores the loaded ad in interstitialAd; the field stays null until then.
        InterstitialAd.load(this, getResources().getString(R.string.interstitialAd_id),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(ad -> interstitialAd = ad));
    }

    /**
     * Builds the same path as onNetworkConnectionChanged (external storage root, the Books folder,
     * then the last URL segment) and hands it straight to a new adapter.
     */
    public void showLocalPdf() {
        // Show the previously downloaded PDF file

        File mediaStorage = Environment.getExternalStorageDirectory();
        Uri uri = Uri.parse(pdfUrl);
        pdfFileName = FileNameUtils.getFileName(uri.getPath());

        File file = new File(mediaStorage + "/GarviRexApp/Books/", pdfFileName);

        pdfPagerAdapter = new PDFPagerAdapter(ComicPdfActivity.this, file.toString());
        pdfViewPager.setAdapter(pdfPagerAdapter);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(final Exception exception) {
        // Only the spinner is hidden and a toast shown; the pager keeps whatever adapter it
        // already had.
        exception.printStackTrace();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Unable to load the PDF", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        if (isConnected) {
            Toast.makeText(this, "  Please wait...", Toast.LENGTH_LONG).show();
            File mediaStorage = Environment.getExternalStorageDirectory();
            Uri uri = Uri.parse(pdfUrl);
            pdfFileName = FileNameUtils.getFileName(uri.getPath());

            File file = new File(mediaStorage + "/GarviRexApp/Books/", pdfFileName);

            // A saved copy is used even when online, so the network is only used while no local
            // copy exists.
            if (file.exists()) {

                showLocalPdf();

            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The remote viewer is created for its download and its callbacks into this
                // activity (onSuccess or onFailure); it is not added to the layout here, and the
                // id just matches the existing pager's.
                new RemotePDFViewPager(ComicPdfActivity.this, pdfUrl, this).setId(R.id.pdfViewPager);
                // Runs beside the remote viewer's own fetch and writes the lasting copy that the
                // exists() check above finds on later visits.
                downloadPdf();
            }
        } else {

            // Offline always goes to the saved path, whether or not a copy was ever downloaded.
            showLocalPdf();

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        // All branches end the same way: the activity finishes only when the fragment back stack
        // is empty. Network state and a loaded ad only decide whether the interstitial is shown
        // first.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(ComicPdfActivity.this);
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
            }
        } else {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so no connectivity callback reaches this
        // activity after it is destroyed.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
        // The adapter last shown, downloaded or saved, is stored in this field and closed here.
        // The field stays null if nothing was shown.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id goes to the superclass; the matching id is handled like a back press.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Recomputes pdfFileName from pdfUrl so it can be called on its own. The task receives the URL
     * at index 0 and the file name at index 1.
     */
    public void downloadPdf() {
        progressBar.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(pdfUrl);
        pdfFileName = FileNameUtils.getFileName(uri.getPath());
        mPDFDownloader mpdfDownloader = new mPDFDownloader();
        mpdfDownloader.execute(new String[]{pdfUrl, pdfFileName});
    }

    @SuppressLint({"StaticFieldLeak"})
    public static class mPDFDownloader extends AsyncTask<String, Void, Void> {
        public mPDFDownloader() {
        }

        @Override
        public Void doInBackground(String... pdfUrl) {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            // The results of mkdir and mkdirs are ignored; if the folder is missing, createNewFile
            // below throws and the error is only logged.
            new File(file, "GarviRexApp").mkdir();
            File mediaStorage = new File(new File(file, "GarviRexApp"), "Books");

            if (!mediaStorage.exists()) {
                mediaStorage.mkdirs();
            }

            // Here pdfUrl is the varargs array, so [1] is the file name passed by downloadPdf.
            sharedPdfFile = new File(mediaStorage, pdfUrl[1]);

            try {
                // createNewFile returns false without throwing when the file already exists, and
                // the download still goes ahead.
                sharedPdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Download the PDF from the given URL into the local file
            FileDownloader.download(pdfUrl[0], sharedPdfFile);
            return null;
        }
    }
}
