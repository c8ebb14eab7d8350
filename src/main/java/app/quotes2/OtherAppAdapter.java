/*
 * Binds OtherAppItem entries to rows of a list of other apps. Each row shows a title and a
 * background image from its item, and a click goes to OtherAppMarketClickListener. That listener
 * finds the row through the Integer tag set here and reads this adapter's context and items, so
 * both fields must stay set for the adapter's life.
 */
package app.quotes2;

import android.content.Context;
import android.graphics.Point;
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

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import model.OtherAppItem;

public class OtherAppAdapter extends RecyclerView.Adapter<OtherAppAdapter.OtherAppViewHolder> {
    public final Context context;
    public ArrayList<OtherAppItem> items;

    public OtherAppAdapter(ArrayList<OtherAppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OtherAppViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public OtherAppViewHolder(View itemView) {
            super(itemView);
            // These ids are the same ones AboutViewAdapter uses, so the inflated row layout must
            // define them.
            titleView = itemView.findViewById(R.id.tvText_aboutview);
            imageView = itemView.findViewById(R.id.ivImage_aboutview);
        }
    }

    @NonNull
    @Override
    public OtherAppAdapter.OtherAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ourotherappview_row, parent, false);
        return new OtherAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherAppAdapter.OtherAppViewHolder holder, int position) {
        // The tag is the only way the shared listener learns which row was clicked, so it must be
        // set on every bind as rows are recycled.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.titleView.setText(items.get(position).title);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        holder.imageView.setBackground(ContextCompat.getDrawable(context, items.get(position).imageRes));

        holder.itemView.setOnClickListener(new OtherAppMarketClickListener(this));
    }
}
