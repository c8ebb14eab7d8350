package files;

/**
 * Names of the files the app keeps.
 */
public class FileNameUtils {

    /** The last segment of a path: "/a/b/x.pdf" gives "x.pdf". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
