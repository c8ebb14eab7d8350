package model;

/**
 * A volume of the Home volumes row: cover, title and PDF link.
 */
public class SecondaryItem extends AboutItem2 {
    public SecondaryItem(int imageRes, int title, String url) {
        super(imageRes, title, url);
    }
}
