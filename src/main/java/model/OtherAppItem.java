package model;

/**
 * One of the developer's other apps: icon, title resource and store package.
 */
public class OtherAppItem {
    public int imageRes;
    public int title;
    public String packageName;

    public OtherAppItem(int imageRes, int title, String packageName) {
        this.imageRes = imageRes;
        this.title = title;
        this.packageName = packageName;
    }
}
