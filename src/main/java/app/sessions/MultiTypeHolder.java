/*
 * One class plays several unrelated roles: SQL argument binder, key holder, provider of a client
 * factory, event query, session update handler and result callback. Each role's constructor stores
 * its two inputs in the untyped primary and secondary fields, and the matching method casts them
 * back, so each method expects an instance built by its own role's constructor; a mismatched
 * pairing fails on the casts. The int constructor instead fills the pair with a concurrent map and
 * either an AtomicInteger or a ReferenceQueue.
 */
package app.sessions;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.AdPreferences;

import tasks.ResultSink;

import keys.BundleKeys;

import assetpacks.ChunkInfo;
import assetpacks.IntentState;
import assetpacks.PackState;
import assetpacks.SessionCallable;
import assetpacks.SessionManager;
import assetpacks.SessionRunnable;
import assetpacks.SessionState;
import assetpacks.StatusUtil;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import transport.ClientFactory;
import transport.StoreConfig;

import store.EventStore;
import store.StoredEvent;
import store.StoredEventImpl;

import adcache.KeyCallback;

import cursors.EventRowReader;
import cursors.MetadataRowReader;

import di.ValueProvider;

import events.EventContext;
import events.EventData;

import results.Payload;

import sqlite.StatementProgram;

public final class MultiTypeHolder implements SqlBindable, ValueProvider, EventStore.EventQuery, KeyCallback, SessionCallable {
    public Object primary;
    public Object secondary;

    /**
     * Any value but 5 gives a default map and an AtomicInteger starting at 0; 5 gives a map with
     * capacity 16, load factor 0.75 and concurrency level 10, paired with a ReferenceQueue. The
     * argument itself is not stored.
     */
    public MultiTypeHolder(int primary) {
        if (primary != 5) {
            this.primary = new ConcurrentHashMap<>();
            this.secondary = new AtomicInteger(0);
        } else {
            this.primary = new ConcurrentHashMap<>(16, 0.75f, 10);
            this.secondary = new ReferenceQueue();
        }
    }

