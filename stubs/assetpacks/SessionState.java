// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// one download session and its pack.
package assetpacks;

public class SessionState {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState packState;

    public SessionState(int sessionId, int appVersionCode, PackState packState) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.packState = packState;
    }
}
