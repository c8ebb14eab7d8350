// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the result a task completes with.
package results;

public class Payload {
}
