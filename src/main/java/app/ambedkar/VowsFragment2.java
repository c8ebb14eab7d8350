/*
 * Loads facts from a JSON asset chosen by the app language and shows them in a vertical
 * RecyclerView, whose adapter NativeAdLoader builds around FactsAdapter with a native ad unit id,
 * and it also loads a banner AdView. onCreateView sets languageCode before readFactsJson, which
 * needs it. onPause stores the layout manager's scroll state in the static savedState bundle, and
 * onResume reattaches the adapter and restores that state shortly afterwards.
 */
package app.ambedkar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.NativeAdLoader;
import app.quotes.LocaleHelper;
import app.quotes2.FactsAdapter;
import model.Fact;

public class VowsFragment2 extends Fragment {
    public View rootView;
    public ArrayList<Fact> factList;
    public NativeAdLoader factAdapter;
    public String languageCode;
    /**
     * Static, so the saved scroll state outlives this instance, and a new instance restores the
     * position the last one paused at.
     */
    public static Bundle savedState = null;
    public AdView adView;

    public Parcelable recyclerViewState = null;

    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_vows_activity, container, false);
        languageCode = LocaleHelper.getLanguage(getContext());
        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        factList = new ArrayList<>();
        try {
            JSONObject factsJsonObject = new JSONObject(readFactsJson());
            JSONArray factsArray = factsJsonObject.getJSONArray("data");
            // Each object under "data" gives its "fact" text to a Fact; a malformed entry throws
            // JSONException, which ends the loop and keeps the earlier entries.
            for (int i = 0; i < factsArray.length(); i++) {
                JSONObject jsonObject = factsArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                String fact = jsonObject.getString("fact");
                Fact factModel = new Fact();
                factModel.text = fact;
                factList.add(factModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        FactsAdapter factsAdapter = new FactsAdapter(factList, getContext(), languageCode);
        NativeAdLoader.NativeAdAdapterBuilder builder =
                NativeAdLoader.NativeAdAdapterBuilder.with(getResources().getString(R.string.native_ad_id),
                        factsAdapter, "small");
        // adItemInterval is set to 6 on the builder's param before build(), so the built adapter
        // takes that value.
        builder.param.adItemInterval = 6;
        factAdapter = builder.build();
        recyclerView.setAdapter(factAdapter);
        factAdapter.notifyDataSetChanged();
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return rootView;
    }

    @Override
    public void onPause() {
        // Each pause takes a fresh snapshot of the layout manager's state and replaces the
        // previous one.
        savedState = new Bundle();
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", recyclerViewState);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (savedState != null) {
            // The restore is posted 50 ms later, so it always runs after the setAdapter call below
            // rather than before it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerViewState =
                            savedState.getParcelable("recycler_state");
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                }
            }, 50);
        }
        recyclerView.setAdapter(factAdapter);
        super.onResume();
    }

    /**
     * languageCode must be set before this is called, and only "en", "mr" and "hi" open an asset.
     * The whole asset is read into a buffer sized by available() and decoded as UTF-8; an
     * IOException leaves the result null.
     */
    public String readFactsJson() {
        String jsonString = null;
        try {
            InputStream inputStream = null;
            if (languageCode.equals("en")) {
                inputStream = getContext().getAssets().open("fact_notification_english.json");
            } else if (languageCode.equals("mr")) {
                inputStream = getContext().getAssets().open("fact_notification_marathi.json");
            } else if (languageCode.equals("hi")) {
                inputStream = getContext().getAssets().open("fact_notification_hindi.json");
            }
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
}
