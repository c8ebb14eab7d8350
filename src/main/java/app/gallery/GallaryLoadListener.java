/*
 * Turns a successful image-list response into the gallery grid. It closes the activity's progress
 * dialog, rebuilds the activity's shared item list from each entry's "image" name, then sets a new
 * adapter over that list and the activity's image base url.
 */
package app.gallery;

import com.android.volley.Response;
import com.garvirex.Activity.GallaryMainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.quotes2.GalleryAdapter;
import model.GallaryItem;

/**
 * Receives a category's image list (objects with an "image" file name) and shows it as the
 * thumbnail grid.
 */
public class GallaryLoadListener implements Response.Listener<JSONArray> {
    public final GallaryMainActivity activity;

    public GallaryLoadListener(GallaryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();
        // Clearing first makes a repeated load replace the grid's items instead of appending to
        // them.
        activity.items.clear();
        // The loop is inside the try, so a bad entry ends parsing there while earlier entries
        // stay: [{"image":"a.jpg"},{}] still shows one tile.
        try {
            for (int i = 0; i < response.length(); i++) {
                GallaryItem item = new GallaryItem();
                item.fileName = response.getJSONObject(i).getString("image");
                activity.items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.gallaryAdapter = new GalleryAdapter(activity, activity.items, activity.imageBaseUrl);
        activity.recyclerView.setAdapter(activity.gallaryAdapter);
    }
}
