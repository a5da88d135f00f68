/*
 * Parses an HTTP response status line such as "HTTP/1.1 200 OK" into an EntityHolder carrying the
 * protocol version, status code and reason phrase. createMessage moves one cursor forward through
 * the buffer. It matches the line parser's protocol name followed by '/', reads the version
 * numbers, then exactly three status digits, and takes the remaining text as the reason phrase.
 * Any mismatch throws ParseException with the cursor bounds and the current position. A null
 * response factory is replaced by the default instance.
 */
package unnamed;

import java.util.Objects;

public class StatusLineResponseParser extends AbstractMessageParser
{
    private final ResponseFactory responseFactory;

    public StatusLineResponseParser(LineParser lineParser, ResponseFactory responseFactory, Settings2 settings)
    {
        super(settings, lineParser);
        this.responseFactory = responseFactory == null ? DefaultResponseFactory.INSTANCE : responseFactory;
    }


    @Override
    public HttpMessage createMessage(CharArrayBuffer charBuffer) throws ParseException
    {
        ProtocolVersion protocolVersion;
        int statusCode;
        BasicHeaderParser parser = (BasicHeaderParser) getLineParser();
        Objects.requireNonNull(charBuffer, "Char array buffer");
        CharArrayBuffer buffer = charBuffer;
        // The cursor starts at index 0, and its upper bound is taken from the buffer.
        ParseCursor cursor = new TokenCursor(0, buffer.b);

        TokenParser tokenParser = parser.tokenParser;
        tokenParser.skipWhiteSpace(buffer, cursor);
        final String protocol = parser.parseHeader.protocolName;
        final int protoLength = protocol.length();
        tokenParser.skipWhiteSpace(buffer, cursor);

        // long enough for HTTP/1.1?
        int i = cursor.pos + protoLength;
        // The variable i points at the expected '/'. Indices i to i+3 must exist to leave room for
        // something like "/1.1". "HTTP/1.1" passes (4 + 4 = 8, which is not above 8), while
        // "HTTP/1" fails (8 is greater than 6).
        if (i + 4 > cursor.upperBound)
        {
            throw new ParseException("Invalid protocol version", buffer, cursor.lowerBound, cursor.upperBound, cursor.pos);
        }

        boolean ok = true;

        // Compares the protocol name character by character and stops at the first mismatch.
        for (int j = 0; ok && (j < protoLength); j++)
        {
            ok = buffer.a[cursor.pos + j] == protocol.charAt(j);
        }
        if (ok)
        {
            ok = buffer.a[i] == '/';
        }
        if (!ok)
        {
            throw new ParseException("Invalid protocol version", buffer, cursor.lowerBound, cursor.upperBound, cursor.pos);
        }
        // Moves past the '/' so the major version is read next.
        cursor.setPos(i + 1);

        {
            ParserDelimiters delimiters = ParserDelimiters.INSTANCE;
            final int blocker = cursor.lowerBound;
            final int bound = cursor.upperBound;

            // Reads characters up to one of the major-version delimiters; text that is not a valid
            // int becomes a ParseException.
            String blockA = delimiters.tokenParser.parseToken(buffer, cursor, ParserDelimiters.majorDelimiters);
            final int major;
            try
            {
                major = Integer.parseInt(blockA);
            }
            catch (NumberFormatException e)
            {
                throw new ParseException("Invalid " + protocol + " major version number", buffer, blocker, bound, cursor.pos);
            }
            int minor;

            if (cursor.atEnd()
                    || buffer.a[cursor.pos] != '.')
            {
                minor = major;
            }
            else
            {
                // Skips the '.' before reading the minor version number.
                cursor.setPos(cursor.pos + 1);

                String blockB = delimiters.tokenParser.parseToken(buffer, cursor, ParserDelimiters.minorDelimiters);
                try
                {
                    minor = Integer.parseInt(blockB);
                }
                catch (NumberFormatException e)
                {
                    throw new ParseException("Invalid " + protocol + " minor version number", buffer, blocker, bound, cursor.pos);
                }
            }

            protocolVersion = MessageFormatter.createVersion(major, minor);
        }

        tokenParser.skipWhiteSpace(buffer, cursor);

        {
            statusCode = 0;
            // Exactly three digits are accumulated, so "404" builds 4, then 40, then 404. Because
            // only digits are accepted, statusCode always falls in 0..999.
            for (int digit = 1; digit <= 3; ++digit)
            {
                if (cursor.atEnd())
                {
                    final String s1 = "Status line contains invalid status code";
                    throw new ParseException(s1, buffer, cursor.lowerBound, cursor.upperBound, cursor.pos);
                }
                // This is the character's code, so subtracting '0' below gives its digit value.
                final int tmp = buffer.a[cursor.pos];
                if ((tmp < '0') || (tmp > '9'))
                {
                    final String s2 = "Status line contains invalid status code";
                    throw new ParseException(s2, buffer, cursor.lowerBound, cursor.upperBound, cursor.pos);
                }
                statusCode = statusCode * 10 + tmp - '0';
                cursor.setPos(cursor.pos + 1);
            }
            // A fourth character after the digits must be whitespace and is consumed, so "2000" or
            // "200x" is rejected. A line that ends right after the code is accepted.
            if (!cursor.atEnd())
            {
                if (!TokenParser.isWhitespace(buffer.a[cursor.pos]))
                {
                    final String s2 = "Status line contains invalid status code";
                    throw new ParseException(s2, buffer, cursor.lowerBound, cursor.upperBound, cursor.pos);
                }
                cursor.setPos(cursor.pos + 1);
            }
        }

        tokenParser.skipWhiteSpace(buffer, cursor);

        i = cursor.pos;

        // The reason phrase is read from the cursor position, after the whitespace skip, up to the
        // cursor's upper bound.
        String reasonPhrase = buffer.f(i, cursor.upperBound);

        ParcelReader.requireNonNegative(statusCode, "Status code");
        ProtocolVersion ver = protocolVersion;
        // If no version was produced, a fallback constant from ProtocolVersion is used instead.
        if (protocolVersion == null)
        {
            ver = ProtocolVersion.e;
        }
        final EntityHolder holder = new EntityHolder(statusCode, reasonPhrase);
        holder.setVersion(ver);
        return holder;
    }
}
