// Stand-in for the PDF pager library (not served): downloads the PDF at the url into the app's
// cache with HttpURLConnection, then tells the listener where it is.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemotePDFViewPager extends PDFViewPager {

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    for (int read; (read = in.read(buffer)) != -1; done += read) {
                        out.write(buffer, 0, read);
                    }
                    final int size = done;
                    // Progress is posted only once, after the whole body has been read, and the
                    // byte count is used as the total when the length is unknown. The library
                    // instead reports progress repeatedly while the download runs.
                    mainThread.post(() -> listener.onProgressUpdate(size, total < 0 ? size : total));
                } finally {
                    connection.disconnect();
                }
                mainThread.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
            } catch (Exception e) {
                mainThread.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
