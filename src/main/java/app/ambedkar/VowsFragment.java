/*
 * Shows the vows list for the current app language. onCreateView stores the language code from
 * LocaleHelper, and loadVowsJson then picks the matching bundled asset. The parsed VowItem list
 * feeds VowsAdapter, which is wrapped through NativeAdLoader and shown in a vertical RecyclerView
 * alongside a banner AdView. language must be assigned before loadVowsJson runs, and onCreateView
 * does that first. Scroll state goes into a static Bundle on pause and is restored 50 ms after the
 * adapter is re-attached on resume.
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
import app.quotes2.VowsAdapter;
import model.VowItem;

public class VowsFragment extends Fragment {

    public Parcelable recyclerState = null;
    public RecyclerView recyclerView;
    /**
     * This field is static, so all VowsFragment instances share it; the latest pause of any of
     * them decides the position restored next.
     */
    public static Bundle savedState;
    public View rootView;
    public String language;
    public ArrayList<VowItem> items;
    public AdView adView;
    public NativeAdLoader adapter;

    public VowsFragment() {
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
            // This depends on the language assigned above. Each "data" entry needs "id" and "vow".
            // A missing key throws JSONException, ending the loop while keeping the items parsed
            // so far.
            JSONObject jsonObject = new JSONObject(loadVowsJson());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject vow = jsonArray.getJSONObject(i);
                String id = vow.getString("id");
                String ItemName = vow.getString("vow");

                VowItem vowitem = new VowItem();
                vowitem.id = id;
                vowitem.vow = ItemName;
                items.add(vowitem);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        //layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //Adapter setting
        VowsAdapter vowsAdapter = new VowsAdapter(items, getContext());

        NativeAdLoader.NativeAdAdapterBuilder adapterBuilder =
                NativeAdLoader.NativeAdAdapterBuilder.with(requireContext().getString(R.string.native_ad_id), vowsAdapter, "small");
        // The builder is given 4 here, while the views screen uses 6. It must be set before
        // build() to reach the built adapter.
        adapterBuilder.param.adItemInterval = 4;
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
        // A new Bundle on every pause replaces the earlier saved state.
        savedState = new Bundle();
        recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
        savedState.putParcelable("recycler_state", recyclerState);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (savedState != null) {
            // Posting 50 ms ahead makes the restore run after the setAdapter call below, which
            // happens later in this same resume.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Now set the position back to where the user left it
                    recyclerState = savedState.getParcelable("recycler_state");
                    recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);
        }
        recyclerView.setAdapter(adapter);
        super.onResume();
    }

    /**
     * Maps the language code to one bundled asset: "en" opens the English file, "mr" the Marathi
     * file and "hi" the Hindi file. Only these three codes select a file. An IOException while
     * opening or reading returns null instead of text.
     */
    public String loadVowsJson() {
        String json = null;

        try {
            InputStream is = null;

            if (language.equals("en")) {
                is = getContext().getAssets().open("english_html/a_14_vows_english.json");
            } else if (language.equals("mr")) {
                is = getContext().getAssets().open("marathi_html/a_14_vows_marathi.json");
            } else if (language.equals("hi")) {
                is = getContext().getAssets().open("hindi_html/a_14_vows_hindi.json");
            }

            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

}
