/*
 * Binds BookItem entries into cards from layout_firsthorizontal_row, each a title over a
 * background drawable. Each card's click goes to a BooksClickListener that holds this adapter.
 * onBindViewHolder stores the card's position as its tag. The listener later uses that tag as an
 * index into items to read the book's url, so items must still match the list on screen when a
 * card is tapped.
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
import model.BookItem;

import com.garvirex.R;

import java.util.ArrayList;

public class BooksAdapter extends RecyclerView.Adapter {
    public ArrayList<BookItem> items;
    public Context context;

    public BooksAdapter(ArrayList<BookItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter; it only caches the title and
     * image views found once per inflated card.
     */
    public static class BooksCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public BooksCardHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.tvTitle);
            this.image = itemView.findViewById(R.id.ivImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_firsthorizontal_row, viewGroup, false);

        return new BooksCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BooksCardHolder holder = (BooksCardHolder) viewHolder;
        // BooksClickListener casts this tag back to int, so it must be the Integer position. It is
        // rewritten on each bind because holders are reused for other positions.
        holder.itemView.setTag(position);

        // The last factor is 1.7 here, as in the other adapters that inflate
        // layout_firsthorizontal_row; rows using layout_aboutview_row pass 1.5.
        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.7f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        holder.image.setBackgroundDrawable(ContextCompat.getDrawable(context, items.get(position).imageRes));
        holder.itemView.setOnClickListener(new BooksClickListener(this));
    }

    @Override
    public int getItemCount() {
            return items.size();
    }
}
