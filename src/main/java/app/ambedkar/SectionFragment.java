package app.ambedkar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

import com.garvirex.R;

import model.BooksAdapter;
import util.StringUtil;

/**
 * Gets a BooksAdapter view model keyed by its class name, then passes it the section number from
 * the fragment's arguments.
 */
public class SectionFragment extends Fragment {

    public BooksAdapter viewModel;

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        Activity activity = c();
        // Fails fast instead of building a provider without an activity.
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // Shared application factory, created on first use
        if (y_2.b == null) {
            y_2.b = new y_2(application);
        }
        z_2 factory = y_2.b;
        c0_2 store = m();
        // getCanonicalName returns null for local and anonymous classes. Without this check, the
        // key below would be built from null.
        String canonicalName = BooksAdapter.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // With this key, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:model.BooksAdapter", the same class
        // always maps to the same slot in the store.
        String key = StringUtil.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model, or create one and clear any one it replaces
        x_2 model = store.a.get(key);
        // isInstance is false for null too, so both a missing entry and an entry of another type
        // lead to creating a new one.
        if (!BooksAdapter.class.isInstance(model)) {
            model = factory instanceof a0_2 ? ((a0_2) factory).b(key, BooksAdapter.class)
                    : factory.a(BooksAdapter.class);
            x_2 previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (BooksAdapter) model;
        // Defaults to section 1 only when there are no arguments. If arguments exist without
        // "section_number", getInt returns 0.
        int index = 1;
        if (g_3 != null) {
            index = g_3.getInt("section_number");
        }
        viewModel.index.h(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        final TextView textView = (TextView) root.findViewById(R.id.section_label);
        LiveData<String> text = viewModel.text;
        e0_2 owner = Q;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        text.d(owner, new q_2() {
            @Override
            public void a(Object o) {
                // The cast holds because the observed LiveData is declared as LiveData<String>.
                String s = (String) o;
                textView.setText(s);
            }
        });
        return root;
    }
}
