/*
 * Shows a scrolling list of vows read from a JSON asset chosen by the saved language, with native
 * ads mixed into the list, a banner ad, and an interstitial ad that may appear when the user
 * leaves. onCreate reads the asset through loadVowsJson and turns it into VowItem objects. It
 * wraps a VowsAdapter in a NativeAdLoader and starts the ad loads. onPause stores the list's
 * scroll state in a static Bundle, and onResume restores it, so the position survives leaving and
 * returning to the screen.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.VowItem;


import app.ads.NativeAdLoader;

import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.gallery.GalleryRefresher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;


import app.quotes.LocaleHelper;

import app.quotes2.VowsAdapter;


public class VowsActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ArrayList<VowItem> vows;
    public NativeAdLoader adapter;
    public AdView adView;
    /**
     * Last scroll state taken from the layout manager; written in onPause and read back from
     * savedState in onResume.
     */
    public Parcelable recyclerState = null;
    /**
     * Static, so the saved scroll position is shared by every instance of this activity in the
     * process and outlives the instance that wrote it; null until the first onPause.
     */
    public static Bundle savedState;
    /**
     * Filled in later by the load callback set up in onCreate; it stays null until an ad arrives,
     * which onBackPressed checks before showing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Language code from LocaleHelper; loadVowsJson picks an asset only for "en", "mr" and "hi".
     */
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_vows_activity);

        // Must be read before loadVowsJson runs below, because the asset path depends on it.
        language = LocaleHelper.getSavedLanguage(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = findViewById(R.id.rv_load_dashboard);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        vows = new ArrayList<>();

        //get the data from json
        try {
            // The asset is expected to be an object whose "data" array holds objects with string
            // fields "id" and "vow". If parsing fails part-way, the exception is only printed and
            // the list keeps the entries added before the failure, so the screen can show a
            // partial or empty list.
            JSONObject jsonObject = new JSONObject(loadVowsJson());

            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject vowJson = jsonArray.getJSONObject(i);
                String id = vowJson.getString("id");
                String vow = vowJson.getString("vow");

                VowItem buddhistLiteratureItem = new VowItem();
                buddhistLiteratureItem.id = id;
                buddhistLiteratureItem.vow = vow;
                vows.add(buddhistLiteratureItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayoutManager vowsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(vowsLayoutManager);

        VowsAdapter vowsAdapter = new VowsAdapter(vows, this);

        // The native ad loader wraps the vows adapter and is the adapter the RecyclerView actually
        // uses; maxAds is set on the builder's param before build() so the built adapter receives
        // it.
        NativeAdLoader.NativeAdAdapterBuilder builder = NativeAdLoader.NativeAdAdapterBuilder.with(getResources().getString(R.string.native_ad_id), vowsAdapter,"small");
        builder.param.maxAds = 4;
        adapter = builder.build();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The completion listener is empty, so the banner and interstitial loads below start at
        // once rather than waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adView = findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adViewRequest = requestBuilder.build();
        adView.loadAd(adViewRequest);

        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // The result arrives later through InterstitialLoadCallback, which passes the loaded ad to
        // the lambda that stores it in interstitialAd.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitialAd_id),
                interstitialRequest,
                new InterstitialLoadCallback(ad -> interstitialAd = ad));
    }

    @Override
    public void onBackPressed() {
        // Without a network the ad is skipped. In every branch the activity finishes only when the
        // framework fragment manager's back stack is empty.
        if (!GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                this.finish();
            }
        } else {

            if (interstitialAd != null) {
                // finish() is called right after show(), without waiting for the ad to be
                // dismissed.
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
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the back button, including the
            // interstitial.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    //Preserving the recycler view position
    @Override
    public void onPause() {
        // A new Bundle on each pause, so only the latest scroll state is kept.
        savedState = new Bundle();

        recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", recyclerState);

        super.onPause();
    }


    @Override
    public void onResume() {
        if (savedState != null) {
            // Posted with a 50 ms delay, so the restore runs after setAdapter below has reattached
            // the adapter and onResume has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerState = savedState.getParcelable("recycler_state");

                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);
        }

        // Reattaches the same ad-wrapping adapter on each resume.
        recyclerView.setAdapter(adapter);

        super.onResume();
    }

    //Method to load json file from asset
    public String loadVowsJson() {
        // Maps the saved language to one asset file and reads it whole into a string; on an
        // IOException the trace is printed and null is returned.
        String json = null;
        InputStream is = null;

        try {
            if (language.equals("en")) {
                is = getApplicationContext().getAssets().open("english_html/a_14_vows_english.json");
            } else if (language.equals("mr")) {
                is = getApplicationContext().getAssets().open("marathi_html/a_14_vows_marathi.json");
            } else if (language.equals("hi")) {
                is = getApplicationContext().getAssets().open("hindi_html/a_14_vows_hindi.json");
            }

            // available() is taken as the full size of the asset, and the whole file is read with
            // one read call into a buffer of that size.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decoded as UTF-8 so the non-ASCII text in the Marathi and Hindi files comes through
            // intact.
            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
}
