package model;

/**
 * A tile of the Home quotes row: background and label.
 */
public class QuoteItem {
    public int background;
    public int text;

    public QuoteItem(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
