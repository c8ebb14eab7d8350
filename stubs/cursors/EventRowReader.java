// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// reads event rows (_id, transport_name, ..., payload, ...) into stored events.
package cursors;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import events.EventContext;
import events.EventData;
import store.EventStore;
import store.StoredEvent;
import store.StoredEventImpl;

public class EventRowReader implements EventStore.CursorFunction<Object> {
    private final List<StoredEvent> events;
    private final EventContext context;

    public EventRowReader(EventStore store, List<StoredEvent> events, EventContext context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            EventData data = new EventData(cursor.getString(1), cursor.getBlob(5), new HashMap<>());
            events.add(new StoredEventImpl(cursor.getLong(0), context, data));
        }
        return null;
    }
}
