/*
 * Appends the separator, current milliseconds and extension to the builder, returning the joined
 * string.
 */
package app.quotes2;

public final class FileNameBuilder {
    public static String buildFileName(StringBuilder sb, String fileName, String ext) {
        sb.append(fileName).append(System.currentTimeMillis()).append(ext);
        return sb.toString();
    }
}
