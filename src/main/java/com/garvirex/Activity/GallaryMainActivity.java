/*
 * Shows a two-column grid of gallery images for one category, chosen by the "position" extra of
 * the starting intent. onCreate maps the position (0 to 7) to an API URL and an image base URL. It
 * then swaps the default server prefix for one stored in the default shared preferences. Next it
 * sends a Volley JSON array request through the app-wide queue held by AppController while a
 * progress dialog is shown. The response and any error go to GallaryLoadListener and
 * GallaryErrorListener, both built with this activity. Thumbnail taps reach ThumbnailClickHandler
 * through GalleryAdapter's touch listener.
 */
package com.garvirex.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.MobileAds;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.GallaryItem;


import com.garvirex.AppController;
import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import app.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.gallery.GallaryErrorListener;
import app.gallery.GallaryInterstitialListener;
import app.gallery.GallaryLoadListener;

import app.quotes2.GalleryAdapter;


public class GallaryMainActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public String apiUrl, imageBaseUrl;
    /**
     * Category index taken from the intent in onCreate.
     */
    public int position;
    public ArrayList<GallaryItem> items = new ArrayList<>();
    public GalleryAdapter gallaryAdapter;
    /**
     * Prefix shared by every category URL below; this is the part the server setting replaces.
     */
    public static final String GALLERY_SERVER = "https://content.example/app/";

    /** Opens the slideshow for a tapped thumbnail of this screen. */
    public class ThumbnailClickHandler implements GalleryAdapter.ThumbnailClickListener {
        /**
         * Reference to the outer activity, kept for the click callbacks.
         */
        public final GallaryMainActivity activity = GallaryMainActivity.this;
    }

    public String logTag = "MainActivity";
    public InterstitialAd interstitialHelper;
    public AdView adView;

    /**
     * Both branches pass the back press on to the dispatcher; a loaded interstitial is only shown
     * first.
     */
    @Override
    public void onBackPressed() {
        if (interstitialHelper.isLoaded()) {
            interstitialHelper.show();
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.layout_gallary_main);

        // Adding Toolbar to the activity
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created and loaded in onCreate, so onBackPressed can call isLoaded without a null check.
        interstitialHelper = new InterstitialAd(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.interstitialAd_id));
        interstitialHelper.loadAd(new AdRequest.Builder().build());
        interstitialHelper.setAdListener(new GallaryInterstitialListener(GallaryMainActivity.this));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        Intent intent = getIntent();
        // A missing extra gives 0, the first category.
        position = intent.getIntExtra("position", 0);

        Log.e(logTag, "position-" + position);

        // Each index selects one endpoint and image folder pair; for example, 3 gives
        // dhammadiksha.php and images/dhammadiksha/.
        if (position == 0) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/single_images.php";

            imageBaseUrl = "https://content.example/app/garvirex_app/images/single_images/";

        } else if (position == 1) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/family.php";

            imageBaseUrl = "https://content.example/app/garvirex_app/images/family/";

        } else if (position == 2) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/group_images.php";

            imageBaseUrl = "https://content.example/app/garvirex_app/images/group_images/";

        } else if (position == 3) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/dhammadiksha.php";
            imageBaseUrl = "https://content.example/app/garvirex_app/images/dhammadiksha/";


        } else if (position == 4) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/mahaparinirvan.php";
            imageBaseUrl = "https://content.example/app/garvirex_app/images/mahaparinirvan/";

        } else if (position == 5) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/belongings.php";
            imageBaseUrl = "https://content.example/app/garvirex_app/images/belongings/";

        } else if (position == 6) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/letter.php";
            imageBaseUrl = "https://content.example/app/garvirex_app/images/letter/";

        } else if (position == 7) {

            apiUrl = "https://content.example/app/garvirex_app/api/product/miscellaneous.php";
            imageBaseUrl = "https://content.example/app/garvirex_app/images/miscellaneous/";

        }

        // A setting may point the gallery at another server; the URLs above name the default one.
        String server = PreferenceManager.getDefaultSharedPreferences(this).getString("gallery_server", GALLERY_SERVER);
        // With no setting stored, server equals GALLERY_SERVER and both URLs stay as assigned
        // above.
        apiUrl = apiUrl.replace(GALLERY_SERVER, server);
        imageBaseUrl = imageBaseUrl.replace(GALLERY_SERVER, server);

        recyclerView = findViewById(R.id.recycler_view);

        // Two columns, so items fill the grid row by row, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The dialog is shown before the request is queued, so it covers the whole fetch.
        progressDialog = new ProgressDialog(this);

        // item clicks on the gallery grid
        recyclerView.addOnItemTouchListener(new GalleryAdapter.GalleryTouchListener(getApplicationContext(), recyclerView, new ThumbnailClickHandler()));
        progressDialog.setMessage("Downloading ...");
        progressDialog.show();

        // A GET with no request body; the JSON array response goes to GallaryLoadListener and
        // failures go to GallaryErrorListener.
        Request request = new JsonArrayRequest(Request.Method.GET, apiUrl, null, new GallaryLoadListener(GallaryMainActivity.this), new GallaryErrorListener(GallaryMainActivity.this));

        // add the request to the app-wide request queue, creating the queue on first use
        AppController controller;
        // Only the read of the singleton is locked; the null check and creation below run outside
        // the lock, here on the main thread.
        synchronized (AppController.class) {
            controller = AppController.instance;
        }
        if (controller.requestQueue == null) {
            // Responses are cached on disk under <app cache dir>/volley.
            // Stored only after all dispatchers are running, so later callers always receive a
            // started queue.
            controller.requestQueue = Volley.newRequestQueue(controller.getApplicationContext());
        }
        // Volley delivers the response or error to the listeners on the main thread by default.
        controller.requestQueue.add(request);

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
}
