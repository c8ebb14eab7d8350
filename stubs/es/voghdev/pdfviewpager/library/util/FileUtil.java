// Stand-in for the PDF pager library (not served).
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last segment of the url's path: "http://host/a/b.pdf" gives "b.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
