/*
 * Builds a parse error message from a text, an optional error offset and an optional excerpt of
 * the query.
 */
package unnamed;

public final class ParseException extends AppException3 {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, LruCache queryObj, int start, int end, int errorOffset) {
        // A negative errorOffset omits the offset part. end is used as a length, so the excerpt
        // covers start to start + end and is added only for lengths under 1024.
        super(MessageFormatter.create(message)
                .append(errorOffset >= 0 ? StringUtils2.formatOffset(errorOffset, "; error at offset ") : "")
                .append(queryObj != null && end < 1024 ? ": <" + queryObj.subSequence(start, end + start) + ">" : "")
                .toString()
        );
    }
}
