/*
 * Shows a two-column grid of speech and writing volumes, where each entry pairs a cover drawable,
 * a title string resource and a PDF URL in a SpeechItem. The list is built in code on every
 * onCreateView and handed to SpeechAdapter, which renders it.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.garvirex.R;

import model.SpeechItem;
import app.quotes.LocaleHelper;
import app.quotes2.SpeechAdapter;

public class SpeechesFragment extends Fragment {

    public RecyclerView speechesRecycler;

    public View rootView;

    public SpeechesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_speechsview_fragment, container, false);

        LocaleHelper.getLanguage(getContext());

        speechesRecycler = rootView.findViewById(R.id.rv_load_dashboard);
        // Two columns, so the 40 entries below fill 20 rows.
        speechesRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));

        // Entries appear in the grid in the order they are added: the index entry first, then the
        // volumes.
        ArrayList<SpeechItem> speechesArrayList = new ArrayList<SpeechItem>();

        // The index entry is the only one with its own cover drawable; every volume entry shares
        // the same common cover.
        SpeechItem speechItem = new SpeechItem(R.drawable.index_page,R.string.Writings_Speeches_Vol_index,"https://library.example/app/pdf/volumes/hindi_vol1.pdf");
        speechesArrayList.add(speechItem);
        SpeechItem speechItem2 = new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_1,"https://library.example/app/pdf/volumes/hindi_vol1.pdf");
        speechesArrayList.add(speechItem2);

        SpeechItem speechItem3 = new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_2,"https://library.example/app/pdf/volumes/hindi_vol2.pdf");
        speechesArrayList.add(speechItem3);

        SpeechItem speechItem4 = new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_3,"https://library.example/app/pdf/volumes/hindi_vol3.pdf");
        speechesArrayList.add(speechItem4);

        SpeechItem speechItem5= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_4,"https://library.example/app/pdf/volumes/hindi_vol4.pdf");
       speechesArrayList.add(speechItem5);

        SpeechItem speechItem6= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_5,"https://library.example/app/pdf/volumes/hindi_vol5.pdf");
        speechesArrayList.add(speechItem6);

        SpeechItem speechItem7= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_6,"https://library.example/app/pdf/volumes/hindi_vol6.pdf");
        speechesArrayList.add(speechItem7);

        SpeechItem speechItem8= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_7,"https://library.example/app/pdf/volumes/hindi_vol7.pdf");
       speechesArrayList.add(speechItem8);

        SpeechItem speechItem9= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_8,"https://library.example/app/pdf/volumes/hindi_vol8.pdf");
       speechesArrayList.add(speechItem9);

        SpeechItem speechItem10= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_9,"https://library.example/app/pdf/volumes/hindi_vol9.pdf");
        speechesArrayList.add(speechItem10);

        SpeechItem speechItem11= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_10,"https://library.example/app/pdf/volumes/hindi_vol10.pdf");
       speechesArrayList.add(speechItem11);

       SpeechItem speechItem12= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_11,"https://library.example/app/pdf/volumes/hindi_vol11.pdf");
       speechesArrayList.add(speechItem12);

       SpeechItem speechItem13= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_12,"https://library.example/app/pdf/volumes/hindi_vol12.pdf");
       speechesArrayList.add(speechItem13);

        SpeechItem speechItem14= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_13,"https://library.example/app/pdf/volumes/hindi_vol13.pdf");
        speechesArrayList.add(speechItem14);

        SpeechItem speechItem15= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_14,"https://library.example/app/pdf/volumes/hindi_vol14.pdf");
        speechesArrayList.add(speechItem15);

        SpeechItem speechItem16= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_15,"https://library.example/app/pdf/volumes/hindi_vol15.pdf");
        speechesArrayList.add(speechItem16);

        SpeechItem speechItem17= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_16,"https://library.example/app/pdf/volumes/hindi_vol16.pdf");
       speechesArrayList.add(speechItem17);

        SpeechItem speechItem18= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_17,"https://library.example/app/pdf/volumes/hindi_vol17.pdf");
       speechesArrayList.add(speechItem18);

        SpeechItem speechItem19= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_18,"https://library.example/app/pdf/volumes/hindi_vol18.pdf");
      speechesArrayList.add(speechItem19);

        SpeechItem speechItem20= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_19,"https://library.example/app/pdf/volumes/hindi_vol19.pdf");
        speechesArrayList.add(speechItem20);

        SpeechItem speechItem21= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_20,"https://library.example/app/pdf/volumes/hindi_vol20.pdf");
        speechesArrayList.add(speechItem21);

        SpeechItem speechItem22= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_21,"https://library.example/app/pdf/volumes/hindi_vol21.pdf");
       speechesArrayList.add(speechItem22);

       SpeechItem speechItem23= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_22,"https://library.example/app/pdf/volumes/hindi_vol22.pdf");
       speechesArrayList.add(speechItem23);

        SpeechItem speechItem24= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_23,"https://library.example/app/pdf/volumes/hindi_vol23.pdf");
        speechesArrayList.add(speechItem24);

        SpeechItem speechItem25= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_24,"https://library.example/app/pdf/volumes/hindi_vol24.pdf");
        speechesArrayList.add(speechItem25);

        SpeechItem speechItem26= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_25,"https://library.example/app/pdf/volumes/hindi_vol25.pdf");
        speechesArrayList.add(speechItem26);

        SpeechItem speechItem28= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_27,"https://library.example/app/pdf/volumes/hindi_vol27.pdf");
       speechesArrayList.add(speechItem28);

       SpeechItem speechItem29= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_28,"https://library.example/app/pdf/volumes/hindi_vol28.pdf");
       speechesArrayList.add(speechItem29);

        SpeechItem speechItemVol29= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_29,"https://library.example/app/pdf/volumes/hindi_vol29.pdf");
        speechesArrayList.add(speechItemVol29);

        SpeechItem speechItem30= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_30,"https://library.example/app/pdf/volumes/hindi_vol30.pdf");
        speechesArrayList.add(speechItem30);

        SpeechItem speechItem31= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_31,"https://library.example/app/pdf/volumes/hindi_vol31.pdf");
        speechesArrayList.add(speechItem31);

        SpeechItem speechItem32= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_32,"https://library.example/app/pdf/volumes/hindi_vol32.pdf");
       speechesArrayList.add(speechItem32);

       SpeechItem speechItem33= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_33,"https://library.example/app/pdf/volumes/hindi_vol33.pdf");
       speechesArrayList.add(speechItem33);

        SpeechItem speechItem34= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_34,"https://library.example/app/pdf/volumes/hindi_vol34.pdf");
        speechesArrayList.add(speechItem34);

        SpeechItem speechItem35= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_35,"https://library.example/app/pdf/volumes/hindi_vol35.pdf");
        speechesArrayList.add(speechItem35);

        SpeechItem speechItem36= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_36,"https://library.example/app/pdf/volumes/hindi_vol36.pdf");
      speechesArrayList.add(speechItem36);

      SpeechItem speechItem37= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_37,"https://library.example/app/pdf/volumes/hindi_vol37.pdf");
      speechesArrayList.add(speechItem37);

      SpeechItem speechItem38= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_38,"https://library.example/app/pdf/volumes/hindi_vol38.pdf");
      speechesArrayList.add(speechItem38);

        SpeechItem speechItem39= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_39,"https://library.example/app/pdf/volumes/hindi_vol39.pdf");
        speechesArrayList.add(speechItem39);

        SpeechItem speechItem40= new SpeechItem(R.drawable.hindi_vol_common,R.string.Writings_Speeches_Vol_40,"https://library.example/app/pdf/volumes/hindi_vol40.pdf");
        speechesArrayList.add(speechItem40);

        // SpeechAdapter receives the finished list; nothing is added after this point.
        SpeechAdapter pageGridAdapter = new SpeechAdapter(speechesArrayList, getContext());
        speechesRecycler.setAdapter(pageGridAdapter);

        return rootView;
    }
}
