package model;

/** A view on his work and its author. */
public class BabasahebItem {
    public String text;
    public String author;
}
