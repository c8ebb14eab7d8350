package model;

/**
 * A gallery category tile: picture and title.
 */
public class AboutItem3 {
    public int imageRes;
    public int title;

    public AboutItem3(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
