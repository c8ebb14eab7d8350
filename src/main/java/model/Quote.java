package model;

/** A quote and its author. */
public class Quote {
    public String text;
    public String author;
}
