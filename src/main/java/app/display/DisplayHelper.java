package app.display;

import android.graphics.Point;
import android.view.Display;

/**
 * Screen measurements for sizing text to the display.
 */
public class DisplayHelper {

    public static Point getScreenSize(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size;
    }
}
