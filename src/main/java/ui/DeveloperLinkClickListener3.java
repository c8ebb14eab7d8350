/*
 * Opens the third developer link through the parent's click handling.
 */
package ui;

import com.garvirex.MainActivity;
import com.garvirex.R;

public class DeveloperLinkClickListener3 extends DeveloperLinkClickListener1 {
    public DeveloperLinkClickListener3(MainActivity activity) {
        super(activity, R.string.developer_link_3);
    }
}
