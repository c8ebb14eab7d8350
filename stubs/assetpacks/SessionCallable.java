// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// applies a session update.
package assetpacks;

public interface SessionCallable {
    Object handleSessionUpdate();
}
