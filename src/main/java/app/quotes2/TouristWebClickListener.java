/*
 * Opens TouristWebActivity with the tapped view's Integer tag as the "position" extra; unlike
 * FirstRowClickListener2, it logs nothing.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.TouristWebActivity;

public class TouristWebClickListener implements View.OnClickListener
{
    public TouristWebClickListener(TouristCardAdapter adapter) {
        // Nothing is initializing here
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Intent i = new Intent(view.getContext(), TouristWebActivity.class);
        i.putExtra("position",pos);
        view.getContext().startActivity(i);

    }
}
