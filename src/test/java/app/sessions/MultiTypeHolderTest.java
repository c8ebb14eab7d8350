/*
 * Exercises three uses of MultiTypeHolder, each picked by its constructor arguments. The first
 * binds an argument array to a compiled SQLite statement. The second applies asset-pack session
 * update bundles to a SessionManager. The third reads one transport context's stored events with
 * their metadata. The db field is a fresh in-memory database for each test instance, so the tables
 * one test creates never meet another's. update builds bundles in a keyed layout: status per pack,
 * slice ids per pack, and chunk intents keyed by pack and slice.
 */
package app.sessions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import assetpacks.SessionManager;
import assetpacks.SessionState;
import events.EventContext;
import sqlite.StatementProgram;
import store.EventStore;
import store.StoredEvent;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {

    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Test
    public void bindArgsBindsEachSupportedTypeAndRefusesOthers() {
        // The columns have no declared type, so SQLite keeps each bound value's storage class.
        // That lets the reads below tell nulls, integers, reals, text and blobs apart.
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        // Ten values, one for each supported Java type: null, byte array, float, double, long,
        // int, short, byte, String and boolean. Each must land in the column with the same index.
        new MultiTypeHolder("sql", new Object[]{null, new byte[]{7}, 1.5f, 2.5, 3L, 4, (short) 5, (byte) 6, "text", true})
                .bindArgs(new StatementProgram(insert));
        insert.executeInsert();
        try (Cursor row = db.rawQuery("SELECT * FROM t", null)) {
            row.moveToFirst();
            assertTrue(row.isNull(0));
            assertArrayEquals(new byte[]{7}, row.getBlob(1));
            // 1.5f and 2.5 are exact in binary, so a zero delta holds even though the float is
            // read back as a double.
            assertEquals(1.5, row.getDouble(2), 0);
            assertEquals(2.5, row.getDouble(3), 0);
            assertEquals(3, row.getLong(4));
            assertEquals(4, row.getLong(5));
            assertEquals(5, row.getLong(6));
            assertEquals(6, row.getLong(7));
            assertEquals("text", row.getString(8));
            // true is stored as the integer 1.
            assertEquals(1, row.getLong(9));
        }
        // A value of any other type, here a plain Object, must make bindArgs throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new MultiTypeHolder("sql", new Object[]{new Object()}).bindArgs(new StatementProgram(insert)));
    }

    /**
     * Builds an update for session 7 with one pack, "pack", and one slice, "s1". The chunk intent
     * list may contain nulls, and the test expects one intent state per entry in order.
     */
    private static Bundle update(int status, Intent... chunkIntents) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", 7);
        bundle.putStringArrayList("pack_names", new ArrayList<>(Arrays.asList("pack")));
        bundle.putInt("status:pack", status);
        bundle.putStringArrayList("slice_ids:pack", new ArrayList<>(Arrays.asList("s1")));
        bundle.putParcelableArrayList("chunk_intents:pack:s1", new ArrayList<>(Arrays.asList(chunkIntents)));
        return bundle;
    }

    @Test
    public void handleSessionUpdateCreatesThenUpdatesAndFinishesASession() {
        List<String> finished = new ArrayList<>();
        // The manager gets a null first argument and a callback that records finished pack names.
        // Runnable::run runs each task inline, so every state change is visible as soon as
        // handleSessionUpdate returns.
        SessionManager manager = new SessionManager(null, finished::add, Runnable::run);

        // An empty bundle carries no session id, so handleSessionUpdate returns FALSE.
        assertEquals(Boolean.FALSE, new MultiTypeHolder(manager, new Bundle()).handleSessionUpdate());
        // Status 2 with intents [Intent, null] creates session 7. The non-null entry marks chunk
        // 0's first intent as received, while the null entry leaves the second one unreceived.
        assertEquals(Boolean.TRUE, new MultiTypeHolder(manager, update(2, new Intent(), null)).handleSessionUpdate());
        SessionState session = manager.getSession(7);
        assertEquals(2, session.packState.status);
        assertTrue(session.packState.chunks.get(0).intentStates.get(0).received);
        assertFalse(session.packState.chunks.get(0).intentStates.get(1).received);

        // A later bundle for session 7 changes the same state object in place: status becomes 3,
        // and the second intent, now present with a data URI, is marked received.
        new MultiTypeHolder(manager, update(3, null, new Intent().setData(Uri.parse("file:///chunk")))).handleSessionUpdate();
        assertEquals(3, session.packState.status);
        assertTrue(session.packState.chunks.get(0).intentStates.get(1).received);

        // Status 4 with no chunk intents ends the session. The pack name reaches the finished
        // callback and the manager no longer holds session 7.
        new MultiTypeHolder(manager, update(4)).handleSessionUpdate();
        assertEquals(Arrays.asList("pack"), finished);
        assertNull(manager.getSession(7));
    }

    @Test
    public void queryEventsReadsTheContextsEventsWithTheirMetadata() {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, inline INTEGER)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        // Two contexts with three events between them, so the query has to select by the context's
        // backend name "cct".
        long context = insert("transport_contexts", "backend_name", "cct");
        long other = insert("transport_contexts", "backend_name", "other");
        long first = insertEvent(context, "first");
        long second = insertEvent(context, "second");
        insertEvent(other, "elsewhere");
        ContentValues metadata = new ContentValues();
        metadata.put("event_id", second);
        metadata.put("name", "country");
        metadata.put("value", "in");
        db.insert("event_metadata", null, metadata);

        // The result is cast to a list of stored events. It must hold only the two "cct" events,
        // ordered by id, with "elsewhere" left out. Metadata rows join by event id, so the first
        // event's map is empty and the second's maps country to "in".
        @SuppressWarnings("unchecked")
        List<StoredEvent> events = (List<StoredEvent>) new MultiTypeHolder(new EventStore(10), new EventContext("cct")).queryEvents(db);
        assertEquals(2, events.size());
        assertEquals(first, events.get(0).getId());
        assertEquals("first", events.get(0).getEvent().transportName);
        assertTrue(events.get(0).getEvent().metadata.isEmpty());
        assertEquals(second, events.get(1).getId());
        assertEquals("in", events.get(1).getEvent().metadata.get("country"));
    }

    private long insert(String table, String column, String value) {
        ContentValues row = new ContentValues();
        row.put(column, value);
        return db.insert(table, null, row);
    }

    /**
     * Only the context, the transport name and a one-byte payload are set; every other event
     * column stays NULL. The returned id is the one db.insert gives back, which is -1 on failure.
     */
    private long insertEvent(long context, String transport) {
        ContentValues row = new ContentValues();
        row.put("context_id", context);
        row.put("transport_name", transport);
        row.put("payload", new byte[]{1});
        return db.insert("events", null, row);
    }
}
