/*
 * Scan-completion callback that ignores both the path and the URI, and does not keep the adapter.
 */
package app.quotes2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class BooksScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public BooksScanListener(FactsAdapter adapter) {
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
