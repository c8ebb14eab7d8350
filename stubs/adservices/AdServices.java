// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the ad services' shared utilities.
package adservices;

import com.google.android.gms.ads.internal.util.h_2;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final h_2 utils = new h_2();
}
