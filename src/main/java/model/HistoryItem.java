package model;

/**
 * A tile of the History and Know-about grids: picture and title.
 */
public class HistoryItem {
    public int imageRes;
    public int title;

    public HistoryItem(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
