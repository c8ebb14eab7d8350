/*
 * Fills a horizontal list with topic tiles, each showing a TopicItem's title and its icon drawable
 * as the image background, in the same row layout that the about and important tile adapters use.
 * Each bind scales the title to the display width, tags the tile with its position and attaches an
 * OpenWebviewClickListener that is given this adapter.
 */
package app.quotes2;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import model.TopicItem;
import app.helper.DimensionCalculator;
import app.display.DisplayHelper;

import java.util.ArrayList;

public class HorizontalAdapter extends RecyclerView.Adapter {
    public ArrayList<TopicItem> items;

    public Context context;

    public HorizontalAdapter(ArrayList<TopicItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_firsthorizontal_row, parent, false);

        HorizontalViewHolder viewHolder = new HorizontalViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
        // Set again on every bind because recycled holders move between positions; a stale tag
        // would report the index of the row's earlier item.
        viewHolder.itemView.setTag(position);

        // Setting Text Size Dynamically
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = DisplayHelper.getScreenSize(display);
        int width = size.x;


        // The width passed in is in pixels, but the size is applied in sp, so the result is also
        // multiplied by the user's font scale setting.
        float quoteTextSize = DimensionCalculator.scaledSize(width, 1.0f, 100f, 1.7f);
        viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextSize);

        viewHolder.titleText.setText(items.get(position).title);

        // iconId must name a drawable resource, or getDrawable throws Resources.NotFoundException
        // during the bind.
        viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, items.get(position).iconId));

        viewHolder.itemView.setOnClickListener(new OpenWebviewClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView imageView;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.ivImage);
        }
    }
}
