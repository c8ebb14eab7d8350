package model;

/**
 * A book of the Books grid, or of another PDF row: cover, title and PDF link.
 */
public class AboutItem2 {
    public int imageRes;
    public int title;
    public String url;

    public AboutItem2(int imageRes, int title, String url) {
        this.imageRes = imageRes;
        this.title = title;
        this.url = url;
    }
}
