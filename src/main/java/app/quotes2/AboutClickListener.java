/*
 * Opens AboutWebviewActivity for a tapped tile. The Integer tag that AboutHorizontalAdapter sets
 * on each bound row is passed on as the "position" extra, and a null tag fails the unboxing cast.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.AboutWebviewActivity;

public class AboutClickListener implements View.OnClickListener {

    public AboutClickListener(AboutHorizontalAdapter aboutHorizontalAdapter) {
    }

    @Override
    public void onClick(View v) {

        int temp =(int) v.getTag();

        Intent intent = new Intent(v.getContext(), AboutWebviewActivity.class);
        intent.putExtra("position", temp);
        v.getContext().startActivity(intent);

    }

}
