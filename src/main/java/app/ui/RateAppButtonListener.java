package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

import t4.a_2;

public class RateAppButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public RateAppButtonListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        // viewHolder is replaced before use, so the mode 1 callback reads this new instance.
        activity.viewHolder = a_2.c(activity);
        activity.viewHolder.l().c(new RateResultCallback(activity,1));
    }
}
