/*
 * Empty scan-completion listener: the adapter argument is not kept and onScanCompleted does
 * nothing.
 */
package app.quotes2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(BabasahebAdapter babasahebAdapter) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
