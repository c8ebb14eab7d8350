// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the sessions of asset-pack downloads, the service to acknowledge them to, and the listener.
package assetpacks;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class SessionManager {
    public interface Service {
        void acknowledgePack(int sessionId, String packName);

        void acknowledgeSession(int sessionId);

        void acknowledgePacks(List<String> packNames);
    }

    public interface Listener {
        void onPackFinished(String packName);
    }

    public static class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "SessionManager", String.format(format, args));
        }
    }

    public static final Logger logger = new Logger();

    public final Map<Integer, SessionState> sessions = new ConcurrentHashMap<>();
    public final AtomicReference<Service> serviceRef = new AtomicReference<>();
    public final Listener listener;
    private final Executor executor;

    public SessionManager(Service service, Listener listener, Executor executor) {
        serviceRef.set(service);
        this.listener = listener;
        this.executor = executor;
    }

    public void execute(Runnable work) {
        executor.execute(work);
    }

    public SessionState getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    /** The first pack the bundle names. */
    public static String getPackName(Bundle bundle) {
        return bundle.getStringArrayList("pack_names").get(0);
    }
}
