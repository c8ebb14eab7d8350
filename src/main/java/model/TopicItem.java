package model;

/**
 * A tile of the Home history and know-about rows: icon and title.
 */
public class TopicItem extends IconItem {
    public TopicItem(int iconId, int title) {
        super(iconId, title);
    }
}
