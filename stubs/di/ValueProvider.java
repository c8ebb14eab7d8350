// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// provides a value on demand.
package di;

public interface ValueProvider {
    Object get();
}
