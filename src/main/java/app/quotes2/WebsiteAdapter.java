package app.quotes2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.WebsiteItem;

/**
 * One row of site tiles of the Website tab; a tile opens its site with this row's name.
 */
public class WebsiteAdapter extends HistoryAdapter {
    public final String row;

    public WebsiteAdapter(ArrayList<WebsiteItem> items, Context context, String row) {
        super(new ArrayList<>(items), context);
        this.row = row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.itemView.setOnClickListener(new ImpWebsitesClickListener(this));
    }
}
