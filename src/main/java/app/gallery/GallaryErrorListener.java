package app.gallery;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvirex.Activity.GallaryMainActivity;

/**
 * Ends the gallery's progress when its list could not be had, and says so.
 */
public class GallaryErrorListener implements Response.ErrorListener {
    public final GallaryMainActivity activity;

    public GallaryErrorListener(GallaryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Could not load the images", Toast.LENGTH_SHORT).show();
    }
}
