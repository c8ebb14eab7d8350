/*
 * Starts HistoryWebviewActivity for a tapped history row, passing the Integer tag set by
 * HistoryAdapter as the "position" extra; a view without such a tag fails the cast.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.HistoryWebviewActivity;

public class HistoryClickListener implements View.OnClickListener
{
    public HistoryClickListener(HistoryAdapter historyAdapter) {
        // Nothing is initializing here
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        Intent i = new Intent(view.getContext(), HistoryWebviewActivity.class);
        i.putExtra("position",pos);
        view.getContext().startActivity(i);
    }
}
