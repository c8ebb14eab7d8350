/*
 * Holds a single-element constant array containing one resource attribute id.
 */
package app.ui;

public final class ExtraAttrIds {
    public static final int[] attrIdsExtra = new int[]{0x7f04013b};
}
