package model;

/**
 * A book of the Home books row: cover, title and PDF link.
 */
public class BookItem {
    public int imageRes;
    public int title;
    public String url;

    public BookItem(int imageRes, int title, String url) {
        this.imageRes = imageRes;
        this.title = title;
        this.url = url;
    }
}
