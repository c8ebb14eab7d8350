/*
 * Fills cards from layout_firsthorizontal_row with SecondaryItem titles and background images. It
 * uses the same card layout and view ids as the books, featured and tourist rows. Each bind tags
 * the card with its position, sizes the title text from the screen size, sets the text and
 * drawable, and attaches a new SpeechPdfClickListener holding this adapter. That listener gets the
 * tapped index only from the card's tag.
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
import model.SecondaryItem;

import com.garvirex.R;

import java.util.ArrayList;

public class SecondaryRowAdapter extends RecyclerView.Adapter {

    public ArrayList<SecondaryItem> items;
    public Context context;

    public SecondaryRowAdapter(ArrayList<SecondaryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The holder is static, so it holds no adapter reference; it caches the two views looked up
     * once per inflated card.
     */
    public static class SecondaryCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public SecondaryCardHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvTitle);
            this.image = itemView.findViewById(R.id.ivImage);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_firsthorizontal_row, viewGroup, false);

        return new SecondaryCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SecondaryCardHolder holder = (SecondaryCardHolder) viewHolder;
        // The tag is reset on every bind, because a recycled card would otherwise report the
        // position it showed before.
        holder.itemView.setTag(position);

        // The 1.7 factor matches the other adapters that inflate layout_firsthorizontal_row.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.7f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        // setBackgroundDrawable sets the same background that setBackground sets in the adapters
        // using layout_aboutview_row.
        holder.image.setBackgroundDrawable(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new SpeechPdfClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
