/*
 * Scan-completion callback that takes the calendar fragment, keeps no reference to it and does
 * nothing when a scan ends.
 */
package app.ambedkar;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(CalendarFragment calendar) {

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
