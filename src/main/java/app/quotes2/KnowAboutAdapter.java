/*
 * Reuses the history tiles' binding for the Know-about grid and sets a new click listener on each
 * bound tile.
 */
package app.quotes2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.HistoryItem;

/**
 * The Know-about grid: the history tiles, each opening its know-about page.
 */
public class KnowAboutAdapter extends HistoryAdapter {

    public KnowAboutAdapter(ArrayList<HistoryItem> items, Context context) {
        super(items, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Set after the parent's binding, so it replaces any click listener the parent set on the
        // same view.
        viewHolder.itemView.setOnClickListener(new FirstRowClickListener(null));
    }
}
