package model;

/**
 * A site tile of the Website tab: logo and name.
 */
public class WebsiteItem extends HistoryItem {
    public WebsiteItem(int imageRes, int title) {
        super(imageRes, title);
    }
}
