// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// receives a task's outcome, once.
package tasks;

import results.Payload;

public class ResultSink {
    private Payload result;
    private Exception exception;

    public void setResult(Payload result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