    @Override
    public void bindArgs(final SqlStatement sqLiteStatement) {
        // secondary holds the Object[] from the (String, Object[]) constructor; a null array binds
        // nothing.
        Object[] currentArray = (Object[]) MultiTypeHolder.this.secondary;
        if (currentArray != null) {
            int currentIndex = 0;

            for (int currentLength = currentArray.length; currentIndex < currentLength; currentIndex++) {
                Object current = currentArray[currentIndex];
                // SQLite parameters are 1-based, so args {null, 7, "x"} bind null at 1, long 7 at
                // 2 and string "x" at 3.
                final int position = currentIndex + 1;
                if (current == null) {
                    ((StatementProgram) sqLiteStatement).statement.bindNull(position);
                } else if (current instanceof byte[]) {
                    ((StatementProgram) sqLiteStatement).statement.bindBlob(position, (byte[]) current);
                } else if (current instanceof Float) {
                    ((StatementProgram) sqLiteStatement).statement.bindDouble(position, (Float) current);
                } else if (current instanceof Double) {
                    ((StatementProgram) sqLiteStatement).statement.bindDouble(position, (Double) current);
                } else if (current instanceof Long) {
                    ((StatementProgram) sqLiteStatement).statement.bindLong(position, (Long) current);
                } else if (current instanceof Integer) {
                    ((StatementProgram) sqLiteStatement).statement.bindLong(position, (Integer) current);
                } else if (current instanceof Short) {
                    ((StatementProgram) sqLiteStatement).statement.bindLong(position, (Short) current);
                } else if (current instanceof Byte) {
                    ((StatementProgram) sqLiteStatement).statement.bindLong(position, (Byte) current);
                } else if (current instanceof String) {
                    ((StatementProgram) sqLiteStatement).statement.bindString(position, (String) current);
                } else {
                    // Boolean is the last accepted type and binds as 1 or 0; any other type stops
                    // with an exception naming the value and position, after earlier positions are
                    // already bound.
                    if (!(current instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + current + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    ((StatementProgram) sqLiteStatement).statement.bindLong(position, (Boolean) current ? 1L : 0L);
                }
            }
        }

    }

    @Override
    public String getKey() {
        // primary is the String from one of the String-taking constructors: the SQL text or the
        // strategy.
        return (String) this.primary;
    }

    @Override
    public void removeEntry(String dfpKey) {
        // Uses the Context and String stored by the (Context, String) constructor together with
        // the given key.
        AdPreferences.removeKey((Context) MultiTypeHolder.this.secondary, (String) MultiTypeHolder.this.primary, dfpKey);
    }

    @Override
    public Object handleSessionUpdate() {

        SessionManager manager = (SessionManager) MultiTypeHolder.this.primary;
        Bundle bundle = (Bundle) MultiTypeHolder.this.secondary;
        Objects.requireNonNull(manager);
        // A missing "session_id" reads as 0 and is rejected.
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return Boolean.FALSE;
        }

        // A known id updates its stored SessionState; an unknown id builds one from the bundle and
        // registers it.
        if (manager.sessions.containsKey(sessionId)) {
            // Updating an existing session
            SessionState session = manager.getSession(sessionId);
            // Status is read under a key scoped to the session's pack name.
            int status = bundle.getInt(BundleKeys.packKey("status", session.packState.packName));
            // A stale update leaves the stored status as it was; the switch acts on that old
            // status, with 4 acknowledging the pack, 5 the session and 6 the pack name as a
            // one-item list, and any other status only logs.
            if (StatusUtil.isStale(session.packState.status, status)) {
                SessionManager.logger.log(3,
                        "Found stale update for session %s with status %d.",
                        new Object[]{sessionId, session.packState.status});
                String moduleName = session.packState.packName;
                switch (session.packState.status) {
                    case 4:
                        manager.serviceRef.get().acknowledgePack(sessionId, moduleName);
                        break;
                    case 5:
                        manager.serviceRef.get().acknowledgeSession(sessionId);
                        break;
                    case 6:
                        manager.serviceRef.get().acknowledgePacks(Arrays.asList(moduleName));
                        break;
                }
            } else {
                // A non-stale update overwrites the stored status before the final check.
                session.packState.status = status;
                if (StatusUtil.isFinal(status)) {
                    // A final status schedules a SessionRunnable for this session with argument 1
                    // on the manager and reports the pack name to the listener.
                    manager.execute(new SessionRunnable(manager, sessionId, 1));
                    manager.listener.onPackFinished(session.packState.packName);
                } else {
                    // Updating a session which is still in progress, updating
                    // SessionState with new chunks information.
                    List<ChunkInfo> packChunks = session.packState.chunks;
                    int length = packChunks.size();
                    for (int i = 0; i < length; i++) {
                        ChunkInfo chunkState = packChunks.get(i);
                        List<Intent> intents =
                                bundle.getParcelableArrayList(
                                        BundleKeys.sliceKey(
                                                "chunk_intents",
                                                session.packState.packName,
                                                chunkState.sliceId));
                        if (intents != null) {
                            // Position k of the bundle's intent list is matched to position k of
                            // the chunk's intent states, so both lists must line up; an intent
                            // counts only when it carries data, and this loop only ever sets flags
                            // to true.
                            for (int k = 0; k < intents.size(); k++) {
                                if (intents.get(k) != null && intents.get(k).getData() != null) {
                                    chunkState.intentStates.get(k).received = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Creating a new session.
            String packName = SessionManager.getPackName(bundle);
            long packVersion = bundle.getLong(BundleKeys.packKey("pack_version", packName));
            int status = bundle.getInt(BundleKeys.packKey("status", packName));
            long totalBytes =
                    bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
            ArrayList<ChunkInfo> chunks = new ArrayList<>();
            // A missing slice id list gives a pack with no chunks.
            for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                List<Intent> chunkIntents =
                        bundle.getParcelableArrayList(
                                BundleKeys.sliceKey(
                                        "chunk_intents",
                                        packName,
                                        sliceId));
                ArrayList<IntentState> extraIntentKeys = new ArrayList<>();
                for (Intent intent :
                        chunkIntents == null ? Collections.<Intent>emptyList() : chunkIntents) {
                    // Each intent position gets one IntentState recording whether that intent was
                    // non-null, keeping positions aligned with the update loop above.
                    extraIntentKeys.add(new IntentState(intent != null));
                }
                String uncompressedHash =
                        bundle.getString(
                                BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                long uncompressedSize =
                        bundle.getLong(
                                BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                int patchFormat =
                        bundle.getInt(
                                BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                // Patch and compression formats exclude each other: patch_format 2 gives
                // ChunkInfo(..., 0, 2) without reading a compression key, while a missing
                // patch_format (default 0) with compression_format 1 gives (..., 1, 0).
                if (patchFormat != 0) {
                    chunks.add(new ChunkInfo(sliceId, uncompressedHash, uncompressedSize, extraIntentKeys, 0, patchFormat));
                } else {
                    int compressionFormat =
                            bundle.getInt(
                                    BundleKeys.sliceKey(
                                            "compression_format", packName, sliceId),
                                    0);
                    chunks.add(new ChunkInfo(sliceId, uncompressedHash, uncompressedSize, extraIntentKeys, compressionFormat, 0));
                }
            }

            // Numeric keys missing from the bundle read as 0 for version, status, total bytes and
            // app version code.
            PackState packState = new PackState(packName, packVersion, status, totalBytes, chunks);
            SessionState state =
                    new SessionState(
                            sessionId, bundle.getInt("app_version_code"), packState);
            manager.sessions.put(sessionId, state);
        }
        // TRUE is returned for every nonzero id, including stale updates that changed nothing.
        return Boolean.TRUE;
    }


    @Override
    public Object queryEvents(Object sqLiteDatabase) {
        // The store and context come from the (EventStore, EventContext) constructor; the database
        // arrives untyped and is cast.
        EventStore store = (EventStore) MultiTypeHolder.this.primary;
        EventContext backendName = (EventContext) MultiTypeHolder.this.secondary;
        SQLiteDatabase db = (SQLiteDatabase) sqLiteDatabase;

        Objects.requireNonNull(store);
        final List<StoredEvent> events = new ArrayList();
        Long contextId = store.getContextId(db, backendName);
        // Without a stored context id the event list stays empty and only the metadata step below
        // runs.
        if (contextId != null) {
            // Rows are capped at the store's configured query limit and read into events by
            // EventRowReader.
            EventStore.withCursor(
                    db.query(
                            "events",
                            new String[]{
                                    "_id",
                                    "transport_name",
                                    "timestamp_ms",
                                    "uptime_ms",
                                    "payload_encoding",
                                    "payload",
                                    "code",
                                    "inline"},
                            "context_id = ?",
                            new String[]{contextId.toString()},
                            null,
                            null,
                            null,
                            String.valueOf(store.config.queryLimit())),
                    new EventRowReader(
                            store,
                            events,
                            backendName));
        }

        Map<Long, Set<EventStore.Metadata>> eventIdsToMetadata = new HashMap();
        // Builds the id list inline; ids 4, 7 and 9 give "event_id IN (4,7,9)", with commas only
        // between items.
        StringBuilder eventIdsString = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            eventIdsString.append(events.get(i).getId());
            if (i < events.size() - 1) {
                eventIdsString.append(',');
            }
        }
        eventIdsString.append(')');

        // MetadataRowReader is given the map to fill from the metadata rows of these events.
        EventStore.withCursor(
                db.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value",},
                        eventIdsString.toString(),
                        null /* selectionArgs */,
                        null /* groupBy */,
                        null /* having */,
                        null /* orderBy */),
                new MetadataRowReader(
                        eventIdsToMetadata));

        // A ListIterator replaces each event in place, keeping list order and size; events without
        // metadata stay as read.
        ListIterator<StoredEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent persistedEvent = iterator.next();
            if (!eventIdsToMetadata.containsKey(persistedEvent.getId())) {
                continue;
            }

            EventData.Builder builder =
                    persistedEvent.getEvent().toBuilder();
            for (EventStore.Metadata entry : eventIdsToMetadata.get(persistedEvent.getId())) {
                builder.addMetadata(entry.key, entry.value);
            }

            // The rebuilt event keeps its id and context and carries all of its metadata entries.
            iterator.set(new StoredEventImpl(
                    persistedEvent.getId(),
                    persistedEvent.getContext(),
                    builder.build()));

        }


        return events;
    }

    public void onFailure(Exception exception) {
        // Built by the (ResultSink, Payload) constructor; a non-null exception fails the sink, and
        // null completes it with the stored payload.
        ResultSink sink = (ResultSink) MultiTypeHolder.this.primary;
        Payload payload = (Payload) MultiTypeHolder.this.secondary;
        if (exception != null) {
            sink.setException(exception);
        } else {
            sink.setResult(payload);
        }
    }


    @Override
    public Object get() {
        // Both providers are resolved on every call, so each get builds a new ClientFactory from
        // their current values.
        Context context =
                (Context) ((ValueProvider) this.primary).get();
        Object storeConfig = ((ValueProvider) this.secondary)
                .get();
        return  new ClientFactory(
                context, (StoreConfig) storeConfig);
    }

    /**
     * Context goes to secondary and strategy to primary, the reverse of the argument order, as
     * getKey and removeEntry expect.
     */
    public MultiTypeHolder(Context context, String strategy) {
        this.secondary = context;
        this.primary = strategy;
    }

    public MultiTypeHolder(ResultSink sink, Payload payload) {
        this.primary = sink;
        this.secondary = payload;
    }

    public MultiTypeHolder(ValueProvider applicationContext, ValueProvider eventStoreConfig) {
        this.primary = applicationContext;
        this.secondary = eventStoreConfig;
    }

    /**
     * @param manager the session manager used in handleSessionUpdate
     * @param bundle the newly updated session
     */
    public MultiTypeHolder(SessionManager manager, Bundle bundle) {
        this.primary = manager;
        this.secondary = bundle;
    }


    public MultiTypeHolder(String s, Object[] args) {
        this.primary = s;
        // The args are kept for bindArgs.
        this.secondary = args;
    }

    public MultiTypeHolder(EventStore mydb, EventContext transportContext) {
        this.primary = mydb;
        this.secondary = transportContext;
    }


}
