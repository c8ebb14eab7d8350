package model;

/**
 * A tile of the Home about row: icon and title.
 */
public class IconItem {
    public int iconId;
    public int title;

    public IconItem(int iconId, int title) {
        this.iconId = iconId;
        this.title = title;
    }
}
