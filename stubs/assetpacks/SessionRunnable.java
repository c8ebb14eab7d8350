// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// follow-up work for a session; action 1 closes a finished session.
package assetpacks;

public class SessionRunnable implements Runnable {
    private final SessionManager manager;
    private final int sessionId;
    private final int action;

    public SessionRunnable(SessionManager manager, int sessionId, int action) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 1) {
            manager.sessions.remove(sessionId);
        }
    }
}
