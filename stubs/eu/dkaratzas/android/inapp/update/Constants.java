// Stand-in for the in-app update helper (eu.dkaratzas, not served).
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public static final int UPDATE_ERROR_START_APP_UPDATE = 100;

    public enum UpdateMode {
        FLEXIBLE, IMMEDIATE
    }
}
