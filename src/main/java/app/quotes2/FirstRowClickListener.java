/*
 * Opens ImportantWebviewActivity for a tapped tile of ImportantHorizontalAdapter. It logs the
 * Integer position from the tile's tag at error level first, then passes it on as the "position"
 * extra.
 */
package app.quotes2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garvirex.Activity.ImportantWebviewActivity;

public class FirstRowClickListener implements View.OnClickListener {

    public FirstRowClickListener(ImportantHorizontalAdapter importantHorizontalAdapter) {
    }

    @Override
    public void onClick(View v) {

        int temp =(int) v.getTag();

        Log.e("firstrowadapter", "position is:  "+ temp);

        Intent intent = new Intent(v.getContext(), ImportantWebviewActivity.class);
        intent.putExtra("position", temp);
        v.getContext().startActivity(intent);

    }


}
