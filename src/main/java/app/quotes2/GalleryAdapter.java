/*
 * Loads gallery thumbnails with Glide into cells from gallery_thumbnail. Each image address is the
 * basePath given to the constructor with the item's fileName appended. The rows handle no taps
 * themselves. Instead, GalleryTouchListener, added to the RecyclerView as an item touch listener,
 * feeds each event to a GestureDetector. On a single tap over a child, it opens
 * ImageSliderFragment as a dialog holding the activity's image list and the tapped index. The
 * listener it receives must be a GallaryMainActivity.ThumbnailClickHandler, whose activity
 * supplies the list, the base url and the fragment manager.
 */
package app.quotes2;

import android.view.LayoutInflater;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ambedkar.ImageSliderFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import model.GallaryItem;

import com.garvirex.Activity.GallaryMainActivity;
import com.garvirex.Activity.GallaryMainActivity.ThumbnailClickHandler;
import com.garvirex.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    public List<GallaryItem> items;
    public Context context;
    /**
     * name and path are overwritten by every bind and hold only the latest row's values; they are
     * not per-row state.
     */
    public String name;
    public String path;

    public GalleryAdapter(Context context, ArrayList<GallaryItem> items, String path) {
        this.context = context;
        this.items = items;
        this.basePath = path;
    }

    /**
     * This prefix is joined to fileName with no separator added. For example, a basePath ending in
     * a slash plus "a.jpg" gives the full address, while one without the slash runs the two
     * together.
     */
    public String basePath;
    public class ThumbnailHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public ThumbnailHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_thumbnail, viewGroup, false);

        return new ThumbnailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ThumbnailHolder holder = (ThumbnailHolder) viewHolder;
        name = items.get(position).fileName;

        path = basePath + name;

        // thumbnail(0.5f) shows a half-size load while the full image arrives.
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
        // scrolling back reuses them.
        Glide.with(context)
                .load(path)
                .thumbnail(0.5f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The interface has no methods. It only types the listener, which GalleryTouchListener casts
     * to ThumbnailClickHandler when a tap arrives.
     */
    public interface ThumbnailClickListener {

    }

    public static class GalleryTouchListener implements RecyclerView.OnItemTouchListener {

        public GestureDetector detector;

        public ThumbnailClickListener listener;

        public GalleryTouchListener(Context context, final RecyclerView recyclerView, final ThumbnailClickListener listener) {

            this.listener = listener;

            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes detector.onTouchEvent report the tap-up event as
                    // consumed, and that result is what opens the slideshow below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        // the position is looked up, but a long press has no further action
                        recyclerView.getChildPosition(child);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());

            if (child != null && listener != null && detector.onTouchEvent(event)) {
                // This index comes from the child under the touch point. The listener must be a
                // ThumbnailClickHandler, or the cast on the next step throws ClassCastException.
                int position = recyclerView.getChildPosition(child);
                // a tap opens the gallery activity's slideshow dialog at the tapped image
                GallaryMainActivity activity = ((ThumbnailClickHandler) listener).activity;
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", activity.items);
                bundle.putInt("position", position);
                bundle.putString("imageurl", activity.imageBaseUrl);
                ImageSliderFragment fragment = new ImageSliderFragment();
                fragment.setArguments(bundle);
                fragment.show(activity.getSupportFragmentManager(), "slideshow");
            }
            // This always returns false, so the RecyclerView keeps every event for its own
            // scrolling and onTouchEvent here is not called for it.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }
}
