/*
 * Shows an index page from the bundled HTML assets in a WebView, choosing the asset by the
 * language code from LocaleHelper, with a banner ad and an interstitial ad loaded alongside.
 * onCreate sets up the toolbar, the ads and the WebView, then starts loading the interstitial,
 * whose callback fills the interstitialAd field. onBackPressed, also reached from the toolbar's up
 * arrow through onOptionsItemSelected, shows that ad when the device is online and an ad is
 * present, then finishes.
 */
package com.garvirex.Activity;

import callbacks.InterstitialLoadCallback;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;


import com.garvirex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.quotes.LocaleHelper;

import app.gallery.GalleryRefresher;

public class SpeechIndexActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * Only "en", "hi" and "mr" load a page; for any other code the WebView stays empty.
     */
    public String language;
    public AdView adView;
    /**
     * Null until the lambda given to InterstitialLoadCallback stores an ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        getIntent().getIntExtra("position", 0);

        webView = findViewById(R.id.aboutwebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Its shouldOverrideUrlLoading returns the base class answer, so links in the index open
        // inside this WebView.
        webView.setWebViewClient(new SpeechIndexWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getApplicationContext().getSharedPreferences("MyPref", 0);
        language = LocaleHelper.getLanguage(SpeechIndexActivity.this);

        // Consume long presses so no text selection or context menu appears
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // These are separate ifs, but at most one matches because the code holds a single value.
        if (language.equals("en")) {
            webView.loadUrl("file:///android_asset/english_html/index_of_volume_english.html");
        }
        if (language.equals("hi")) {
            webView.loadUrl("file:///android_asset/hindi_html/index_of_volume_hindi.html");
        }
        if (language.equals("mr")) {
            webView.loadUrl("file:///android_asset/hindi_html/index_of_volume_hindi.html");
        }



        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // The load is asynchronous. A back press before the ad arrives finishes the activity
        // without showing one.
        InterstitialAd.load(SpeechIndexActivity.this, getResources().getString(R.string.interstitialAd_id), interstitialRequest,
                new InterstitialLoadCallback(ad -> interstitialAd = ad));
    }


    @Override
    public void onBackPressed() {
        // An ad is shown only when the device is online and an ad has been stored. The activity
        // finishes only when the platform fragment manager's back stack is empty.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(SpeechIndexActivity.this);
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


    /**
     * A non-static inner class, so each instance holds a reference to the activity that created
     * it.
     */
    public class SpeechIndexWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same ad-then-finish path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
