package model;

/**
 * A gallery category tile: picture and title.
 */
public class AboutItem3 extends HistoryItem {
    public AboutItem3(int imageRes, int title) {
        super(imageRes, title);
    }
}
