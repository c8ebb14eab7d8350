// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// a statement to bind arguments to, holding a real SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

import app.sessions.SqlBindable;

public class StatementProgram implements SqlBindable.SqlStatement {
    public final SQLiteStatement statement;

    public StatementProgram(SQLiteStatement statement) {
        this.statement = statement;
    }
}
