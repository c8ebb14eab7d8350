package model;

/**
 * A tile of the Home places row: picture and title.
 */
public class PlaceItem extends HistoryItem {
    public PlaceItem(int imageRes, int title) {
        super(imageRes, title);
    }
}
