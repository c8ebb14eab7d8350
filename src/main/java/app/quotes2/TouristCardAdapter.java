/*
 * Fills cards from layout_firsthorizontal_row with PlaceItem titles and background images and
 * makes each card open the tourist web screen. onBindViewHolder tags the card with its position,
 * scales the title from the screen size and sets the text and drawable. It then attaches a
 * FirstRowClickListener2, which reads the tag back and passes it on as the "position" extra.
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
import model.PlaceItem;

import com.garvirex.R;

import java.util.ArrayList;

public class TouristCardAdapter extends RecyclerView.Adapter {
    public ArrayList<PlaceItem> items;
    public Context context;

    public TouristCardAdapter(ArrayList<PlaceItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The holder is static, so it keeps no adapter reference and only caches the title and image
     * views.
     */
    public static class TouristCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public TouristCardHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.tvTitle);
            this.image = itemView.findViewById(R.id.ivImage);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_firsthorizontal_row, viewGroup, false);

        return new TouristCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TouristCardHolder holder = (TouristCardHolder) viewHolder;
        // Card 4 gets tag 4. If its holder is later rebound to position 9, this line retags it
        // with 9 before any click can read it.
        holder.itemView.setTag(position);

        // The 1.7 factor is shared with the other adapters that inflate this card layout.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.7f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        holder.image.setBackgroundDrawable(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new FirstRowClickListener2(this));
    }

    @Override
    public int getItemCount() {
            return items.size();
    }
}
