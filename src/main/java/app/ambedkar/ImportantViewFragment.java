/*
 * Builds a two-column grid of topic tiles. onCreateView inflates the layout, calls
 * LocaleHelper.setLocale on the context, attaches a GridLayoutManager to the RecyclerView, fills a
 * list of HistoryItem pairs (a drawable id and a string id) in a fixed order, and hands that list
 * with the context to a HistoryAdapter. Every step runs again each time the view is created, so a
 * rebuilt view always gets a fresh list and adapter.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import app.quotes.LocaleHelper;
import app.quotes2.HistoryAdapter;
import model.HistoryItem;

import java.util.ArrayList;

public class ImportantViewFragment extends Fragment {

    /**
     * Reassigned on every onCreateView call, so after the view is destroyed and rebuilt this holds
     * the newest inflated view.
     */
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * Kept public and without arguments because the fragment framework recreates fragments through
     * this constructor; all setup happens in onCreateView instead.
     */
    public ImportantViewFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_importantview_fragment, container, false);
        // Called before the list and adapter are built, on the same context the adapter later
        // receives.
        LocaleHelper.setLocale(getContext());
        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        // Two spans in the default vertical orientation: the 24 items below fill 12 rows of two
        // cells each, and an odd count would leave the last row's second cell empty.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));



        // Each entry holds two int resource ids, a drawable and a string, so no text or image is
        // loaded here; the order of the add calls is the order of the list the adapter receives.
        ArrayList<HistoryItem> historyItems = new ArrayList<HistoryItem>();
        historyItems.add(new HistoryItem(R.drawable.condition_of_our_ancestors,R.string.condition_of_ancestors));
        historyItems.add(new HistoryItem(R.drawable.ic_simon_commission,R.string.simon_commision));
        historyItems.add(new HistoryItem(R.drawable.communal_award,R.string.communal_award));
        historyItems.add(new HistoryItem(R.drawable.ic_poonapact,R.string.puna_pact));
        historyItems.add(new HistoryItem(R.drawable.ic_yeola,R.string.yeola));

        historyItems.add(new HistoryItem(R.drawable.ic_theological_perspectives_theology,R.string.babasaheb_theological_perspectives));
        historyItems.add(new HistoryItem(R.drawable.ic_why_choose_buddhism,R.string.ambedkar_choose_buddhism));
        historyItems.add(new HistoryItem(R.drawable.ic_conversion_to_buddhism,R.string.conversion_to_buddhism));
        historyItems.add(new HistoryItem(R.drawable.ic_founder_of_buddha_jayanti,R.string.founder_of_buddha_jayanti));
        historyItems.add(new HistoryItem(R.drawable.sakpak_to_ambedkar,R.string.sakpal_to_ambedkar));
        historyItems.add(new HistoryItem(R.drawable.ic_difficulties_faced_ambedkar,R.string.difficulties_faced_by_ambedkar));
        historyItems.add(new HistoryItem(R.drawable.ic_why_ambedkar_was_great,R.string.why_ambedkar_was_great));
        historyItems.add(new HistoryItem(R.drawable.babasaheb_title,R.string.who_gave_the_title_babasaheb));
        historyItems.add(new HistoryItem(R.drawable.blue_color_and_babasaheb,R.string.blue_colour_ambedkar));
        historyItems.add(new HistoryItem(R.drawable.finger_pointing,R.string.finger_pointing));
        historyItems.add(new HistoryItem(R.drawable.educated_people_betrate_me,R.string.educated_people_betrayed_me));
        historyItems.add(new HistoryItem(R.drawable.sculptor_of_indian_constitution,R.string.entire_constitution));
        historyItems.add(new HistoryItem(R.drawable.send_to_abroad_study,R.string.send_to_abroad));
        historyItems.add(new HistoryItem(R.drawable.ic_only_hero_of_dalits,R.string.only_hero_of_dalits));
        historyItems.add(new HistoryItem(R.drawable.ic_when_ambedkar_defeated_in_elections,R.string.ambedkar_defeated_in_elections));
        historyItems.add(new HistoryItem(R.drawable.ic_ambedkar_did_meditation,R.string.did_meditation_or_not));
        historyItems.add(new HistoryItem(R.drawable.ic_historical_speech_agra,R.string.agra_speech));
        historyItems.add(new HistoryItem(R.drawable.ic_mahad_satyagraha,R.string.mahad_satyagraha));
        historyItems.add(new HistoryItem(R.drawable.ic_kalaram_temple_satyagraha,R.string.kalaram_temple_satyagraha));

        // A new adapter and list are made on every onCreateView call, so nothing from an earlier
        // view is reused.
        HistoryAdapter mAdapter = new HistoryAdapter(historyItems, getContext());
        recyclerView.setAdapter(mAdapter);

        // inflate was called with attachToRoot false, so this view is not yet in container; the
        // fragment framework attaches it.
        return rootView;
    }
}
