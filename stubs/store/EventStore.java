// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the SQLite store of events waiting to be sent: tables transport_contexts(_id, backend_name),
// events and event_metadata(event_id, name, value).
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import events.EventContext;

public class EventStore {

    public interface EventQuery {
        Object queryEvents(Object database);
    }

    public interface CursorFunction<T> {
        T apply(Cursor cursor);
    }

    public static class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class Config {
        private final int queryLimit;

        public Config(int queryLimit) {
            this.queryLimit = queryLimit;
        }

        public int queryLimit() {
            return queryLimit;
        }
    }

    public final Config config;

    public EventStore(int queryLimit) {
        config = new Config(queryLimit);
    }

    /** The row id of the context's backend, or null when the store has none. */
    public Long getContextId(SQLiteDatabase db, EventContext context) {
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{context.backendName}, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public static <T> T withCursor(Cursor cursor, CursorFunction<T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
