/*
 * Fills a horizontal list with tiles for TopicItems, each with a title scaled to the display width
 * and an icon set as the image background. The row position goes into the tile's tag, and
 * FirstRowClickListener reads it on tap to open ImportantWebviewActivity at that index. For that
 * to work, every bound tile needs an Integer position as its tag.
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

public class ImportantHorizontalAdapter extends RecyclerView.Adapter {
    public ArrayList<TopicItem> items;
    public Context context;

    public ImportantHorizontalAdapter(ArrayList<TopicItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_firsthorizontal_row, parent, false);

        // Each inflated row gets one holder that caches the title and image views, so binds only
        // set values.
        ImportantHorizontalViewHolder viewHolder = new ImportantHorizontalViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImportantHorizontalViewHolder viewHolder = (ImportantHorizontalViewHolder) holder;
        // Reset on every bind since holders are reused; the listener has no position of its own
        // and relies only on this tag.
        viewHolder.itemView.setTag(position);

        // Setting Text Size Dynamically
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = DisplayHelper.getScreenSize(display);
        int width = size.x;


        float quoteTextSize = DimensionCalculator.scaledSize(width, 1.0f, 100f, 1.7f);
        // The size is in sp, so the user's font scale multiplies it; the factor 1.7 matches the
        // about and topic tiles.
        viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextSize);

        viewHolder.titleText.setText(items.get(position).title);

        // An invalid iconId makes getDrawable throw Resources.NotFoundException, so each TopicItem
        // must carry a real drawable id.
        viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, items.get(position).iconId));

        viewHolder.itemView.setOnClickListener(new FirstRowClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ImportantHorizontalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView imageView;

        public ImportantHorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.ivImage);
        }
    }
}
