package unnamed;

/**
 * Static joiners that the shrinker had merged into one class: selections for the app's queries
 * and URL paths for the GIS SDK fragment.
 */
public final class SqlQuery {

    private SqlQuery() {
    }

    /** {@code prefix + value}, a selection such as {@code "id_anlage_sambesi = 4"}. */
    public static String j(int value, String prefix) {
        // The value comes first, then the prefix. For example, j(4, "id_anlage_sambesi = ") gives
        // the selection above.
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** Appends {@code path} to {@code url}. */
    public static String joinPath(String url, String path) {
        // Any separator between the parts has to come from url or path.
        return StringUtils2.concat(url, path);
    }

    /** The two parts one after the other. */
    public static String concat(String first, String second) {
        return StringUtils2.concat(first, second);
    }
}
