/*
 * Opens GallaryMainActivity for a tapped AboutAdapter2 row. It passes the row's tag, which that
 * adapter sets to the position, as the "position" extra.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.GallaryMainActivity;

public class GalleryClickListener2 implements View.OnClickListener
{
    public GalleryClickListener2(AboutAdapter2 galleryAdapter) {
        // Nothing is initializing here
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Intent i = new Intent(view.getContext(), GallaryMainActivity.class);
        i.putExtra("position",pos);
        view.getContext().startActivity(i);

    }
}
