package model;

/**
 * A tile of the About grid: picture and title.
 */
public class AboutItem extends HistoryItem {
    public AboutItem(int imageRes, int title) {
        super(imageRes, title);
    }
}
