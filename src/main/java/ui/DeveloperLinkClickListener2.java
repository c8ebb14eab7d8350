/*
 * Opens the second developer link through the parent's click handling.
 */
package ui;

import com.garvirex.MainActivity;
import com.garvirex.R;

public class DeveloperLinkClickListener2 extends DeveloperLinkClickListener1 {
    public DeveloperLinkClickListener2(MainActivity activity) {
        super(activity, R.string.developer_link_2);
    }
}
