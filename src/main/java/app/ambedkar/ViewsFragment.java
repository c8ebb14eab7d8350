/*
 * Lists views about Babasaheb, parsed from a bundled JSON asset, in a vertical RecyclerView, with
 * a banner AdView also loaded. onCreateView parses the asset into BabasahebItem objects and wraps
 * BabasahebAdapter in an adapter built through NativeAdLoader. It then starts that loader and the
 * banner request. onPause saves the layout manager's state into a static Bundle. onResume
 * re-attaches the wrapped adapter and restores that state a moment later, so the scroll position
 * comes back after a pause.
 */
package app.ambedkar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.quotes2.BabasahebAdapter;
import model.BabasahebItem;

public class ViewsFragment extends Fragment {

    public Parcelable recyclerState = null;
    public RecyclerView recyclerView;
    /**
     * This field is static, so it is shared by every ViewsFragment instance and outlives each of
     * them. Whichever instance paused last decides where the next resume scrolls to.
     */
    public static Bundle savedState;
    public View rootView;
    public String language;
    public ArrayList<BabasahebItem> items;
    public AdView adView;
    public NativeAdLoader adapter;

    public ViewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_vows_activity, container, false);

        language = LocaleHelper.getLanguage(getContext());

        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        //json
        items = new ArrayList<>();

        try {
            String json;
            try {
                InputStream is = getContext().getAssets().open("views_on_babasaheb.json");
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }
            // The asset must be an object with a "data" array whose entries each carry "id",
            // "view" and "auther". A missing key throws JSONException, which ends the loop but
            // keeps the items already added.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject vow = jsonArray.getJSONObject(i);
                // The id is fetched but never stored. getString still throws when the key is
                // absent, so such an entry stops the parse.
                vow.getString("id");
                String ItemName = vow.getString("view");
                String author = vow.getString("auther");

                BabasahebItem babasahebitem = new BabasahebItem();
                babasahebitem.text = ItemName;
                babasahebitem.author = author;
                items.add(babasahebitem);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        //layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //Adapter setting
        BabasahebAdapter babasahebAdapter= new BabasahebAdapter(items, getContext(), language);

        // The wrapper is built from three inputs: the native ad unit id string resource, the plain
        // BabasahebAdapter, and the "small" style name.
        NativeAdLoader.NativeAdAdapterBuilder adapterBuilder =
                NativeAdLoader.NativeAdAdapterBuilder.with(requireContext().getString(R.string.native_ad_id), babasahebAdapter, "small");
        // This is set on the builder's param before build(), so the built adapter is created with
        // 6. The vows screen uses 4.
        adapterBuilder.param.adItemInterval = 6;
        adapter = adapterBuilder.build();

        recyclerView.setAdapter(adapter);


        adapter.adLoader.loadAds();

        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;

    }

    @Override
    public void onPause() {
        // Each pause creates a fresh Bundle, so only the most recent saved state is kept.
        savedState = new Bundle();
        // This captures the layout manager's own saved state, which includes the scroll position.
        recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", recyclerState);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (savedState != null) {
            // The restore is posted 50 ms ahead, so it runs after the setAdapter call below has
            // already re-attached the adapter during this same resume.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Now set the position back to where the user left it
                    recyclerState = savedState.getParcelable("recycler_state");
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);
        }
        // The same wrapped adapter is re-attached on every resume, including the first one after
        // onCreateView.
        recyclerView.setAdapter(adapter);
        super.onResume();
    }
}
