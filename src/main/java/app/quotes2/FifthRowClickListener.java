package app.quotes2;

import android.view.View;

public class FifthRowClickListener implements View.OnClickListener {

    public FifthRowClickListener(FifthHorizontalAdapter fifthHorizontalAdapter) {
    }

    @Override
    public void onClick(View v) {

        // The tag must be an Integer set at bind; a missing tag makes the cast throw.
        int temp =(int) v.getTag();



    }


}
