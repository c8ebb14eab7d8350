// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// whether a chunk's intent has arrived.
package assetpacks;

public class IntentState {
    public boolean received;

    public IntentState(boolean received) {
        this.received = received;
    }
}
