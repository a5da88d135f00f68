package unnamed;

/**
 * A string helper of the GIS SDK: appends two more parts to a builder and returns the text.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String appendToString(StringBuilder builder, String text, Object value) {
        // String.valueOf turns a null value into "null".
        return MessageFormatter.appendString(builder, text, String.valueOf(value));
    }
}
