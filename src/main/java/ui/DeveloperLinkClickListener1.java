package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvirex.MainActivity;
import com.garvirex.R;

/**
 * Opens the developer link shown on its line of the developed-by dialog: the first one here, the
 * others in the subclasses.
 */
public class DeveloperLinkClickListener1 implements View.OnClickListener {
    public final MainActivity activity;
    public final int link;

    public DeveloperLinkClickListener1(MainActivity activity) {
        this(activity, R.string.developer_link_1);
    }

    DeveloperLinkClickListener1(MainActivity activity, int link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(final View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
    }
}
