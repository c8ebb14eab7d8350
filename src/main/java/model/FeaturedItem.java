package model;

/**
 * A tile of the Home gallery row: picture and title.
 */
public class FeaturedItem extends HistoryItem {
    public FeaturedItem(int imageRes, int title) {
        super(imageRes, title);
    }
}
