/*
 * Lists SpeechItem rows, each a title and background image in layout_aboutview_row, and opens
 * either a speech index or a PDF viewer on tap. onBindViewHolder tags the row with its position
 * and passes SpeechClickListener both this adapter and the bound position. The listener checks the
 * tag to tell the first row from the rest. For other rows it uses the stored position to pick the
 * item's url, which it also writes into pdfUrl.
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
import model.SpeechItem;

import com.garvirex.R;

import java.util.ArrayList;

public class SpeechAdapter extends RecyclerView.Adapter {
    public ArrayList<SpeechItem> items;
    public Context context;

    public SpeechAdapter(ArrayList<SpeechItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * SpeechClickListener writes this just before starting the PDF screen. It is shared by all
     * rows and holds the url of the speech opened most recently.
     */
    public String pdfUrl;

    public class SpeechViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public SpeechViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvText_aboutview);
            this.image = itemView.findViewById(R.id.ivImage_aboutview);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_aboutview_row, viewGroup, false);
        return new SpeechViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpeechViewHolder holder = (SpeechViewHolder) viewHolder;
        // SpeechClickListener compares this tag with 0 to decide which screen to open.
        holder.itemView.setTag(position);

        float scaledSize = DimensionCalculator.scaledSize(DisplayHelper.getScreenSize(((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()).x, 1.0f, 100.0f, 1.5f);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        holder.title.setText(items.get(position).title);
        holder.image.setBackground(ContextCompat.getDrawable(context, items.get(position).imageRes));
        // A new listener is made on every bind, so the position it captures matches the current
        // binding even when the holder is recycled.
        holder.itemView.setOnClickListener(new SpeechClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}
