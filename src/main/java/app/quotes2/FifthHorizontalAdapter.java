/*
 * Binds QuoteItem texts into text-only tiles of a horizontal list, recomputing the text size from
 * the display width on each bind. Each tile gets its position as a tag and a
 * FifthRowClickListener. That listener moves the screen's view_pager to page 6 whichever tile was
 * tapped, so the tagged position never changes the target.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import model.QuoteItem;
import app.helper.DimensionCalculator;
import app.display.DisplayHelper;

import java.util.ArrayList;

public class FifthHorizontalAdapter extends RecyclerView.Adapter {
    public ArrayList<QuoteItem> items;
    public Context context;

    public FifthHorizontalAdapter(ArrayList<QuoteItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fifthhorizontal_row, parent, false);
        FifthHorizontalViewHolder viewHolder = new FifthHorizontalViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FifthHorizontalViewHolder viewHolder = (FifthHorizontalViewHolder) holder;
        // The listener still unboxes this tag, so an Integer must be set on every bind even though
        // the chosen page never depends on it.
        viewHolder.itemView.setTag(position);

        // Setting Text Size Dynamically
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = DisplayHelper.getScreenSize(display);

        int width = size.x;
        float quoteTextSize = DimensionCalculator.scaledSize(width, 1.0f, 100f, 1.5f);

        viewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextSize);
        viewHolder.textView.setText(items.get(position).text);

        // The listener looks up view_pager from the tile's root view, so this list must sit in the
        // same window as that pager; without it the tap throws NullPointerException.
        viewHolder.itemView.setOnClickListener(new FifthRowClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FifthHorizontalViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FifthHorizontalViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvText_5);
        }
    }
}
