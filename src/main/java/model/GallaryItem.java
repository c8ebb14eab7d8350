package model;

import java.io.Serializable;

/** One image of a gallery category: its file name on the gallery server. */
public class GallaryItem implements Serializable {
    public String fileName;
}
