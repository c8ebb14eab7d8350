/*
 * Binds AboutItem2 entries to about-list rows. onCreateViewHolder inflates a row and caches its
 * title and image views. onBindViewHolder fills those views, sizes the title from the screen
 * width, and attaches an AboutItemClickListener that holds this adapter and the row position. The
 * listener reads items through this adapter and writes selectedUrl back, so both share that state.
 */
package app.quotes2;

import androidx.core.content.ContextCompat;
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import java.util.ArrayList;

import model.AboutItem2;
import app.display.DisplayHelper;
import app.helper.DimensionCalculator;

public class AboutViewAdapter  extends RecyclerView.Adapter<AboutViewAdapter.AboutViewHolder> {
    public Context context;
    public ArrayList<AboutItem2> items;

    /**
     * Set by AboutItemClickListener on each click, so it holds the url of the last row opened, or
     * null before any click.
     */
    public String selectedUrl;

    public AboutViewAdapter(ArrayList<AboutItem2> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AboutViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public AboutViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvText_aboutview);
            imageView = itemView.findViewById(R.id.ivImage_aboutview);
        }
    }

    @NonNull
    @Override
    public AboutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_aboutview_row, parent, false);
        return new AboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutViewHolder holder, int position) {
        // The tag holds the bound position as an Integer; the click listener also receives the
        // position directly.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.titleView.setText(items.get(position).title);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = DisplayHelper.getScreenSize(display);

        // The screen width in pixels goes through DimensionCalculator.scaledSize with these
        // constants, and the result is applied in sp units.
        float size = DimensionCalculator.scaledSize(point.x, 1.0f, 100f, 1.5f);
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        holder.imageView.setBackground(ContextCompat.getDrawable(context, items.get(position).imageRes));

        holder.itemView.setOnClickListener(new AboutItemClickListener(this, position));
    }
}
