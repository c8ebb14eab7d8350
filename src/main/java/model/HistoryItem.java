package model;

/**
 * A picture-and-title tile, such as those of the History and Know-about grids.
 */
public class HistoryItem {
    public int imageRes;
    public int title;

    public HistoryItem(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
