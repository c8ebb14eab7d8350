/*
 * Opens a row's document in BooksPdfViewActivity. The click copies the url of the item at the
 * bound position into the adapter's shared selectedUrl field, then passes that value as the "url"
 * extra of the launch intent.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.BooksPdfViewActivity;

public class AboutItemClickListener implements View.OnClickListener {
    public final AboutViewAdapter adapter;
    public final int position;

    public AboutItemClickListener(AboutViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        int pos = ((Integer)view.getTag()).intValue();
        adapter.selectedUrl = adapter.items.get(position).url;
        Intent intent = new Intent(view.getContext(), BooksPdfViewActivity.class);
        intent.putExtra("url", adapter.selectedUrl);
        view.getContext().startActivity(intent);

    }

}
