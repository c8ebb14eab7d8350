// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// removes a stored entry by key.
package adcache;

public interface KeyCallback {
    void removeEntry(String key);
}
