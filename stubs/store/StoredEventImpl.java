// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// an event as the store keeps it.
package store;

import events.EventContext;
import events.EventData;

public class StoredEventImpl implements StoredEvent {
    private final long id;
    private final EventContext context;
    private final EventData event;

    public StoredEventImpl(long id, EventContext context, EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventContext getContext() {
        return context;
    }

    @Override
    public EventData getEvent() {
        return event;
    }
}
