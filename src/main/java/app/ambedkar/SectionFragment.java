/*
 * Shows one text label driven by a BooksAdapter view model: onCreate obtains the view model and
 * stores the section number in its index, and onCreateView binds the model's text LiveData to a
 * TextView. onCreate runs first, so viewModel is set before onCreateView reads it.
 */
package app.ambedkar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garvirex.R;

import model.BooksAdapter;

public class SectionFragment extends Fragment {

    public BooksAdapter viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuse the stored view model, or create one and clear any one it replaces
        viewModel = new ViewModelProvider(this).get(BooksAdapter.class);
        int index = 1;
        if (getArguments() != null) {
            // Falls back to 1 only when there are no arguments at all; if arguments exist without
            // "section_number", getInt returns 0.
            index = getArguments().getInt("section_number");
        }
        viewModel.index.setValue(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        final TextView textView = root.findViewById(R.id.section_label);
        LiveData<String> text = viewModel.text;
        // Using the view's lifecycle owner removes the observer when the view is destroyed, so a
        // rebuilt view does not pile observers onto an old TextView.
        text.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
