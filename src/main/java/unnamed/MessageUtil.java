package unnamed;

/** A message joiner as the shrinker had outlined it. */
public final class MessageUtil {

    private MessageUtil() {
    }

    /** The object's text followed by {@code text}. */
    public static String concat(Object object, String text) {
        // String.valueOf turns a null object into the text "null".
        return StringUtils2.concat(String.valueOf(object), text);
    }
}
