/*
 * Lists quotations read from the views_on_babasaheb.json asset in a RecyclerView. onCreate parses
 * the asset's "data" array into BabasahebItem objects, wraps a BabasahebAdapter in a
 * NativeAdLoader and installs that wrapper as the list adapter, then loads a banner and an
 * interstitial ad. onPause saves the layout manager's scroll state into the static savedBundle,
 * and onResume puts the wrapper back and restores that state shortly after.
 */
package com.garvirex.Activity;

import callbacks.InterstitialLoadCallback;
import app.quotes2.BabasahebAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.garvirex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.BabasahebItem;

import app.ads.NativeAdLoader;

import app.gallery.GalleryRefresher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewsonbabasahebActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public ArrayList<BabasahebItem> items;
    /**
     * Static, so it outlives this instance: a new instance of this activity restores the position
     * saved by whichever instance paused last.
     */
    public static Bundle savedBundle = null;
    public InterstitialAd interstitialAd;
    /**
     * Scroll state written in onPause and read back in onResume's delayed runnable.
     */
    public Parcelable recyclerState = null;
    public AdView adView;
    public NativeAdLoader nativeAdLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_viewsonbabasaheb_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rv_load_dashboard);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        items = new ArrayList<>();

        try {
            // Stays null if reading the asset throws IOException; that failure is only logged and
            // parsing below still runs.
            String json = null;
            try {
                // Load the JSON data from the "views_on_babasaheb.json" file in the assets
                InputStream inputStream = getApplicationContext().getAssets().open("views_on_babasaheb.json");
                int size = inputStream.available();     // Get the size of the file in bytes
                byte[] buffer = new byte[size];         // Create a buffer to store the JSON data
                inputStream.read(buffer);               // Read the JSON data from the file and store it in the buffer
                inputStream.close();
                // Convert the JSON data to a String
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }

            JSONObject object = new JSONObject(json);
            JSONArray data = object.getJSONArray("data");
            // getString throws JSONException when an entry lacks "id", "view" or "auther", which
            // ends the loop at that entry; items added before it are kept and shown.
            for (int i = 0; i < data.length(); i++) {
                JSONObject viewObject = data.getJSONObject(i);
                String weeKey = viewObject.getString("id");
                String view = viewObject.getString("view");
                // The key is spelled "auther" and must match that spelling in the asset.
                String author = viewObject.getString("auther");

                BabasahebItem item = new BabasahebItem();
                item.text = view;
                item.author = author;
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Items are fully parsed before the adapter is built from them; the third argument is
        // passed as null.
        BabasahebAdapter babasahebAdapter = new BabasahebAdapter(items,ViewsonbabasahebActivity.this,null);

        // The list shows the NativeAdLoader wrapper rather than babasahebAdapter itself, built
        // with the "small" option and an adItemInterval of 6 set on its param before build().
        NativeAdLoader.NativeAdAdapterBuilder nativeAdAdapterBuilder = NativeAdLoader.NativeAdAdapterBuilder.with(getResources().getString(R.string.native_ad_id),
                babasahebAdapter,"small");
        nativeAdAdapterBuilder.param.adItemInterval = 6;

        nativeAdLoader = nativeAdAdapterBuilder.build();
        recyclerView.setAdapter(nativeAdLoader);
        nativeAdLoader.notifyDataSetChanged();



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = requestBuilder.build();

        String adUnitId = getResources().getString(R.string.interstitialAd_id);
        InterstitialAd.load(this, adUnitId, interstitialRequest, new InterstitialLoadCallback(ad -> interstitialAd = ad));

    }
    @Override
    public void onBackPressed() {
        if (GalleryRefresher.isNetworkAvailable(getApplicationContext())) {
            // Each branch finishes only when the framework fragment back stack is empty; the
            // network check only decides whether a ready interstitial is shown first.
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

    @Override
    public void onPause() {
        // A new Bundle on each pause, so only the latest scroll state is kept.
        savedBundle = new Bundle();
        recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedBundle.putParcelable("recycler_state", recyclerState);
        super.onPause();

    }

    @Override
    public void onResume() {
        // Null on the first resume unless another instance has paused before, because the field is
        // static.
        if (savedBundle != null) {
            // The runnable runs at least 50 ms later on the main thread, so the state is restored
            // after the setAdapter call below has re-attached the wrapper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Retrieve the saved list state and restore it
                    recyclerState = savedBundle.getParcelable("recycler_state");
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);
        }
        // Re-set on every resume, including the first, where it is the same wrapper onCreate
        // installed.
        recyclerView.setAdapter(nativeAdLoader);
        super.onResume();
    }


}
