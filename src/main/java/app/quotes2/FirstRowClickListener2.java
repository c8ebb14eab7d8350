/*
 * Handles taps on tourist cards. It reads the position the adapter stored as the view's tag, logs
 * it under "firstrowadapter", and opens TouristWebActivity with that position as the "position"
 * extra.
 */
package app.quotes2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garvirex.Activity.TouristWebActivity;

public class FirstRowClickListener2 implements View.OnClickListener
{
    public FirstRowClickListener2(TouristCardAdapter tooirstCardClickListener) {
        // Nothing is initializing here
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Log.e("firstrowadapter", "position is:  " +pos);
        Intent i = new Intent(view.getContext(), TouristWebActivity.class);
        i.putExtra("position",pos);
        view.getContext().startActivity(i);
    }
}
