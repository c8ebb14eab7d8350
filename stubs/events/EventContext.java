// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the backend an event is sent to.
package events;

public class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
