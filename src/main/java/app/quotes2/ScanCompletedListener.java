/*
 * Completion callback for the media scan that VowsAdapter.saveViewToFile starts; it takes no
 * action when the scan finishes.
 */
package app.quotes2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(VowsAdapter adapter){

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
