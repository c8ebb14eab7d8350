package model;

/**
 * A volume of the Speeches grid: cover, title and PDF link.
 */
public class SpeechItem {
    public int imageRes;
    public int title;
    public String url;

    public SpeechItem(int imageRes, int title, String url) {
        this.imageRes = imageRes;
        this.title = title;
        this.url = url;
    }
}
