/*
 * Lists facts read from a language-specific JSON asset in a vertical list, with native ads mixed
 * into the rows and a banner at the bottom, and may show an interstitial ad when the user leaves.
 * onCreate parses the asset's "data" array into Fact objects and wraps a FactsAdapter in a
 * NativeAdLoader adapter. onPause stores the list's scroll state in a static Bundle, and onResume
 * restores it shortly after reattaching the adapter. Because the Bundle is static, a later
 * instance of this screen in the same process reopens at the last saved position.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import callbacks.InterstitialLoadCallback;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.Fact;


import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.ads.NativeAdLoader;

import app.base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.gallery.GalleryRefresher;

import com.google.android.gms.ads.AdRequest;


import app.quotes.LocaleHelper;

import app.quotes2.FactsAdapter;


import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FactsActivity extends BaseActivity {
    /**
     * Shared by every instance: replaced on each pause and read on each resume.
     */
    public static Bundle savedListState;
    /**
     * Holds the last state saved or restored; the resume path reads the Bundle, not this field.
     */
    public Parcelable recyclerState = null;
    public RecyclerView recyclerView;
    public NativeAdLoader nativeAdAdapter;
    public String language;
    public ArrayList<Fact> facts;
    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.layout_facts_activity);
        language = LocaleHelper.getLanguage(getApplicationContext());
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.rv_load_dashboard);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        facts = new ArrayList<>();


        try {
            // Expects an object whose "data" array holds items with "id" and "fact". A
            // JSONException midway stops the loop but keeps the facts already added.
            JSONObject jsonObject = new JSONObject(loadFactsJson());
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                // The id is read and discarded, but getString still throws if the key is missing,
                // which ends parsing at that entry.
                jsonObj.getString("id");
                String factValue = jsonObj.getString("fact");

                // Create a new Fact object and set its values
                Fact fact = new Fact();
                fact.text = factValue;

                facts.add(fact);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FactsAdapter adapter = new FactsAdapter(facts, FactsActivity.this, language);
        // The builder wraps the facts adapter with the native ad unit id; the third argument is
        // passed on as given.
        NativeAdLoader.NativeAdAdapterBuilder builder = NativeAdLoader.NativeAdAdapterBuilder.with(getResources().getString(R.string.native_ad_id), adapter, "small");
        // show a native ad after every 6 items
        builder.param.adItemInterval = 6;
        nativeAdAdapter = builder.build();
        recyclerView.setAdapter(nativeAdAdapter);
        // Ads are requested once, after the wrapping adapter is attached.
        nativeAdAdapter.adLoader.loadAds();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The callback stores the loaded ad in interstitialAd, which stays null until then.
        InterstitialAd.load(this, getResources().getString(R.string.interstitialAd_id),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(ad -> interstitialAd = ad));

    }

    @Override
    public void onBackPressed() {

        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            if (interstitialAd != null) {
                interstitialAd.show(FactsActivity.this);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // A new Bundle replaces the old one on each pause, so only the latest scroll position is
        // kept.
        savedListState = new Bundle();
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        recyclerState = listState;
        savedListState.putParcelable("recycler_state", listState);

        super.onPause();
    }

    @Override
    public void onResume() {
        if (savedListState != null) {
            // Posted with a 50 ms delay, so the restore runs after setAdapter below has reattached
            // the list and onResume has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerState = savedListState.getParcelable("recycler_state");
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);
        }
        // The same wrapping adapter is reattached on every resume, including the first one right
        // after onCreate.
        recyclerView.setAdapter(nativeAdAdapter);
        super.onResume();
    }

    public String loadFactsJson() {
        // Load the facts JSON for the current language from the assets folder
        try {
            InputStream inputStream = null;

            // Each supported language code maps to one asset file.
            if (language.equals("en")) {
                inputStream = getApplicationContext().getAssets().open("fact_notification_english.json");
            } else if (language.equals("mr")) {
                inputStream = getApplicationContext().getAssets().open("fact_notification_marathi.json");
            } else if (language.equals("hi")) {
                inputStream = getApplicationContext().getAssets().open("fact_notification_hindi.json");
            }

            // The buffer is sized by available() and filled by one read call, then decoded as
            // UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns null to the JSON parsing in onCreate.
            return null;
        }
    }

}
