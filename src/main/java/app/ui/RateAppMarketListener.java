package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.garvirex.MainActivity;

public final class RateAppMarketListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppMarketListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        startInMarket(activity);
    }

    /**
     * The details link is built from the running package name, so a renamed package needs no
     * change here.
     */
    private static void startInMarket(final Activity activity) {
        final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (final ActivityNotFoundException exception) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
