/*
 * Displays one of twelve bundled HTML pages from the app's assets in a WebView, chosen by the
 * "position" extra and the language LocaleHelper returns. Each of "en", "hi" and "mr" maps
 * positions 0 to 11 to a page in its own asset folder, and any other language or position loads
 * nothing. Long presses on the page are swallowed, a banner ad loads on start, and an interstitial
 * is fetched for back navigation, which shows it before finishing.
 */
package com.garvirex.Activity;

import callbacks.InterstitialLoadCallback;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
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

public class TouristWebActivity extends AppCompatActivity {
    /**
     * Loaded only from local asset URLs in onCreate; links followed from those pages stay in this
     * WebView because of TouristWebViewClient.
     */
    public WebView webView;
    /**
     * Compared exactly with "en", "hi" and "mr" using equals, so a value such as "en-US" matches
     * none of them and the page stays blank.
     */
    public String language;
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Zero-based index into the page lists; it is 0 when the extra is missing.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tourist_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was just installed with
        // setSupportActionBar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner request is sent right after MobileAds.initialize, without waiting for its
        // empty completion callback.
        adView = findViewById(R.id.ad);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        this.position = intent.getIntExtra("position",0);

        webView = findViewById(R.id.touristwebview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Setting a WebViewClient makes the WebView handle link navigation itself instead of
        // handing it to another app.
        webView.setWebViewClient(new TouristWebViewClient());
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

         language = LocaleHelper.getLanguage(this);
        // Returning true consumes the long press, so the WebView's own selection handling does not
        // start; setLongClickable(false) below also turns long clicks off for the view.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);


                // The three language blocks are separate ifs, but equals on distinct codes lets at
                // most one run. In each, the asset's d_ number is position plus one: position 0
                // opens a d_1 page and position 11 a d_12 page. A position outside 0 to 11 matches
                // no case and leaves the WebView empty.
                if(language.equals("en")){
                    switch(position){
                        case 0:
                            // English file names do not follow the Hindi and Marathi naming, so
                            // each one must match its asset exactly when pages are added or
                            // renamed.
                            webView.loadUrl("file:///android_asset/english_html/d_1_Bhim_Janmabhoomi_english.html");
                            break;
                        case 1:
                            webView.loadUrl("file:///android_asset/english_html/d_2_rajgruhaeng_english.html");
                            break;
                        case 2:
                            webView.loadUrl("file:///android_asset/english_html/d_3_Deekshabhoomi_english.html");
                            break;
                        case 3:
                            webView.loadUrl("file:///android_asset/english_html/d_4_Chandrapureng_english.html");
                            break;
                        case 4:
                            webView.loadUrl("file:///android_asset/english_html/d_5_Kalaram_english.html");
                            break;
                        case 5:
                            webView.loadUrl("file:///android_asset/english_html/d_6_Muktibhoomi_english.html");
                            break;
                        case 6:
                            webView.loadUrl("file:///android_asset/english_html/d_7_SankalpBhoomi_english.html");
                            break;
                        case 7:
                            webView.loadUrl("file:///android_asset/english_html/d_8_Krantibhoomi_english.html");
                            break;
                        case 8:
                            webView.loadUrl("file:///android_asset/english_html/d_9_ChaityaBhoomi_english.html");
                            break;
                        case 9:
                            webView.loadUrl("file:///android_asset/english_html/d_10_Ambadwe_english.html");
                            break;
                        case 10:
                            webView.loadUrl("file:///android_asset/english_html/d_11_london__english.html");
                            break;
                        case 11:
                            webView.loadUrl("file:///android_asset/english_html/d_12_Nationalmemorial_english.html");
                            break;
                    }
                }

        // For "hi" with position 3, case 3 loads d_4_dikshabhoomi_chandrapur_hindi.html from the
        // hindi_html folder.
        if(language.equals("hi")){
            switch(position){
                case 0:
                    webView.loadUrl("file:///android_asset/hindi_html/d_1_janmbhumi_hindi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/hindi_html/d_2_rajgruha_hindi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/hindi_html/d_3_dikshabhoomi_hindi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/hindi_html/d_4_dikshabhoomi_chandrapur_hindi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/hindi_html/d_5_kalarammandir_hindi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/hindi_html/d_6_muktibhoomi_hindi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/hindi_html/d_7_sankalpbhoomi_hindi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/hindi_html/d_8_krantibhoomi_hindi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/hindi_html/d_9_chityabhoomi_hindi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/hindi_html/d_10_ambdave_hindi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/hindi_html/d_11_london_hindi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/hindi_html/d_12_nationalsamark_hindi.html");
                    break;
            }
        }


        // Marathi pages use the same base names as the Hindi ones, with a _marathi suffix and the
        // marathi_html folder.
        if(language.equals("mr")){
            switch(position){
                case 0:
                    webView.loadUrl("file:///android_asset/marathi_html/d_1_janmbhumi_marathi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/marathi_html/d_2_rajgruha_marathi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/marathi_html/d_3_dikshabhoomi_marathi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/marathi_html/d_4_dikshabhoomi_chandrapur_marathi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/marathi_html/d_5_kalarammandir_marathi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/marathi_html/d_6_muktibhoomi_marathi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/marathi_html/d_7_sankalpbhoomi_marathi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/marathi_html/d_8_krantibhoomi_marathi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/marathi_html/d_9_chityabhoomi_marathi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/marathi_html/d_10_ambdave_marathi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/marathi_html/d_11_london_marathi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/marathi_html/d_12_nationalsamark_marathi.html");
                    break;
            }
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = requestBuilder.build();

        String adUnitId = getResources().getString(R.string.interstitialAd_id);
        // Requested after the page load has started; the callback stores the ad in interstitialAd,
        // and until it arrives onBackPressed finishes without an ad.
        InterstitialAd.load(this, adUnitId, interstitialRequest,new InterstitialLoadCallback(ad -> interstitialAd = ad));


    }



    /**
     * Defers to the base class, which returns false, so every URL, including links inside the
     * asset pages, loads in this WebView.
     */
    public class TouristWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public void onBackPressed() {
        // Each branch finishes the activity only when the framework fragment back stack is empty,
        // and the base onBackPressed is never called; network availability only decides whether a
        // ready interstitial is shown first.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if(interstitialAd != null){
                interstitialAd.show(this);
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    this.finish();
                }
            }
            else{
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is routed through onBackPressed so it follows the same ad and finish logic.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
