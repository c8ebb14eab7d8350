/*
 * Completion hook for the media scan that saveViewToFile starts; both the path and the URI are
 * ignored.
 */
package app.quotes2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class QuotesScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public QuotesScanListener(QuotesAdapter adapter) {

    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
