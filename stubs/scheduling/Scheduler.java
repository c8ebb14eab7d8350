// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// runs scheduled work.
package scheduling;

public interface Scheduler {
    void schedule(Runnable work);
}
