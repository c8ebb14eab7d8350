/*
 * Builds a two-column grid of topic tiles from the same layout and RecyclerView id that
 * ImportantViewFragment uses, but with its own item list and a KnowAboutAdapter. onCreateView
 * inflates the layout, calls LocaleHelper.setLocale, sets a GridLayoutManager, fills 32
 * HistoryItem pairs of drawable and string resource ids, and passes the list with the context to
 * the adapter. The list and adapter are rebuilt each time the view is created, and the fragment
 * keeps only the view references as state.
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
import app.quotes2.KnowAboutAdapter;
import model.HistoryItem;

import java.util.ArrayList;

public class KnowAboutFragment extends Fragment {

    /**
     * Holds the most recent inflated view; replaced on every onCreateView call.
     */
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment; this
     * class reads no arguments.
     */
    public KnowAboutFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_importantview_fragment, container, false);
        LocaleHelper.setLocale(getContext());
        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        // With 2 spans the 32 items below fill 16 full rows; adding or removing one item leaves a
        // single cell in the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));



        // Blank lines group the entries in the source only; the adapter receives one flat list of
        // 32 items in add order.
        ArrayList<HistoryItem> knowAboutItems = new ArrayList<HistoryItem>();
        knowAboutItems.add(new HistoryItem(R.drawable.ic_untouchability,R.string.Know_About_Untouchability));
        knowAboutItems.add(new HistoryItem(R.drawable.dalits,R.string.Know_About_Dalits));
        knowAboutItems.add(new HistoryItem(R.drawable.mahar,R.string.Know_About_Mahars));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_bhima_koregav,R.string.bhima_koregav));
        knowAboutItems.add(new HistoryItem(R.drawable.jai_bhim_founder,R.string.jaibhim_word_Founder));

        knowAboutItems.add(new HistoryItem(R.drawable.pay_back_to_society,R.string.pay_back_to_society));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_roundtableconf,R.string.round_table_conference));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_history_of_reservation,R.string.reservation));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_reservation_information,R.string.reservation_info));
        knowAboutItems.add(new HistoryItem(R.drawable.resevation_back_1,R.string.reservation_fact_rumor));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_condition_without_reservation,R.string.if_no_reservation));

        knowAboutItems.add(new HistoryItem(R.drawable.ic_political_parties,R.string.political_parties));
        knowAboutItems.add(new HistoryItem(R.drawable.buddhist_flag,R.string.Buddhist_flag));
        knowAboutItems.add(new HistoryItem(R.drawable.jai_bhim_flag,R.string.Bhim_flag));

        knowAboutItems.add(new HistoryItem(R.drawable.women_in_manusmruti,R.string.women_in_manusmriti));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_manusmruti,R.string.Burning_of_mausmriti));

        knowAboutItems.add(new HistoryItem(R.drawable.ic_women_empowerment,R.string.ambedkar_did_for_women));
        knowAboutItems.add(new HistoryItem(R.drawable.hindu_code_bill,R.string.hindu_code_bill));
       knowAboutItems.add(new HistoryItem(R.drawable.ic_dhammachakra_pravartan_din,R.string.dhamma_chakra_prawartan_din));
        knowAboutItems.add(new HistoryItem(R.drawable.how_to_accept_buddhism,R.string.how_to_accept_buddhism));
        knowAboutItems.add(new HistoryItem(R.drawable.buddhist_festivals,R.string.buddhist_festival));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_hinyan_mahayana,R.string.hinyan_mahayan));
        knowAboutItems.add(new HistoryItem(R.drawable.facts_about_buddhism,R.string.fact_about_buddhism));
        knowAboutItems.add(new HistoryItem(R.drawable.actrocity_act,R.string.atrocity_act));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_rti,R.string.rti_act));


        knowAboutItems.add(new HistoryItem(R.drawable.independent_constituency,R.string.independent_constituency));
        knowAboutItems.add(new HistoryItem(R.drawable.facts_about_indian_constitution,R.string.facts_about_indian_constitution));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_bhim_stuti,R.string.bhim_suti));

        knowAboutItems.add(new HistoryItem(R.drawable.ic_role_model,R.string.role_model));
        // question_answer and que_ans are separate string ids with separate drawables, so these
        // are two distinct tiles, not a repeated one.
        knowAboutItems.add(new HistoryItem(R.drawable.que_mark_back,R.string.question_answer));
        knowAboutItems.add(new HistoryItem(R.drawable.your_questions_our_answer,R.string.que_ans));
        knowAboutItems.add(new HistoryItem(R.drawable.ic_send_your_questions,R.string.send_your_questions));

        // Built as a KnowAboutAdapter, unlike ImportantViewFragment's HistoryAdapter, though both
        // take a list of HistoryItem and a context.
        KnowAboutAdapter mAdapter = new KnowAboutAdapter(knowAboutItems, getContext());
        recyclerView.setAdapter(mAdapter);

        // Returned unattached because attachToRoot was false; the fragment framework adds it to
        // the container.
        return rootView;
    }
}
