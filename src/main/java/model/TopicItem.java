package model;

/**
 * A tile of the Home history and know-about rows: icon and title.
 */
public class TopicItem {
    public int iconId;
    public int title;

    public TopicItem(int iconId, int title) {
        this.iconId = iconId;
        this.title = title;
    }
}
