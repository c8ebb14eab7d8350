package app.sessions;

/**
 * Implementations supply a key and bind statement parameters, starting at position 1.
 */
public interface SqlBindable {
    String getKey();

    /**
     * Called to bind values to a statement before executing it.
     */
    void bindArgs(SqlStatement sqLiteStatement);

    /** A compiled statement whose parameters can be bound. */
    interface SqlStatement {
    }
}
