package model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * The view model of a SectionFragment: its section number and the text shown for it.
 */
public class BooksAdapter extends ViewModel {
    public final MutableLiveData<Integer> index = new MutableLiveData<>();
    public final LiveData<String> text = Transformations.map(index, section -> "Hello world from section: " + section);
}
