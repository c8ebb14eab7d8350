/*
 * Builds the Books screen as a two-column grid of covers and titles, each tied to a link for that
 * book. onCreateView inflates the layout, sets up the RecyclerView, assembles a fixed list of
 * AboutItem2 entries and hands it to AboutViewAdapter. Nothing is fetched here; the links are only
 * stored with each item. The list is rebuilt from scratch whenever the view is recreated.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import java.util.ArrayList;

import app.quotes.LocaleHelper;
import app.quotes2.AboutViewAdapter;
import model.AboutItem2;

public class BooksFragment extends Fragment {

    public BooksFragment() {
    }

    public RecyclerView recyclerView;

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.layout_booksview_fragment, container, false);

        LocaleHelper.getLanguage(getContext());

        recyclerView = rootView.findViewById(R.id.rv_load_dashboard);
        // With two spans, the eighteen books below fill exactly nine rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Each AboutItem2 holds three things: a drawable id for the cover, a string resource id
        // for the title, and a URL string. The list reaches the adapter in the order it is built
        // here.
        ArrayList<AboutItem2> items = new ArrayList<>();

        // Most entries point straight at a .pdf file, and a few paths contain a double slash,
        // which is kept as written. Whatever opens these links receives the URL exactly as stored.
        items.add(new AboutItem2(R.drawable.constitution, R.string.Constitution_of_India,
                "http://drambedkar.co.in//wp-content/uploads/books/indianconstitution/IndianConstitution_Eng.pdf"));


        items.add(new AboutItem2(R.drawable.waiting_for_a_visa, R.string.Waiting_for_a_visa,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/6waiting-for-a-visa.pdf"));

        items.add(new AboutItem2(R.drawable.caste_in_india, R.string.castes_in_india,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/2casteinindia.pdf"));

        items.add(new AboutItem2(R.drawable.problem_of_rupee, R.string.the_problem_of_the_rupee,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/13the-problem-of-the-rupee.pdf"));

        items.add(new AboutItem2(R.drawable.annihilation_of_caste, R.string.the_annihilation_of_caste,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/5theannihilationofcaste.pdf"));

        items.add(new AboutItem2(R.drawable.buddha_hisdhamma, R.string.the_buddha_and_his_dhamma,
                "http://drambedkar.co.in//wp-content/uploads/books/buddhadhamma/buddhaandhisdhamma-eng.pdf"));

        items.add(new AboutItem2(R.drawable.who_were_shudras, R.string.who_were_the_shudras,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/4whowereshudras.pdf"));

        items.add(new AboutItem2(R.drawable.budha_karlmax, R.string.buddha_or_karl_marx,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/8buddhaorkarlmarx.pdf"));

        items.add(new AboutItem2(R.drawable.untoucheables, R.string.the_untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/5the-untouchables-whowhy.pdf"));

        items.add(new AboutItem2(R.drawable.manu_and_shudras, R.string.Manu_and_the_Shudras,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/2manu-and-the-shudras.pdf"));

        items.add(new AboutItem2(R.drawable.riddles_inhindusium, R.string.Riddles_in_Hinduism,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/1riddlesinhunduism.pdf"));

        items.add(new AboutItem2(R.drawable.rande_gandhi_jinnah, R.string.Ranade_Gandhi_Jinnah,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/12Ranade_Gandhi_n_Jinna.pdf"));

        items.add(new AboutItem2(R.drawable.mrgandi, R.string.mr_gandhi_and_emancipation_of_untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/4gandhi-emancipationoftheuntouchables.pdf"));

        // This is the only entry whose link ends in /view, a hosted viewer page, rather than a
        // path ending in .pdf.
        items.add(new AboutItem2(R.drawable.federation_freedom, R.string.federation_versus_freedom,
                "https://drive.google.com/file/d/1C0_fxjtW2-ObDcTeTvap4oYRs64uGKrY/view"));

        items.add(new AboutItem2(R.drawable.state_minorities, R.string.state_and_minorities,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/11states-and-minorities.pdf"));


        items.add(new AboutItem2(R.drawable.partition_of_pakistan, R.string.Pakistan_Or_Partition_Of_India,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/11Pakistan_or_the_Partition_of_India.pdf"));


        items.add(new AboutItem2(R.drawable.whatcongressandgandhihavedone, R.string.What_Congress_nd_Gandhi_have_done_to_the_Untouchables,
                "http://drambedkar.co.in/wp-content/uploads/books/category1/10congressandgandhidone.pdf"));


        // This is the last entry. A book appended after it goes to the end of the grid, and an odd
        // total would leave a single tile in the final row.
        items.add(new AboutItem2(R.drawable.maharashtra, R.string.Maharashtra_as_Linguistic_Province,
                "http://drambedkar.co.in/wp-content/uploads/books/category2/10maharashtra-as-a-linguistic-province.pdf"));

        // How a tap uses the stored URL is decided inside AboutViewAdapter, not in this fragment.
        AboutViewAdapter adapter = new AboutViewAdapter(items, getContext());
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
