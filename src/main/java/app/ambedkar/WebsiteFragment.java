/*
 * Builds five separate two-column grids of website tiles in one layout. onCreateView inflates the
 * layout, calls LocaleHelper.setLocale, looks up five RecyclerViews, and for each one sets a new
 * GridLayoutManager, builds its own list of WebsiteItem pairs (drawable id and string id), and
 * attaches a new WebsiteAdapter that also gets a row tag, "row_1" to "row_5". The rows share no
 * list or adapter; an item shown in two rows is two separate WebsiteItem objects with the same
 * ids.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import app.quotes.LocaleHelper;
import app.quotes2.WebsiteAdapter;
import model.WebsiteItem;

import java.util.ArrayList;

public class WebsiteFragment extends Fragment {
    /**
     * Each row field is bound to its own RecyclerView id: the first uses rv_load_dashboard and the
     * others add the suffixes _2 to _5.
     */
    public RecyclerView firstRow;
    public RecyclerView secondRow;
    public RecyclerView thirdRow;
    public RecyclerView fourthRow;
    public RecyclerView fifthRow;
    public View rootView;

    /**
     * Public and argument-free because the fragment framework recreates fragments through this
     * constructor; all setup happens in onCreateView.
     */
    public WebsiteFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.framgment_impwebsite, container, false);
        LocaleHelper.setLocale(getContext());
        firstRow = rootView.findViewById(R.id.rv_load_dashboard);
        secondRow = rootView.findViewById(R.id.rv_load_dashboard_2);
        thirdRow = rootView.findViewById(R.id.rv_load_dashboard_3);
        fourthRow = rootView.findViewById(R.id.rv_load_dashboard_4);
        fifthRow = rootView.findViewById(R.id.rv_load_dashboard_5);

        ImageView imgView = rootView.findViewById(R.id.imgView);
        ImageView imgView2 = rootView.findViewById(R.id.imgView_2);
        ImageView imgView3 = rootView.findViewById(R.id.imgView_3);
        ImageView imgView4 = rootView.findViewById(R.id.imgView_4);
        ImageView imgView5 = rootView.findViewById(R.id.imgView_5);

        LinearLayout linearLayout = rootView.findViewById(R.id.linear_1);

        // Each row gets its own GridLayoutManager because RecyclerView rejects a layout manager
        // that is already attached to another RecyclerView.
        firstRow.setLayoutManager(new GridLayoutManager(getContext(), 2));



        ArrayList<WebsiteItem> websiteItems = new ArrayList<WebsiteItem>();
        websiteItems.add(new WebsiteItem(R.drawable.books_logo,R.string.drambedkarwritings));
        websiteItems.add(new WebsiteItem(R.drawable.ambedkar_mission_logo,R.string.ambedkarmission));
        websiteItems.add(new WebsiteItem(R.drawable.velivada_logo,R.string.velivada));
        websiteItems.add(new WebsiteItem(R.drawable.garvirex_in_logo,R.string.garvirex));
        // Same drawable as the second entry but a different string id, so this row shows two tiles
        // with one image; five items in two spans make three rows, the last with one cell.
        websiteItems.add(new WebsiteItem(R.drawable.ambedkar_mission_logo,R.string.drambedkar));
        // The third argument is a tag string; apart from the item list, it is the only constructor
        // input that differs between the five adapters.
        WebsiteAdapter row_1 = new WebsiteAdapter(websiteItems, getContext(), "row_1");
        firstRow.setAdapter(row_1);

        secondRow.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Assigning a new list instead of calling clear() leaves the list already handed to row_1
        // unchanged.
        websiteItems = new ArrayList<WebsiteItem>();
        // Repeats an entry from the first row as a new WebsiteItem with the same ids.
        websiteItems.add(new WebsiteItem(R.drawable.ambedkar_mission_logo,R.string.ambedkarmission));
        websiteItems.add(new WebsiteItem(R.drawable.colombia_logo,R.string.columbia));
        websiteItems.add(new WebsiteItem(R.drawable.idsn_logo,R.string.idsn));
        WebsiteAdapter row_2 = new WebsiteAdapter(websiteItems, getContext(), "row_2");
        secondRow.setAdapter(row_2);

        thirdRow.setLayoutManager(new GridLayoutManager(getContext(), 2));
        websiteItems = new ArrayList<WebsiteItem>();
        websiteItems.add(new WebsiteItem(R.drawable.books_logo,R.string.drambedkarwritings));
        websiteItems.add(new WebsiteItem(R.drawable.mea_logo,R.string.mea));
        websiteItems.add(new WebsiteItem(R.drawable.cad_logo,R.string.constitutionofindia));
        WebsiteAdapter row_3 = new WebsiteAdapter(websiteItems, getContext(), "row_3");
        thirdRow.setAdapter(row_3);

        fourthRow.setLayoutManager(new GridLayoutManager(getContext(), 2));
        websiteItems = new ArrayList<WebsiteItem>();
        // Four items fill two full rows of two cells.
        websiteItems.add(new WebsiteItem(R.drawable.bsoi,R.string.buddhist_society));
        websiteItems.add(new WebsiteItem(R.drawable.bsoiraj_logo,R.string.buddhist_society_raj));
        websiteItems.add(new WebsiteItem(R.drawable.ssd_logo,R.string.ssd));
        websiteItems.add(new WebsiteItem(R.drawable.aissd_logo,R.string.aissd));
        WebsiteAdapter row_4 = new WebsiteAdapter(websiteItems, getContext(), "row_4");
        fourthRow.setAdapter(row_4);

        fifthRow.setLayoutManager(new GridLayoutManager(getContext(), 2));
        websiteItems = new ArrayList<WebsiteItem>();
        // Fifteen items over two spans make eight rows, the last with one cell; the first two
        // repeat entries from the first row in swapped order.
        websiteItems.add(new WebsiteItem(R.drawable.garvirex_in_logo,R.string.garvirex));
        websiteItems.add(new WebsiteItem(R.drawable.velivada_logo,R.string.velivada));
        websiteItems.add(new WebsiteItem(R.drawable.ambedkar_org_logo,R.string.ambedkar_org));
        websiteItems.add(new WebsiteItem(R.drawable.drambedkar__co_in_logo,R.string.Drambedkar_co_in));
        websiteItems.add(new WebsiteItem(R.drawable.ambedkarities_today_logo,R.string.ambedkaritetoday_com));
        websiteItems.add(new WebsiteItem(R.drawable.drambedkar__books_logo,R.string.drambedkarbooks_com));
        websiteItems.add(new WebsiteItem(R.drawable.missionbhim_logo,R.string.missionbhim_com));
        websiteItems.add(new WebsiteItem(R.drawable.ambedkaree_com_logo,R.string.ambedkaree_com));
        websiteItems.add(new WebsiteItem(R.drawable.jaibheem_com_logo,R.string.jaibheem_com));
        websiteItems.add(new WebsiteItem(R.drawable.dalit_foundation_logo,R.string.dalits_org));
        websiteItems.add(new WebsiteItem(R.drawable.ambedkar_times_logo,R.string.ambedkartimes_com));
        websiteItems.add(new WebsiteItem(R.drawable.ambekar_in_logo,R.string.ambedkar_in));
        websiteItems.add(new WebsiteItem(R.drawable.navayan_logo,R.string.navayan_com));
        websiteItems.add(new WebsiteItem(R.drawable.roundtable_india_logo,R.string.roundtableindia_co_in));
        websiteItems.add(new WebsiteItem(R.drawable.forward_logo,R.string.forwardpress_in));

        WebsiteAdapter row_5 = new WebsiteAdapter(websiteItems, getContext(), "row_5");
        fifthRow.setAdapter(row_5);

        // Returned unattached because attachToRoot was false; the fragment framework adds it to
        // the container.
        return rootView;
    }
}
