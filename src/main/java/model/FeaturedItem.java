package model;

/**
 * A tile of the Home gallery row: picture and title.
 */
public class FeaturedItem {
    public int imageRes;
    public int title;

    public FeaturedItem(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
