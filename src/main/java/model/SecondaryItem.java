package model;

/**
 * A volume of the Home volumes row: cover, title and PDF link.
 */
public class SecondaryItem {
    public int imageRes;
    public int title;
    public String url;

    public SecondaryItem(int imageRes, int title, String url) {
        this.imageRes = imageRes;
        this.title = title;
        this.url = url;
    }
}
