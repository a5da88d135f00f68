package unnamed;

/** Two text checks that the shrinker had merged into one class. */
public final class StringChecks {

    private StringChecks() {
    }

    /** Whether the text is null, "" or only white space. */
    public static boolean isBlank(CharSequence text) {
        // Delegates to StringUtils, so both classes always agree.
        return StringUtils.isBlank(text);
    }

    /** Whether the text is null or "". */
    public static boolean isEmpty(CharSequence text) {
        // Delegates to StringUtils, so both classes always agree.
        return StringUtils.isEmpty(text);
    }
}
