/*
 * Lists HistoryItem rows using the same row layout and view ids as the about list: a title and a
 * background image per row. onBindViewHolder tags each row with its position, scales the title
 * text from the screen size and fills both views from the item. It then attaches a
 * HistoryClickListener, which turns the tag into the "position" extra for the web view screen.
 */
package app.quotes2;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.display.DisplayHelper;
import app.helper.DimensionCalculator;
import model.HistoryItem;

import com.garvirex.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {
    public ArrayList<HistoryItem> items;
    public Context context;

    public HistoryAdapter(ArrayList<HistoryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * This is an inner class rather than static, so each holder also keeps a reference to the
     * adapter that created it.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.tvText_aboutview);
            this.image = itemView.findViewById(R.id.ivImage_aboutview);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_aboutview_row, viewGroup, false);

        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        // This must hold the Integer position, because HistoryClickListener unboxes it on click.
        // It is reset on every bind so recycled rows report their new index.
        holder.itemView.setTag(position);

        // This is recomputed on every bind from the current display; the 1.5 factor matches the
        // other rows that use layout_aboutview_row.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.5f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        holder.image.setBackground(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public int getItemCount() {
            // RecyclerView reads this count again only after it is notified of a change, so edits
            // to items must be followed by a notify call.
            return items.size();
    }
}
