// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the name of an event payload's encoding.
package encoding;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
