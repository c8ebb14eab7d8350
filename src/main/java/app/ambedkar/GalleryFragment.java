/*
 * Builds a two-column grid of eight gallery categories, each pairing a drawable with a string
 * resource, and sets the list, wrapped in AboutAdapter2 together with the context, as the
 * RecyclerView's adapter.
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
import app.quotes2.AboutAdapter2;
import model.AboutItem3;

public class GalleryFragment extends Fragment {
    public View rootView;
    public RecyclerView galleryRecycler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_galleryview_fragment, container, false);
        LocaleHelper.getLanguage(getContext());
        galleryRecycler = rootView.findViewById(R.id.rv_load_dashboard);
        // Two spans per row, so the eight entries fill four rows.
        galleryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // List order is grid order; each AboutItem3 is given a drawable id first and a string id
        // second.
        ArrayList<AboutItem3> aboutList = new ArrayList<>();
        aboutList.add(new AboutItem3(R.drawable.single_image, R.string.Single_images));
        aboutList.add(new AboutItem3(R.drawable.family, R.string.Family));
        aboutList.add(new AboutItem3(R.drawable.group, R.string.Group_images));
        aboutList.add(new AboutItem3(R.drawable.dhammadiksha, R.string.Dhamma_Diksha));
        aboutList.add(new AboutItem3(R.drawable.mahaparinirvan, R.string.Mahaparinirvan));
        aboutList.add(new AboutItem3(R.drawable.belongings, R.string.Belongings));
        aboutList.add(new AboutItem3(R.drawable.letter, R.string.HandWrittenLetters));
        aboutList.add(new AboutItem3(R.drawable.miscellaneous, R.string.Miscellaneous));
        AboutAdapter2 imgAdapter = new AboutAdapter2(aboutList, getContext());
        galleryRecycler.setAdapter(imgAdapter);
        return rootView;
    }
}
