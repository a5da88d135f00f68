package unnamed;

/** A URL joiner of the document sync, as the shrinker had outlined it. */
public final class QueryHelper {

    /**
     * Static helper only; no instances.
     */
    private QueryHelper() {
    }

    /** {@code prefix + value}, such as {@code "/json/AnlageKnotenDokumente?anlageid=3"}. */
    public static String buildQuery(int value, String prefix) {
        // formatIdClause takes value first, then prefix.
        return MessageFormatter.formatIdClause(value, prefix);
    }
}
