/*
 * Shows a list of quotes read from a bundled JSON asset chosen by the app's language, with native
 * ads mixed into the list. onCreateView loads the asset, turns each entry of its "data" array into
 * a Quote, wraps a QuotesAdapter in NativeAdLoader's ad adapter and sets that on the RecyclerView.
 * onPause saves the list's scroll state into a static Bundle. onResume sets the adapter again and
 * restores that state after a short delay.
 */
package app.ambedkar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garvirex.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.NativeAdLoader;
import model.Quote;
import app.quotes.LocaleHelper;
import app.quotes2.QuotesAdapter;

public class QuotesFragment extends Fragment {
    /**
     * Static, so it outlives this fragment instance and is shared by every QuotesFragment; it is
     * null until the first onPause.
     */
    public static Bundle savedRecyclerState;
    public RecyclerView quotesRecycler;
    public String language;

    public Context context;
    public ArrayList<Quote> quotes;
    public NativeAdLoader nativeAdAdapter;
    public Parcelable recyclerState = null;

    public View rootView;

    public QuotesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_quotesview_fragment, container, false);
        context = container.getContext();
        // language must be set before loadQuotesJson runs, because it picks the asset file.
        language = LocaleHelper.getLanguage(getContext());
        quotesRecycler = rootView.findViewById(R.id.rv_load_dashboard_quotes);
        quotes = new ArrayList<Quote>();

        JSONObject obj = null;
        try {
            // The asset is expected to be an object whose "data" array holds entries with "id",
            // "quote" and "author" strings.
            obj = new JSONObject(loadQuotesJson());

            JSONArray quotesArray = obj.getJSONArray("data");
            for (int i = 0; i < quotesArray.length(); i++) {
                JSONObject quoteObject = quotesArray.getJSONObject(i);
                // The id is not stored, but getString throws JSONException when an entry has no
                // "id", which ends parsing at that entry.
                quoteObject.getString("id");
                String quote = quoteObject.getString("quote");
                String author = quoteObject.getString("author");
                Quote q = new Quote();
                q.text = quote;
                q.author = author;
                quotes.add(q);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayoutManager llm = new LinearLayoutManager(context);
        quotesRecycler.setLayoutManager(llm);
        // Tells RecyclerView that its own size does not change with its content, so item changes
        // do not trigger a full relayout.
        quotesRecycler.setHasFixedSize(true);
        quotesRecycler.setNestedScrollingEnabled(false);


        QuotesAdapter quoteRecyclerAdapter = new QuotesAdapter(quotes, context, language);
        // Wraps the quotes adapter together with the native ad unit id from resources and the
        // "small" argument; the adapter on screen is this wrapper, not QuotesAdapter itself.
        NativeAdLoader.NativeAdAdapterBuilder b = NativeAdLoader.NativeAdAdapterBuilder.with(getResources().getString(R.string.native_ad_id),  quoteRecyclerAdapter, "small");

        // show a native ad after every 6 items
        b.param.adItemInterval = 6;


        nativeAdAdapter = b.build();

        quotesRecycler.setAdapter(nativeAdAdapter);

        nativeAdAdapter.notifyDataSetChanged();


        // Starts the Mobile Ads SDK; the completion callback does nothing.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        // A fresh Bundle is made on each pause, so only the latest scroll position is kept.
        savedRecyclerState = new Bundle();
        recyclerState = quotesRecycler.getLayoutManager().onSaveInstanceState();
        savedRecyclerState.putParcelable("recycler_state", recyclerState);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (savedRecyclerState != null) {
            // The posted runnable runs only after onResume has returned, so it restores the scroll
            // state after the adapter has been set again below.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerState = savedRecyclerState.getParcelable("recycler_state");
                    quotesRecycler.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }, 50);

        }

        // Sets the same wrapper adapter again on each resume, before the delayed restore above
        // runs.
        quotesRecycler.setAdapter(nativeAdAdapter);
        super.onResume();

    }
    /**
     * Returns the whole asset for language as a UTF-8 string, or null on IOException; only the
     * codes "en", "mr" and "hi" select a file.
     */
    public String loadQuotesJson() {
        String json = null;
        InputStream is = null;
        try {
            if(language.equals("en")) {
                is = context.getAssets().open("english_quotes.json");
            }else  if(language.equals("mr")) {
                is = context.getAssets().open("marathi_quotes.json");
            }else  if(language.equals("hi")) {
                is = context.getAssets().open("hindi_quotes.json");
            }
            // available() is taken as the full length of the asset stream, and the contents are
            // read into a buffer of that size in one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
