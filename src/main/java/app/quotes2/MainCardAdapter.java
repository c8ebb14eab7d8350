/*
 * Binds CardItem entries into the large home cards from layout_maincard_homeviewfragment. Each
 * card gets a title, header, sub-header, card number and background resource. Unlike the image-row
 * adapters it attaches no click listener, although it still tags each card with its position.
 * getItemViewType returns the position itself, so every position is its own view type.
 * RecyclerView then reuses a holder only for that same position and inflates a fresh card for each
 * new one.
 */
package app.quotes2;

import android.view.LayoutInflater;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.display.DisplayHelper;
import app.helper.DimensionCalculator;
import model.CardItem;

import com.garvirex.R;

import java.util.ArrayList;

public class MainCardAdapter extends RecyclerView.Adapter {
    public ArrayList<CardItem> items;
    public Context context;

    public MainCardAdapter(ArrayList<CardItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class MainCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView cardNumber;
        public TextView header;
        public TextView subHeader;
        /**
         * This is the view whose background resource is swapped for each item.
         */
        public RelativeLayout card;

        public MainCardHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_main_title);
            this.cardNumber = itemView.findViewById(R.id.tv_card_number);
            this.header = itemView.findViewById(R.id.pop_item_header);
            this.subHeader = itemView.findViewById(R.id.pop_item_sub_header);

            TextView readMore = itemView.findViewById(R.id.txt_read_more);

            card = itemView.findViewById(R.id.card_relative);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_maincard_homeviewfragment, viewGroup, false);
        return new MainCardHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, cards at positions 0 and 3 never share a recycled holder, because their
        // view types are 0 and 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so two items swapped in the list keep the ids of their
        // slots, not of their data.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainCardHolder holder = (MainCardHolder) viewHolder;
        holder.itemView.setTag(position);

        // Only the sub-header is resized, with a factor of 1.6; the title, header and card number
        // keep their layout text sizes.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.6f);
        holder.subHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        // background is used as a resource id, not as a colour value.
        holder.card.setBackgroundResource(items.get(position).background);
        holder.header.setText(items.get(position).header);
        holder.subHeader.setText(items.get(position).subHeader);
        holder.cardNumber.setText(items.get(position).cardNumber);
         position = (int) holder.itemView.getTag();
    }

    @Override
    public int getItemCount() {
                return items.size();
    }

}
