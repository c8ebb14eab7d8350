package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.BooksPdfViewActivity;

/**
 * Opens the book PDF screen with the tapped card's tag as "position" and that book's link as
 * "url".
 */
public class BooksClickListener implements View.OnClickListener
{
    public final BooksAdapter adapter;

    public BooksClickListener(BooksAdapter booksAdapter) {
        this.adapter = booksAdapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Intent i = new Intent(view.getContext(), BooksPdfViewActivity.class);
        // Lets startActivity work even when the view's context is not an Activity. The other
        // listeners here do not set it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("position",pos);
        i.putExtra("url", adapter.items.get(pos).url);
        view.getContext().startActivity(i);
    }
}
