/*
 * Routes a tap on a speech row. A row tagged 0 opens SpeechIndexActivity with no extras. Any other
 * row opens SpeechPdfViewActivity with the url of the item at the position given to the
 * constructor, after first storing that url in the adapter's pdfUrl. For example, tapping row 2
 * sends items.get(2).url.
 */
package app.quotes2;

import android.content.Intent;
import android.view.View;

import com.garvirex.Activity.SpeechIndexActivity;
import com.garvirex.Activity.SpeechPdfViewActivity;

public class SpeechClickListener implements View.OnClickListener
{
    public final SpeechAdapter adapter;
    public final int position;

    public SpeechClickListener(SpeechAdapter speechAdapter, int pos)
    {
        this.adapter = speechAdapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent i;
        int pos = (int) view.getTag();
        if(pos == 0)
        {
            i = new Intent(view.getContext(), SpeechIndexActivity.class);
        }
        else {
            adapter.pdfUrl = adapter.items.get(position).url;
            i = new Intent(view.getContext(), SpeechPdfViewActivity.class);
            i.putExtra("url", adapter.pdfUrl);
        }
        view.getContext().startActivity(i);
    }
}
