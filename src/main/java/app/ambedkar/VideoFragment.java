/*
 * Inflates a fixed layout for the video screen and returns it. The fragment holds no other state
 * and adds no behaviour of its own to that view.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvirex.R;

public class VideoFragment extends Fragment {

    public View rootView;

    public VideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_videoview_fragment, container, false);

        return rootView;
    }
}
