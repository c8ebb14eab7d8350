/*
 * The constructor ignores its adapter, so everything the click needs comes from the clicked view.
 */
package app.quotes2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garvirex.Activity.HistoryWebviewActivity;

/**
 * Opens HistoryWebviewActivity and passes the clicked view's tag as "position".
 */
public class OpenWebviewClickListener implements View.OnClickListener {
    public OpenWebviewClickListener(HorizontalAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer. A missing tag fails unboxing with NullPointerException, and
        // any other type throws ClassCastException.
        int  pos = (int) view.getTag();
        Log.e("firstrowadapter", "position is:  " + pos);
        Intent intent = new Intent(view.getContext(), HistoryWebviewActivity.class);
        intent.putExtra("position", pos);
        view.getContext().startActivity(intent);
    }
}
