// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// builds transport clients for a context and store settings.
package transport;

import android.content.Context;

public class ClientFactory {
    public final Context context;
    public final StoreConfig config;

    public ClientFactory(Context context, StoreConfig config) {
        this.context = context;
        this.config = config;
    }
}
