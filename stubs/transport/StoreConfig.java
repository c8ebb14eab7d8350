// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the event store's settings.
package transport;

public class StoreConfig {
}
