package model;

/** One fact's text. */
public class Fact {
    public String text;
}
