// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// reads event_metadata rows (event_id, name, value) into each event's set of metadata.
package cursors;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import store.EventStore;

public class MetadataRowReader implements EventStore.CursorFunction<Object> {
    private final Map<Long, Set<EventStore.Metadata>> metadata;

    public MetadataRowReader(Map<Long, Set<EventStore.Metadata>> metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
