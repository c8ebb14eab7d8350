/*
 * Inflates a fixed quiz layout and returns it; no data or adapter is set up, and the only state
 * kept is the inflated view.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvirex.R;

public class QuizFragment extends Fragment {

    public View rootView;

    public QuizFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_quizview_fragment, container, false);

        return rootView;
    }
}
