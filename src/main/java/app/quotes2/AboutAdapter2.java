/*
 * Shows AboutItem3 entries as rows from layout_aboutview_row, each a title over a background
 * image, and opens GallaryMainActivity when a row is tapped. onCreateViewHolder inflates a row and
 * caches its two views in an AboutViewHolder. onBindViewHolder fills those views, scales the title
 * text from the screen size and stores the row's position as its tag. GalleryClickListener2 reads
 * that tag back on click, so the tag is the only link between a tapped row and its index.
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
import model.AboutItem3;

import com.garvirex.R;

import java.util.ArrayList;

public class AboutAdapter2 extends RecyclerView.Adapter {
    public ArrayList<AboutItem3> items;
    public Context context;

    public AboutAdapter2(ArrayList<AboutItem3> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class AboutViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;


        public AboutViewHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.tvText_aboutview);
            this.image = itemView.findViewById(R.id.ivImage_aboutview);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params can be resolved.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_aboutview_row, viewGroup, false);

        return new AboutViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AboutViewHolder holder = (AboutViewHolder) viewHolder;
        // This is set on every bind, because a recycled holder still carries the tag of the row it
        // showed before.
        holder.itemView.setTag(position);

        // The x value of the DisplayHelper screen size goes through DimensionCalculator with a
        // last factor of 1.5. The result is applied in sp and is recomputed for each row bound.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.5f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        holder.image.setBackground(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new GalleryClickListener2(this));
    }

    @Override
    public int getItemCount() {
            return items.size();
    }
}
