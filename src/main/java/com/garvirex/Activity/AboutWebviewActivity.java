/*
 * Shows one entry of a fixed content list, chosen by the "position" extra, in the language
 * LocaleHelper reports. For "en", "hi" and "mr", positions 0 to 12 load a bundled HTML asset into
 * the WebView, 13 to 15 put one of three fragments into fragment_container, and 16 opens
 * ComicPdfActivity. A banner ad loads as the screen opens, and an interstitial is fetched at the
 * end of onCreate. The back key and the toolbar home button both go through onBackPressed, which
 * shows that interstitial when the device is online and the ad is ready, then finishes.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.ambedkar.ViewsFragment;
import app.ambedkar.VowsFragment;
import app.ambedkar.VowsFragment2;
import app.quotes.LocaleHelper;



import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import app.gallery.GalleryRefresher;

import com.google.android.gms.ads.AdRequest;

public class AboutWebviewActivity extends BaseActivity {

    public WebView webView;

    /**
     * Language code from LocaleHelper. Only "en", "hi" and "mr" select any content in onCreate.
     */
    public String language;
    /**
     * Index into the content list, read from the "position" intent extra. It is 0 when the extra
     * is absent, which opens the biography page.
     */
    public int position ;
    public AdView adView;
    /**
     * Stays null until the load started at the end of onCreate hands an ad back. onBackPressed
     * checks it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Last fragment placed in fragment_container by positions 13 to 15. It stays null for every
     * other position.
     */
    public Fragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about_webview);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);

        // toolbar as action bar, with the home button shown
        setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The completion listener is empty, so nothing waits on initialization and the banner
        // request below is sent right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.ad);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent myIntent = getIntent();
        position = myIntent.getIntExtra("position", 0);

        webView = findViewById(R.id.aboutwebview);
        WebSettings webSettings = webView.getSettings(); //find the webview settings
        webSettings.setJavaScriptEnabled(true); // enable JavaScript
        // Setting any WebViewClient keeps link navigation inside this WebView instead of passing
        // it to another app.
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        language = LocaleHelper.getLanguage(this);
        // Returning true consumes every long press, so the WebView shows no text selection or
        // context menu. setLongClickable(false) below has the same aim.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // The three language blocks are separate ifs with the same case layout, and only the asset
        // folder and file suffix differ. A language code other than these three matches no block.
        // A position outside 0 to 16 matches no case. Either way the WebView gets no page.
        if (language.equals("en")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/english_html/a_1_biography_english.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/english_html/a_2_life_event_english.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/english_html/a_3_education_biography_english.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/english_html/a_4_life_struggle_english.html");
                    break;
                case 4:
                    // In English, positions 4, 8, 9 and 10 all load the same no-data page, while
                    // Marathi has its own page for each of them.
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/english_html/a_6_ramabai_ambedkar_english.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/english_html/a_7_savita_ambedkar_english.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/english_html/a_8_family_tree_english.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/english_html/a_12_newspaper_english.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/english_html/a_13_hobbies_english.html");
                    break;
                // Positions 13 to 15 load no URL and show a fragment over the container instead.
                // commit() only schedules the replace, and it runs later on the main thread.
                case 13: {
                    fragment = new VowsFragment();
                    // put the fragment into fragment_container and commit
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 14: {
                    fragment = new VowsFragment2();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 15: {
                    fragment = new ViewsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 16:
                    // Opens ComicPdfActivity on top of this one. This activity stays underneath
                    // with an empty WebView, so leaving the comic returns here.
                    startActivity(new Intent(AboutWebviewActivity.this, ComicPdfActivity.class));
                    break;
            }        }
        // Hindi uses the same positions. Position 3 loads the complete-life page rather than the
        // struggle page, and 4, 8, 9 and 10 load the Hindi no-data page.
        if (language.equals("hi")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/hindi_html/a_1_biography_hindi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/hindi_html/a_2_life_event_hindi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/hindi_html/a_3_education_biography_hindi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/hindi_html/a_4_complete_life_hindi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/hindi_html/a_6_ramabai_ambedkar_hindi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/hindi_html/a_7_savita_ambedkar_hindi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/hindi_html/a_8_family_tree_hindi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/hindi_html/a_12_newspaper_hindi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/hindi_html/a_13_hobbies_hindi.html");
                    break;
                case 13: {
                    fragment = new VowsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 14: {
                    fragment = new VowsFragment2();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 15: {
                    fragment = new ViewsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 16:
                    startActivity(new Intent(AboutWebviewActivity.this, ComicPdfActivity.class));
                    break;
            }   }
        // Marathi maps every position from 0 to 12 to a page of its own, including 4 and 8 to 10.
        if (language.equals("mr")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/marathi_html/a_1_biography_marathi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/marathi_html/a_2_life_event_marathi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/marathi_html/a_3_education_biography_marathi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/marathi_html/a_4_complete_life_marathi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/marathi_html/a_5_work_marathi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/marathi_html/a_6_ramabai_ambedkar_marathi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/marathi_html/a_7_savita_ambedkar_marathi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/marathi_html/a_8_family_tree_marathi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/marathi_html/a_9_bibilography_writings_marathi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/marathi_html/a_10_organizations_marathi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/marathi_html/a_11_babasaheb_and_his_friends_marathi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/marathi_html/a_12_newspaper_marathi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/marathi_html/a_13_hobbies_marathi.html");
                    break;
                case 13: {
                    fragment = new VowsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 14: {
                    fragment = new VowsFragment2();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 15: {
                    fragment = new ViewsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, fragment)
                            .commit();
                    break;
                }
                case 16:
                    startActivity(new Intent(AboutWebviewActivity.this, ComicPdfActivity.class));
                    break;
            }   }
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // The lambda stores whatever ad InterstitialLoadCallback passes to it in interstitialAd.
        // Until that happens, back navigation finishes without an ad.
        InterstitialAd.load(this,getResources().getString(R.string.interstitialAd_id), interstitialRequest, new InterstitialLoadCallback(ad -> interstitialAd = ad));


    }

    /**
     * Every branch ends the same way. If the framework FragmentManager's back stack has entries
     * the method returns, otherwise the activity finishes. Being online with a loaded ad only adds
     * the interstitial show before that check, so the ad is shown as the activity finishes.
     */
    @Override
    public void onBackPressed() {
        /* For interstitial Ads */
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(AboutWebviewActivity.this);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
         // The toolbar up arrow takes the same path as the hardware back key, interstitial
         // included.
         if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps WebViewClient's default decision for each URL, so links stay inside the WebView.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            return super.shouldOverrideUrlLoading(view, urls);
        }

    }

}
