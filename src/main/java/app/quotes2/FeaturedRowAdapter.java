/*
 * Fills horizontal cards from layout_firsthorizontal_row with FeaturedItem titles and background
 * images. Binding follows the same steps as the other card adapters: tag the card with its
 * position, size the title from the screen size, set the text and drawable, then attach a click
 * listener. Here the listener is a GalleryClickListener created with this adapter. A new listener
 * object is made on every bind, so a recycled card always carries one created for its current
 * binding.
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
import model.FeaturedItem;

import com.garvirex.R;

import java.util.ArrayList;

public class FeaturedRowAdapter extends RecyclerView.Adapter {

    public ArrayList<FeaturedItem> items;
    public Context context;

    public FeaturedRowAdapter(ArrayList<FeaturedItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class FeaturedCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public FeaturedCardHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.tvTitle);
            this.image = itemView.findViewById(R.id.ivImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_firsthorizontal_row, viewGroup, false);
        return new FeaturedCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeaturedCardHolder holder = (FeaturedCardHolder) viewHolder;
        // The click listener has only this tag to tell which item was tapped. It is rewritten each
        // time because a holder can be rebound to another position.
        holder.itemView.setTag(position);

        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.7f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        // imageRes is a drawable resource id, resolved through the adapter's context rather than
        // the parent's.
        holder.image.setBackgroundDrawable(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    public int getItemCount() {
            return items.size();
    }
}
