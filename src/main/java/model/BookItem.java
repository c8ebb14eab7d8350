package model;

/**
 * A book of the Home books row: cover, title and PDF link.
 */
public class BookItem extends AboutItem2 {
    public BookItem(int imageRes, int title, String url) {
        super(imageRes, title, url);
    }
}
