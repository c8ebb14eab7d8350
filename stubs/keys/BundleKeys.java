// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the keys of an asset-pack session bundle.
package keys;

public class BundleKeys {
    public static String packKey(String key, String packName) {
        return key + ":" + packName;
    }

    public static String sliceKey(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }
}
