/*
 * Shows one article, picked by its list position, in a WebView in the app's current language, with
 * a banner ad and an interstitial ad around it. onCreate reads the "position" extra and the
 * language code from LocaleHelper. One of three switches then maps the position to a bundled HTML
 * asset for English, Hindi or Marathi. For positions 29 to 31 it maps instead to a remote page,
 * which loads only when GalleryRefresher reports a network. onCreate also starts loading an
 * interstitial, and its callback fills the interstitialAd field. onBackPressed runs from the back
 * key or the toolbar's up arrow; it shows that ad when the device is online and an ad is present,
 * then finishes.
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
import android.widget.Toast;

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

public class ImportantWebviewActivity extends AppCompatActivity {

    /**
     * Created in onCreate from the layout, and each language switch loads its page into this
     * single view.
     */
    public WebView webView;
    /**
     * Taken from the launching intent's "position" extra, or 0 when the extra is absent. Only 0 to
     * 31 match a case; any other value leaves the WebView empty.
     */
    public int position;
    /**
     * Language code from LocaleHelper. Only "en", "hi" and "mr" select a page table, so any other
     * code loads nothing.
     */
    public String language;
    public AdView adView;
    /**
     * Null until the lambda passed to InterstitialLoadCallback in onCreate stores an ad.
     * onBackPressed checks it before showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_important_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above. The up arrow
        // enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Initializes the Mobile Ads SDK with a listener that does nothing. The banner and
        // interstitial requests below are issued without waiting for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The banner from the layout gets a default request built with no extra settings.
        adView = findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        position = getIntent().getIntExtra("position", 0);


        webView = findViewById(R.id.aboutwebview);
        WebSettings websettings = webView.getSettings();
        // JavaScript is enabled for every page, bundled and remote alike.
        websettings.setJavaScriptEnabled(true);
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The client only returns the base class answer from shouldOverrideUrlLoading. Setting it
        // keeps links followed inside a page in this WebView instead of handing them to another
        // app.
        webView.setWebViewClient(new ImportantWebViewClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getApplicationContext().getSharedPreferences("MyPref", 0);
        // Read after the WebView is set up and before any switch, because every switch below keys
        // on it.
        language = LocaleHelper.getLanguage(ImportantWebviewActivity.this);

        // Consume long presses so no text selection or context menu appears
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);


        // The three language blocks are separate ifs, not else-if. A code can equal only one of
        // "en", "hi" and "mr", so at most one switch runs.
        if (language.equals("en")) {
            // Each asset name carries a number one above the position: position 0 loads c_1_...,
            // position 24 loads c_25_.... A position with no page in this language loads the
            // no_data_found placeholder instead.
            switch (position) {
                // Position 0 is also the fallback when the extra is missing, so a launch without a
                // position shows the first page.
                case 0:
                    webView.loadUrl("file:///android_asset/english_html/c_1_untouchables_english.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/english_html/c_2_dalit_english.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/english_html/c_3_mahar_english.html");
                    break;
                case 3:
                    // Position 3 has a page only in the Marathi table (c_4_...). English and Hindi
                    // both fall back to their placeholder here.
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/english_html/c_5_jai_bhim_word_founder_english.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/english_html/c_6_pay_back_to_society_english.html");
                    break;
                // Positions 6 to 9 have no English page. In the other tables, 6 is filled only in
                // Marathi and 7 only in Hindi.
                case 6:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/english_html/c_11_babasaheb_had_not_given_us_reservation_english.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/english_html/c_13_buddha_flag_english.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/english_html/c_14_bhim_flag_english.html");
                    break;
                // Positions 14 to 16 are placeholders in English and Marathi but real pages in
                // Hindi.
                case 14:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/english_html/c_18_hindu_code_bill_english.html");
                    break;
                case 18:
                    webView.loadUrl("file:///android_asset/english_html/c_19_dhammachakra_din_english.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/english_html/c_20_how_to_accept_buddhism_english.html");
                    break;
                case 20:
                    // Positions 20 to 23 fall back to the placeholder in English. Only the Marathi
                    // table has a page at 20.
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 22:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 23:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 24:
                    // Position 24 has a page in all three languages. The same holds for 0 to 2, 4,
                    // 5, 10, 12, 13 and 17 to 19.
                    webView.loadUrl("file:///android_asset/english_html/c_25_rti_english.html");
                    break;
                case 25:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 26:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                // Positions 27 and 28 have pages only in the Marathi table.
                case 27:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                case 28:
                    webView.loadUrl("file:///android_asset/english_html/no_data_found_english.html");
                    break;
                // Positions 29 to 31 are remote pages with the same addresses in all three tables,
                // so only these depend on the network.
                case 29:
                    // With a connection, a "Please Wait" toast precedes loadUrl. Without one, a
                    // toast asks the user to try again and nothing is loaded. The check is not
                    // repeated, so the WebView stays blank until the screen is opened again.
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        // Opened with the same settings and client as the bundled pages,
                        // JavaScript included.
                        webView.loadUrl("https://content.example/app/garvirex_app/que_marathi.html");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Positions 30 and 31 load two different pages from the same server folder, each
                // behind the same network check as 29.
                case 30:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/index.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 31:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/response.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    // There is no default case, so a position outside 0 to 31 matches nothing and
                    // the WebView stays empty.
                    break;
            }
        }

        // The Hindi table covers the same positions, using the Hindi asset folder and placeholder.
        // It has its own pages at 7, 14 to 16 and 26, where English shows the placeholder.
        if (language.equals("hi")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/hindi_html/c_1_untouchables_hindi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/hindi_html/c_2_dalit_hindi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/hindi_html/c_3_mahar_hindi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/hindi_html/c_5_jai_bhim_word_founder_hindi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/hindi_html/c_6_pay_back_to_society_hindi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/hindi_html/c_8_reservation_history_hindi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/hindi_html/c_11_babasaheb_had_not_given_us_reservation_hindi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/hindi_html/c_13_buddha_flag_hindi.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/hindi_html/c_14_bhim_flag_hindi.html");
                    break;
                case 14:
                    webView.loadUrl("file:///android_asset/hindi_html/c_15_manusurti_me_nari.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/hindi_html/c_16_manusmurti_dahan_hindi.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/hindi_html/c_17_mahilao_ke_liye_kya_kiya_hindi.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/hindi_html/c_18_hindu_code_bill_hindi.html");
                    break;
                case 18:
                    webView.loadUrl("file:///android_asset/hindi_html/c_19_dhammachakra_din_hindi.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/hindi_html/c_20_how_to_accept_buddhism_hindi.html");
                    break;
                case 20:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 22:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 23:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 24:
                    webView.loadUrl("file:///android_asset/hindi_html/c_25_rti_hindi.html");
                    break;
                case 25:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 26:
                    webView.loadUrl("file:///android_asset/hindi_html/c_27_facts_about_constitution_hindi.html");
                    break;
                case 27:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                case 28:
                    webView.loadUrl("file:///android_asset/hindi_html/no_data_found_hindi.html");
                    break;
                // The same three remote pages as the English table, repeated in this language's
                // switch.
                case 29:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/garvirex_app/que_marathi.html");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 30:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/index.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 31:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/response.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // The Marathi table has its own pages at 3, 6, 20, 27 and 28, which English lacks. Its
        // placeholders are at 7 to 9, 11, 14 to 16, 21 to 23, 25 and 26.
        if (language.equals("mr")) {
            switch (position) {
                case 0:
                    webView.loadUrl("file:///android_asset/marathi_html/c_1_untouchables_marathi.html");
                    break;
                case 1:
                    webView.loadUrl("file:///android_asset/marathi_html/c_2_dalit_marathi.html");
                    break;
                case 2:
                    webView.loadUrl("file:///android_asset/marathi_html/c_3_mahar_marathi.html");
                    break;
                case 3:
                    webView.loadUrl("file:///android_asset/marathi_html/c_4_bhima_koregav_marathi.html");
                    break;
                case 4:
                    webView.loadUrl("file:///android_asset/marathi_html/c_5_jai_bhim_word_founder_marathi.html");
                    break;
                case 5:
                    webView.loadUrl("file:///android_asset/marathi_html/c_6_pay_back_to_society_marathi.html");
                    break;
                case 6:
                    webView.loadUrl("file:///android_asset/marathi_html/c_7_golmej_parishad_marathi.html");
                    break;
                case 7:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 8:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 9:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 10:
                    webView.loadUrl("file:///android_asset/marathi_html/c_11_babasaheb_had_not_given_us_reservation_marathi.html");
                    break;
                case 11:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 12:
                    webView.loadUrl("file:///android_asset/marathi_html/c_13_buddha_flag_marathi.html");
                    break;
                case 13:
                    webView.loadUrl("file:///android_asset/marathi_html/c_14_bhim_flag_marathi.html");
                    break;
                case 14:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 15:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 16:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 17:
                    webView.loadUrl("file:///android_asset/marathi_html/c_18_hindu_code_bill_marathi.html");
                    break;
                case 18:
                    webView.loadUrl("file:///android_asset/marathi_html/c_19_dhammachakra_din_marathi.html");
                    break;
                case 19:
                    webView.loadUrl("file:///android_asset/marathi_html/c_20_how_to_accept_buddhism_marathi.html");
                    break;
                case 20:
                    webView.loadUrl("file:///android_asset/marathi_html/c_21_buddha_festival_marathi.html");
                    break;
                case 21:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 22:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 23:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 24:
                    webView.loadUrl("file:///android_asset/marathi_html/c_25_rti_marathi.html");
                    break;
                case 25:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 26:
                    webView.loadUrl("file:///android_asset/marathi_html/no_data_found_marathi.html");
                    break;
                case 27:
                    webView.loadUrl("file:///android_asset/marathi_html/c_28_bhim_stuti_marathi.html");
                    break;
                case 28:
                    webView.loadUrl("file:///android_asset/marathi_html/c_29_rolemodel_marathi.html");
                    break;
                case 29:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/garvirex_app/que_marathi.html");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 30:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/index.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 31:
                    if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(ImportantWebviewActivity.this, "Please Wait....", Toast.LENGTH_SHORT).show();
                        webView.loadUrl("https://content.example/app/questionsin/response.php");
                    } else {
                        Toast.makeText(ImportantWebviewActivity.this, "No Internet Connection....Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // The interstitial is requested only after the page load has started, and it arrives
        // asynchronously. A back press before then finds interstitialAd null and finishes without
        // an ad.
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the interstitialAd_id string resource. The lambda stores
        // whatever ad InterstitialLoadCallback hands it in the field.
        InterstitialAd.load(ImportantWebviewActivity.this, getResources().getString(R.string.interstitialAd_id), interstitialRequest,
                new InterstitialLoadCallback(ad -> interstitialAd = ad));
    }


    @Override
    public void onBackPressed() {
        // An ad is shown only when the device is online and an ad has been stored. Otherwise the
        // activity just finishes, even if an ad was loaded earlier.
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                // finish is called right after show in the same method, not from a callback fired
                // when the ad is dismissed.
                interstitialAd.show(ImportantWebviewActivity.this);
                // This uses the platform fragment manager, not the support one. When that back
                // stack has entries, no branch pops them or calls super.onBackPressed, so the
                // activity stays open.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    this.finish();
                }
            } else {
                // Logged under the literal tag "TAG" because no ad has been stored in the field
                // yet.
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    this.finish();
                }
            }
        } else {
            // When offline, no ad is attempted at all, whatever interstitialAd holds.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                this.finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow goes through onBackPressed, so it follows the same ad-then-finish
        // path as the back key. Returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Declared static, so it holds no reference to the activity. Returning the base class answer
     * keeps every link navigating inside the WebView.
     */
    public static class ImportantWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
