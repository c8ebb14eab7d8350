/*
 * Opens GallaryMainActivity with the tapped view's tag as the "position" extra. The tag must hold
 * an Integer, since null or any other type fails the cast.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.GallaryMainActivity;

public class GalleryClickListener implements View.OnClickListener {


    public GalleryClickListener(FeaturedRowAdapter featuredRowAdapter) {
    }

    @Override
    public void onClick(View v) {

        int temp =(int) v.getTag();

        Intent intent = new Intent(v.getContext(), GallaryMainActivity.class);
        intent.putExtra("position", temp);
        v.getContext().startActivity(intent);


    }


}
