/*
 * Opens an external website inside a WebView, chosen by a row key and a position from the intent,
 * and swaps to an offline screen when connectivity is lost. onCreate only builds the UI and ads,
 * and registers a connectivity receiver with this activity as its listener; no page is requested
 * there. Pages load in onNetworkConnectionChanged, which on a connected callback shows the WebView
 * and spinner and loads the URL, and W_Client hides the spinner when a page finishes. Back steps
 * through WebView history first, and only then shows a loaded interstitial and closes.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.quotes.ConnectivityReceiver;
import app.quotes.ConnectivityReceiver.ConnectivityListener;

public class ImpWebsitesWebviewActivity extends BaseActivity implements ConnectivityListener {
    public WebView webView;
    public AdView adView;
    /**
     * Uses the InterstitialAd class that is set up with setAdUnitId, loadAd and isLoaded, unlike
     * the callback-based loading in HistoryWebviewActivity.
     */
    public InterstitialAd interstitialAdHelper;
    public ConnectivityReceiver connectivityReceiver;
    public int position;
    /**
     * Selects which group of sites the position indexes into, "row_1" through "row_5"; unlike
     * position, it has no default value.
     */
    public String row;
    /**
     * An ImageView that shows an animated spinner, not a ProgressBar.
     */
    public ImageView pBar;
    public ImageView imgView;
    public TextView txtJai;
    public TextView txtNoInternet;

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.impwebsite_webview_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus adapterStatuses) {}
        });

        //Banner Ad
        adView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        //interstitial Ad
        interstitialAdHelper = new InterstitialAd(ImpWebsitesWebviewActivity.this);
        interstitialAdHelper.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitialAd_id));
        interstitialAdHelper.loadAd(new AdRequest.Builder().build());

        // Listens for the platform CONNECTIVITY_CHANGE broadcast through the activity context. The
        // shown code calls onNetworkConnectionChanged nowhere else, so the first page load happens
        // only when that connectivity callback reports a connection.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        connectivityReceiver.listener = this;

        position = getIntent().getIntExtra("position", 0);
        row = getIntent().getStringExtra("row");
        webView = findViewById(R.id.webView1);
        imgView = findViewById(R.id.imgView);
        ImageView imageView2 = findViewById(R.id.imgView_2);
        pBar = findViewById(R.id.pBar);
        txtJai = findViewById(R.id.txt_jai);
        txtNoInternet = findViewById(R.id.txt_no_internet);

        // Glide loads the animated chakra GIF from assets into the spinner and shows the drawable
        // placeholder until the GIF is ready; the spinner stays up until onPageFinished hides it.
        Glide.with(pBar)
                .load("file:///android_asset/chakra.gif")
                .placeholder(R.drawable.ic_ashok_chakra)
                .into(pBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Script on a page may open windows automatically, and W_Client below keeps navigation
        // inside this WebView.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new W_Client());

        //to disable long click action on website
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history, so leaving takes one press per visited page
        // plus one. For example, after following two links, the third press reaches the
        // ad-and-finish branch.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // isLoaded() is false while the request is pending or has failed, so the ad is skipped
            // then; either way, finish() runs next when there are no fragment back-stack entries.
            if (interstitialAdHelper.isLoaded()) {
                interstitialAdHelper.show();
            }
            if (getFragmentManager().getBackStackEntryCount() == 0) finish();
        }
    }

    /**
     * An inner, non-static class, so onPageFinished can reach the activity's pBar field.
     */
    public class W_Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This also fires for redirected and in-page loads. onNetworkConnectionChanged makes the
            // spinner visible again before each new load.
            pBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Exceptions from unregistering are swallowed so that super.onDestroy() always runs;
        // unregisterReceiver throws when the receiver is not currently registered.
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {}
        super.onDestroy();
    }

   @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            webView.setVisibility(View.VISIBLE);
            imgView.setVisibility(View.GONE);
            txtJai.setVisibility(View.GONE);
            txtNoInternet.setVisibility(View.GONE);
            pBar.setVisibility(View.VISIBLE);

            // The lookup has two levels: row picks the group and position picks the entry within
            // it. For example, "row_2" with position 1 loads that row's second site, and some
            // sites appear in more than one row.
            if (row.equals("row_1")) {
                switch (position) {
                    case 0:
                        webView.loadUrl("http://drambedkarwritings.gov.in/");
                        break;
                    case 1:
                        webView.loadUrl("http://ambedkarmission.org/");
                        break;
                    case 2:
                        webView.loadUrl("https://velivada.com/");
                        break;
                    case 3:
                        webView.loadUrl("http://www.garvirex.in/");
                        break;
                    case 4:
                        webView.loadUrl("http://www.drambedkar.co.in/");
                        break;
                }
            } else if (row.equals("row_2")) {
                switch (position) {
                    case 0:
                        webView.loadUrl("http://ambedkarmission.org/");
                        break;
                    case 1:
                        webView.loadUrl("http://www.columbia.edu/itc/mealac/pritchett/00ambedkar/index.html");
                        break;
                    case 2:
                        webView.loadUrl("https://idsn.org/");
                        break;
                }
            } else if (row.equals("row_3")) {
                switch (position) {
                    case 0:
                        webView.loadUrl("http://drambedkarwritings.gov.in/");
                        break;
                    case 1:
                        webView.loadUrl("https://www.mea.gov.in/books-writings-of-ambedkar.htm");
                        break;
                    case 2:
                        webView.loadUrl("https://www.constitutionofindia.net/constituent_assembly_members/b__r__ambedkar");
                        break;
                }
            } else if (row.equals("row_4")) {
                switch (position) {
                    case 0:
                        webView.loadUrl("http://www.thebuddhistsocietyofindia.in/");
                        break;
                    case 1:
                        webView.loadUrl("https://www.tbsi.org.in/");
                        break;
                    case 2:
                        webView.loadUrl("http://ssdindia.org/");
                        break;
                    case 3:
                        webView.loadUrl("https://aissd.org/");
                        break;
                }

            } else if (row.equals("row_5")) {
                switch (position) {
                    case 0:
                        webView.loadUrl("http://www.garvirex.in/");
                        break;
                    case 1:
                        webView.loadUrl("https://velivada.com/");
                        break;
                    case 2:
                        webView.loadUrl("http://www.ambedkar.org/");
                        break;
                    case 3:
                        webView.loadUrl("http://www.drambedkar.co.in/");
                        break;
                    case 4:
                        webView.loadUrl("https://www.ambedkaritetoday.com/");
                        break;
                    case 5:
                        webView.loadUrl("https://drambedkarbooks.com/");
                        break;
                    case 6:
                        webView.loadUrl("http://missionbhim.com/");
                        break;
                    case 7:
                        webView.loadUrl("https://ambedkaree.com/");
                        break;
                    case 8:
                        webView.loadUrl("http://jaibheem.com/");
                        break;
                    case 9:
                        webView.loadUrl("http://dalits.org/");
                        break;
                    case 10:
                        webView.loadUrl("http://www.ambedkartimes.com/");
                        break;
                    case 11:
                        webView.loadUrl("http://ambedkar.in/");
                        break;
                    case 12:
                        webView.loadUrl("http://navayan.com/");
                        break;
                    case 13:
                        webView.loadUrl("https://roundtableindia.co.in/");
                        break;
                    case 14:
                        webView.loadUrl("https://www.forwardpress.in/");
                        break;
                }
            }
        } else {
            // Offline: the WebView is hidden but keeps its page, and the greeting GIF and the
            // no-internet text take its place.
            webView.setVisibility(View.GONE);
            imgView.setVisibility(View.VISIBLE);
            txtJai.setVisibility(View.VISIBLE);
            txtNoInternet.setVisibility(View.VISIBLE);

            Glide.with(imgView)
                    .load("file:///android_asset/namste.gif")
                    .placeholder(R.drawable.ic_ashok_chakra)
                    .into(imgView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow shares onBackPressed, so it also walks WebView history before
        // closing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
