/*
 * Builds the About screen as a two-column grid of icon-and-title tiles. onCreateView inflates the
 * layout, finds its RecyclerView, fills a fixed list of AboutItem entries and hands that list to
 * AboutAdapter. The list is rebuilt every time the view is created. Apart from the two public view
 * fields, nothing is kept between calls.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import java.util.ArrayList;

import app.quotes.LocaleHelper;
import app.quotes2.AboutAdapter;
import model.AboutItem;

public class AboutFragment extends Fragment {

    public RecyclerView recyclerView;
    public View rootView;

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_aboutview_fragment, container, false);

        LocaleHelper.getLanguage(getContext());

        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        // Two spans per row means the seventeen entries below fill nine rows, and the last row
        // holds a single tile.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Each AboutItem pairs a drawable resource id with a string resource id. The list goes to
        // AboutAdapter in the order it is built here.
        ArrayList<AboutItem> items = new ArrayList<>();
        items.add(new AboutItem(R.drawable.ic_biography, R.string.biography));
        items.add(new AboutItem(R.drawable.ic_life_event, R.string.life_events));
        items.add(new AboutItem(R.drawable.ic_education, R.string.education));
        items.add(new AboutItem(R.drawable.ic_struggle, R.string.Life_Struggle));

        items.add(new AboutItem(R.drawable.ic_contribution, R.string.work_summary));

        items.add(new AboutItem(R.drawable.ramai_img, R.string.ramai_ambedkar));

        items.add(new AboutItem(R.drawable.savita_img, R.string.savita_ambedkar));

        items.add(new AboutItem(R.drawable.ic_family_tree, R.string.family_tree));
        items.add(new AboutItem(R.drawable.ic_bibliography, R.string.bibliography_other_writings));
        items.add(new AboutItem(R.drawable.parties_organizations, R.string.associations_organizations));
        items.add(new AboutItem(R.drawable.ic_associate_of_ambedkar, R.string.associate_colleague));
        items.add(new AboutItem(R.drawable.ic_newspaper, R.string.newspapers));
        items.add(new AboutItem(R.drawable.hobbies, R.string.hobbies_interest));
        items.add(new AboutItem(R.drawable.ic_vows, R.string.pledges));

        items.add(new AboutItem(R.drawable.ic_do_you_know, R.string.did_you_know));

        items.add(new AboutItem(R.drawable.ic_opinions_on_ambedkar, R.string.opinions_about_ambedkar));

        items.add(new AboutItem(R.drawable.ic_comic, R.string.ambedkar_comic));

        // getContext() is usable here because onCreateView only runs while the fragment is
        // attached. The adapter receives that context together with the list.
        AboutAdapter adapter = new AboutAdapter(items, getContext());
        recyclerView.setAdapter(adapter);


        return rootView;
    }
}
