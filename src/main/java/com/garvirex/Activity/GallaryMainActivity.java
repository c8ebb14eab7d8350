package com.garvirex.Activity;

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

import b2.GallaryItem;

import c.PathJoiner;

import com.garvirex.AppController;
import com.garvirex.R;
import com.google.android.gms.ads.AdView;

import d.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import u1.CacheDispatcher;
import u1.NetworkDispatcher;
import u1.Request;
import u1.RequestQueue;

import v1.BasicNetwork;
import v1.DiskBasedCache;
import v1.HurlStack;
import v1.StringRequest;

import v3.AdRequest;
import v3.InterstitialAdHelper;

import x1.GallaryErrorListener;
import x1.GallaryInterstitialListener;
import x1.GallaryLoadListener;

import app.quotes2.GalleryAdapter;

import z3.InitializationListener;
import z3.InitializationStatus;

/**
 * Shows a two-column grid of images for one category picked by the "position" extra. The list is
 * fetched through the app-wide request queue.
 */
public class GallaryMainActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public String apiUrl, imageBaseUrl;
    public int position;
    public ArrayList<GallaryItem> items = new ArrayList<>();
    public GalleryAdapter gallaryAdapter;

    public String logTag = "MainActivity";
    public InterstitialAdHelper interstitialHelper;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Back is dispatched whether or not the interstitial was ready.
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
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        // Loading starts in onCreate so an ad may be ready by the time the user goes back.
        interstitialHelper = new InterstitialAdHelper(this);
        interstitialHelper.setAdUnitId(getResources().getString(R.string.interstitialAd_id));
        interstitialHelper.loadAd(new AdRequest(new AdRequest.Builder()));
        interstitialHelper.setListener(new GallaryInterstitialListener(GallaryMainActivity.this));
        PathJoiner.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = (AdView) findViewById(R.id.adView);
        adView.a(new AdRequest(new AdRequest.Builder()));


        Intent intent = getIntent();
        // Defaults to 0, the single-images category. Only 0 to 7 set the URLs; any other value
        // leaves apiUrl and imageBaseUrl null.
        position = intent.getIntExtra("position", 0);

        Log.e(logTag, "position-" + position);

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

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressDialog = new ProgressDialog(this);

        // item clicks on the gallery grid
        recyclerView.addOnItemTouchListener(new GalleryAdapter.GalleryTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ThumbnailClickListener() {
        }));
        progressDialog.setMessage("Downloading ...");
        // Shown before the request is queued, so it is visible while the list loads.
        progressDialog.show();

        Request request = new StringRequest(0, apiUrl, null, new GallaryLoadListener(GallaryMainActivity.this), new GallaryErrorListener(GallaryMainActivity.this));

        // add the request to the app-wide request queue, creating the queue on first use
        AppController controller;
        // AppController.instance is read under the class lock and must already be set, because it
        // is used without a null check.
        synchronized (AppController.class) {
            controller = AppController.instance;
        }
        // The queue is created once, stored on the controller and shared by all later requests.
        if (controller.requestQueue == null) {
            Context applicationContext = controller.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            // Responses are cached on disk under <app cache dir>/volley.
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            // stop any running dispatchers before starting new ones
            CacheDispatcher oldCacheDispatcher = queue.mCacheDispatcher;
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.mQuit = true;
                oldCacheDispatcher.interrupt();
            }
            for (NetworkDispatcher oldDispatcher : queue.mDispatchers) {
                if (oldDispatcher != null) {
                    oldDispatcher.mQuit = true;
                    oldDispatcher.interrupt();
                }
            }
            (queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)).start();
            for (int i = 0; i < queue.mDispatchers.length; i++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache, queue.mDelivery);
                queue.mDispatchers[i] = dispatcher;
                dispatcher.start();
            }
            // Stored only after all dispatchers are running, so later callers always receive a
            // started queue.
            controller.requestQueue = queue;
        }
        RequestQueue requestQueue = controller.requestQueue;
        request.mRequestQueue = requestQueue;
        // The request is tracked in mCurrentRequests under that set's own lock, because dispatcher
        // threads also access it.
        synchronized (requestQueue.mCurrentRequests) {
            requestQueue.mCurrentRequests.add(request);
        }
        // Taken from a shared atomic counter, so requests are numbered in the order they were
        // added: the first is 1, the next 2, and so on.
        request.mSequence = requestQueue.mSequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        (!request.mShouldCache ? requestQueue.mNetworkQueue : requestQueue.mCacheQueue).add(request);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
