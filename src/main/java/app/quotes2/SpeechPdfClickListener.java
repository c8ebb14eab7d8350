/*
 * Opens SpeechPdfViewActivity for a tapped tile of SecondaryRowAdapter, passing the tag's position
 * and the url of the item at that position. Before that, it shows the position in a toast and logs
 * it at error level.
 */
package app.quotes2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garvirex.Activity.SpeechPdfViewActivity;

public class SpeechPdfClickListener implements View.OnClickListener {


    public final SecondaryRowAdapter adapter;

    public SpeechPdfClickListener(SecondaryRowAdapter secondaryRowAdapter) {
        this.adapter = secondaryRowAdapter;
    }

    @Override
    public void onClick(View v) {

        int temp =(int) v.getTag();


        Toast.makeText(adapter.context, "clicked grid-"+temp , Toast.LENGTH_SHORT).show();
        Log.e("firstrowadapter", "position is:  "+ temp);

        Intent intent = new Intent(v.getContext(), SpeechPdfViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", temp);
        // The tag must be a valid index into adapter.items at tap time, or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("url", adapter.items.get(temp).url);
        v.getContext().startActivity(intent);

    }

}
