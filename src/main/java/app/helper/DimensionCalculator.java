package app.helper;

/**
 * Text sizes as a share of the screen width.
 */
public class DimensionCalculator {

    /** (value / unit) / parts * factor: with a unit of 1 and 100 parts, factor percent of value. */
    public static float scaledSize(int value, float unit, float parts, float factor) {
        return (value / unit) / parts * factor;
    }
}
