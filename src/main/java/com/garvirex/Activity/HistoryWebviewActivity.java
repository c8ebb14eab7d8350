/*
 * Shows one bundled HTML article, chosen by the list position passed in the intent and by the app
 * language, with a banner ad on screen and an interstitial ad offered on leaving. onCreate sets up
 * the toolbar and starts the banner load, then configures the WebView. It then picks an asset path
 * from one of three language switches and begins loading an interstitial whose callback stores the
 * ad in a field. onBackPressed reads that field: an ad is shown only when the network check passes
 * and the callback has already delivered an ad, and the toolbar's up arrow goes through the same
 * path.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;


import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import app.gallery.GalleryRefresher;

import com.google.android.gms.ads.AdRequest;


import app.quotes.LocaleHelper;


import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Fields are public and set during onCreate; interstitialAd stays null until the load callback
 * assigns it, which can be after the user has already pressed back.
 */
public class HistoryWebviewActivity extends BaseActivity {
    public WebView webView;

    public AdView adView;
    /**
     * Zero-based index of the article chosen on the calling screen; it defaults to 0 when the
     * intent has no "position" extra, so the first article opens.
     */
    public int position;
    /**
     * Language code from LocaleHelper; only "en", "hi" and "mr" select a page in the switches
     * below.
     */
    public String language;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_important_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar here is the toolbar just installed, and its up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The completion listener is empty, so the banner and interstitial requests below are
        // issued without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus adapterStatuses) {}
        });

        //Banner Ad
        adView = findViewById(R.id.ad);
        // A plain request with no extras, used only for the banner; the interstitial builds its
        // own request at the end of onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        position = getIntent().getIntExtra("position", 0);
        webView = findViewById(R.id.aboutwebview);
        WebSettings ws = webView.getSettings();
        // JavaScript is enabled for the bundled pages. The WebView client is the nested class from
        // ImportantWebviewActivity rather than one defined here, so changes to that class affect
        // this screen too.
        ws.setJavaScriptEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new ImportantWebviewActivity.ImportantWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        getApplicationContext().getSharedPreferences("MyPref", 0);
        language = LocaleHelper.getLanguage(HistoryWebviewActivity.this);

        //to disable long click action on website
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // Asset file names number articles from 1, so the file index is position + 1: position 4
        // loads b_5_yeola_english.html and position 21 loads b_22_agra_speech_english.html.
        if (language.equals("en")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/english_html/b_1_condition_before_constitution_english.html");
                    break;

                case 1:
                    webView.loadUrl("file:///android_asset/english_html/b_2_sayman_commision_english.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/english_html/b_3_communal_award_english.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/english_html/b_5_yeola_english.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/english_html/b_7_buddha_dharma_kyu_english.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/english_html/b_9_buddha_jayanti_pranete_english.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/english_html/b_10_sakpal_to_ambedkar_english.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/english_html/b_12_babasaheb_kyu_mahan_the_english.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/english_html/b_13_babasaheb_upadhi_english.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/english_html/b_14_blue_color_and_babasaheb_english.html");
                    break;
                case 14:
                    webView.loadUrl("file:///android_asset/english_html/b_15_finger_pointing_english.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/english_html/b_16_siklelya_lokani_dhoka_dila_english.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/english_html/b_17_only_babasaheb_writes_constitution_english.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/english_html/b_18_student_send_to_foreign_english.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/english_html/b_20_chunav_har_english.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/english_html/b_22_agra_speech_english.html");
                    break;
                case 18:
                case 20:
                case 22:
                case 23:
                case 3:
                case 5:
                case 7:
                case 10:
                    // English has no article for positions 3, 5, 7, 10, 18, 20, 22 and 23, so
                    // those positions share the English no-data page.
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
            }
        }

        // These are separate if statements rather than else-if, but at most one matches because
        // the code equals only one string. Hindi has pages for more positions than English (10, 18
        // and 20 included), so only 3, 5, 7, 22 and 23 fall through to the Hindi no-data page.
        if (language.equals("hi")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/hindi_html/b_1_condition_before_constitution_hindi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/hindi_html/b_2_sayman_commision_hindi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/hindi_html/b_3_communal_award_hindi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/hindi_html/b_5_yeola_hindi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/hindi_html/b_7_buddha_dharma_kyu_hindi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/hindi_html/b_9_buddha_jayanti_pranete_hindi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/hindi_html/b_10_sakpal_to_ambedkar_hindi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/hindi_html/b_11_problem_zelni_padi_hindi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/hindi_html/b_12_babasaheb_kyu_mahan_the_hindi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/hindi_html/b_13_babasaheb_upadhi_hindi.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/hindi_html/b_14_blue_color_and_babasaheb_hindi.html");
                    break;
                case 14:
                    webView.loadUrl("file:///android_asset/hindi_html/b_15_finger_pointing_hindi.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/hindi_html/b_16_siklelya_lokani_dhoka_dila_hindi.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/hindi_html/b_17_only_babasaheb_writes_constitution_hindi.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/hindi_html/b_18_student_send_to_foreign_hindi.html");
                    break;
                case 18:
                    webView.loadUrl("file:///android_asset/hindi_html/b_19_dalit_icon_dusrokeliyekaykiya_hindi.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/hindi_html/b_20_chunav_har_hindi.html");
                    break;
                case 20:
                    webView.loadUrl("file:///android_asset/hindi_html/b_21_babasaheb_meditation_hindi.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/hindi_html/b_22_agra_speech_hindi.html");
                    break;
                case 22:
                case 23:
                case 3:
                case 5:
                case 7:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
            }
        }

        // Marathi has a page for every position from 0 through 23 and no no-data case. The cases
        // are not in numeric order (18 comes before 17, 20 before 19), but each follows the same
        // position + 1 rule; for example, position 22 loads b_23_mahad_satyagraha_marathi.html.
        if (language.equals("mr")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/marathi_html/b_1_condition_before_constitution_marathi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/marathi_html/b_2_sayman_commision_marathi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/marathi_html/b_3_communal_award_marathi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/marathi_html/b_4_poona_pact_marathi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/marathi_html/b_5_yeola_marathi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/marathi_html/b_6_dharmavishayak_marathi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/marathi_html/b_7_buddha_dharma_kyu_marathi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/marathi_html/b_8_bauddha_dharmantar_marathi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/marathi_html/b_9_buddha_jayanti_pranete_marathi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/marathi_html/b_10_sakpal_to_ambedkar_marathi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/marathi_html/b_11_problem_zelni_padi_marathi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/marathi_html/b_12_babasaheb_kyu_mahan_the_marathi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/marathi_html/b_13_babasaheb_upadhi_marathi.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/marathi_html/b_14_blue_color_and_babasaheb.html");
                    break;
                case 14:
                    webView.loadUrl("file:///android_asset/marathi_html/b_15_finger_pointing_marathi.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/marathi_html/b_16_siklelya_lokani_dhoka_dila_marathi.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/marathi_html/b_17_only_babasaheb_writes_constitution_marathi.html");
                    break;
                case 18:
                    webView.loadUrl("file:///android_asset/marathi_html/b_19_dalit_icon_dusrokeliyekaykiya_marathi.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/marathi_html/b_18_student_send_to_foreign_marathi.html");
                    break;
                case 20:
                    webView.loadUrl("file:///android_asset/marathi_html/b_21_babasaheb_meditation_marathi.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/marathi_html/b_20_chunav_har_marathi.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/marathi_html/b_22_agra_speech_marathi.html");
                    break;
                case 22:
                    webView.loadUrl("file:///android_asset/marathi_html/b_23_mahad_satyagraha_marathi.html");
                    break;
                case 23:
                    webView.loadUrl("file:///android_asset/marathi_html/b_24_kalaram_temple_satygrah_marathi.html");
                    break;
            }
        }

        // The interstitial is requested after the page load has started. The lambda given to
        // InterstitialLoadCallback assigns its ad argument to interstitialAd, which is the field
        // onBackPressed checks for null.
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitialAd_id),
                interstitialRequest,
                new InterstitialLoadCallback(ad -> interstitialAd = ad)
        );
    }

    /**
     * All three branches end the same way: finish() runs when the framework fragment manager has
     * no back-stack entries. The branches differ only in whether an ad is shown first, and with a
     * network and a stored ad, show() is called and finish() follows immediately.
     */
    @Override
    public void onBackPressed() {
        // GalleryRefresher.isNetworkAvailable gates the ad; without a network the activity just
        // closes.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd!=null) {
                interstitialAd.show(this);
                if (getFragmentManager().getBackStackEntryCount() == 0) finish();
            } else {
                // Logged under the tag "TAG" when the load callback has not yet supplied an ad,
                // for example when back is pressed right after the screen opens.
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                if (getFragmentManager().getBackStackEntryCount() == 0) finish();
            }
        } else {
            if (getFragmentManager().getBackStackEntryCount() == 0) finish();
        }
    }


    /**
     * The toolbar's up arrow (android.R.id.home) is routed into onBackPressed so it gets the same
     * ad-then-finish behavior; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
