package model;

/**
 * A card of the Home cards row: title, background, two lines of text and its place label.
 */
public class CardItem {
    public int title;
    public int background;
    public String header;
    public String subHeader;
    public String cardNumber;

    public CardItem(int title, int background, String header, String subHeader, String cardNumber) {
        this.title = title;
        this.background = background;
        this.header = header;
        this.subHeader = subHeader;
        this.cardNumber = cardNumber;
    }
}
