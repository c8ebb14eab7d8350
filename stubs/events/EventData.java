// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// a stored event: its transport, payload and metadata.
package events;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EventData {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventData(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private final EventData from;
        private final Map<String, String> metadata;

        Builder(EventData from) {
            this.from = from;
            this.metadata = new HashMap<>(from.metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventData build() {
            return new EventData(from.transportName, from.payload, metadata);
        }
    }
}
