// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the order of pack statuses; 4 completed, 5 failed and 6 canceled are final.
package assetpacks;

public class StatusUtil {
    public static boolean isFinal(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    /** An update is stale when the stored status is already final and the update differs. */
    public static boolean isStale(int stored, int update) {
        return isFinal(stored) && stored != update;
    }
}
