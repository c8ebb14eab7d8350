package model;

/**
 * A tile of the Home places row: picture and title.
 */
public class PlaceItem {
    public int imageRes;
    public int title;

    public PlaceItem(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
