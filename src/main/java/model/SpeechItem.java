package model;

/**
 * A volume of the Speeches grid: cover, title and PDF link.
 */
public class SpeechItem extends AboutItem2 {
    public SpeechItem(int imageRes, int title, String url) {
        super(imageRes, title, url);
    }
}
