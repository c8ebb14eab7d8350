/*
 * Builds the About grid from the history tiles' binding and adds a click that opens the about page
 * for the tile's position.
 */
package app.quotes2;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.Activity.AboutWebviewActivity;

import java.util.ArrayList;

import model.AboutItem;

/**
 * The About grid: the history tiles, each opening its about page.
 */
public class AboutAdapter extends HistoryAdapter {

    public AboutAdapter(ArrayList<AboutItem> items, Context context) {
        // An ArrayList<AboutItem> is not an ArrayList<HistoryItem>, so the items are copied into a
        // list typed for the parent.
        super(new ArrayList<>(items), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // The captured position is the one from this bind and is passed as the "position" extra.
        viewHolder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), AboutWebviewActivity.class).putExtra("position", position)));
    }
}
