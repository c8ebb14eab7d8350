package model;

/** One of the vows: its number and text. */
public class VowItem {
    public String id;
    public String vow;
}
