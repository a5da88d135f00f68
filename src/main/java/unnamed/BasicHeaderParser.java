/*
 * Parses one header line into a name-value header: skips leading whitespace, reads the name up to
 * a colon, checks that colon, then trims the rest as the value. Any failure, including its own
 * parse exception, leaves through a generic rethrow, so checked exceptions escape without a throws
 * clause.
 */
package unnamed;

import java.util.Objects;

public class BasicHeaderParser implements HeaderParserSpec {

    public static final BasicHeaderParser INSTANCE = new BasicHeaderParser();

    public static final CharPredicate COLON_DELIMITERS;

    public final HeaderLineParser parseHeader = PlainHeaderParser.INSTANCE;
    public final TokenParser tokenParser = TokenParser.INSTANCE;

    static {
        TokenParser.delimiters(' ', '\t');
        COLON_DELIMITERS = TokenParser.delimiters(':');
    }

    /**
     * Parses a "name: value" header line; fails when the colon is missing,
     * the name is empty or whitespace precedes the colon.
     */
    public HttpHeader parseHeader(final CharArrayBuf buf) {
        try {
            Objects.requireNonNull(buf, "Char array buffer");
            int length = buf.length;
            ParseCursor cursor = new BoundedParseCursor(0, length);
            TokenParser tokenParser = this.tokenParser;
            tokenParser.skipWhiteSpace(buf, cursor);
            String name = tokenParser.parseToken(buf, cursor, COLON_DELIMITERS);
            int pos = cursor.pos;
            // pos still at lowerBound means nothing at all was consumed, so the line is rejected.
            if (pos != cursor.lowerBound) {
                int upperBound = cursor.upperBound;
                // pos at upperBound means the buffer ended before any colon was found.
                if (pos != upperBound && buf.array[pos] == ':' && !CommonUtils.isEmpty(name)) {
                    int previous = cursor.pos - 1;
                    // Whitespace right before the colon, as in "Accept : text", makes the line
                    // invalid.
                    if (!TokenParser.isWhitespace(buf.array[previous])) {
                        // The value is everything after the colon up to the end of the buffer,
                        // with surrounding whitespace trimmed.
                        String value = buf.substring(cursor.pos + 1, upperBound).trim();
                        // For "Accept:  text/plain " the name is Accept, pos sits on the colon,
                        // and the value becomes "text/plain".
                        return new NameValueHeader(name, value);
                    }
                }
            }
            int upperBound = cursor.upperBound;
            int currentPos = cursor.pos;
            int lowerBound = cursor.lowerBound;
            // The exception carries both bounds and the failing position for error reporting.
            throw new HeaderParseException("Invalid header", buf, lowerBound, upperBound, currentPos);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method
     * declaring none; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
