// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// an event as the store keeps it.
package store;

import events.EventContext;
import events.EventData;

public interface StoredEvent {
    long getId();

    EventContext getContext();

    EventData getEvent();
}
