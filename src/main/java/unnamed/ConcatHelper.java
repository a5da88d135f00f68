package unnamed;

/** A string joiner as the shrinker had outlined it. */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    /** {@code prefix + value}, such as {@code "/json/BestatigungChecklisten?anlageid=3"}. */
    public static String concat(int value, String prefix) {
        // The value comes first and the prefix second, the reverse of their order in the result.
        return MessageFormatter.formatIdClause(value, prefix);
    }
}
