package unnamed;

import android.database.sqlite.SQLiteStatement;

/** Statement and selection helpers of the document DAO, as the shrinker had outlined them. */
public final class Outline {

    private Outline() {
    }

    /** Binds {@code value} at {@code index} of the statement and returns a new, empty builder. */
    public static StringBuilder bindThenBuilder(SQLiteStatement statement, int index, String value) {
        // Only delegates. The value is bound on the statement passed in, so callers go on with
        // that same statement.
        return MessageFormatter.bindAndStartBuilder(statement, index, value);
    }

    /** {@code prefix + value}, a selection such as {@code "id_dokument = 5"}. */
    public static String withPrefix(long value, String prefix) {
        // The prefix is the second argument but comes first in the result.
        return MessageFormatter.formatIdClause(value, prefix);
    }
}
