/*
 * Reads comma-separated fields from each line. readField takes one token up to a comma with the
 * shared TokenParser and steps the cursor past that comma when one is there. It returns null for a
 * field that Interpolator2.isBlank rejects.
 */
package unnamed;

import java.util.Iterator;

public final class DelimitedFieldTokenizer extends TokenizingIterator {
  public static final CharPredicate COMMA_DELIMITER = TokenParser.delimiters(',');
  public final TokenParser parser;

  public DelimitedFieldTokenizer(Iterator iterator) {
    super(iterator);
    this.parser = TokenParser.INSTANCE;

  }

  @Override
  public final Object readField(CharSequence line, ParseCursor cursor) {
    String field = parser.parseToken(line, cursor, COMMA_DELIMITER);
    // skip the comma that ends the field
    if (!cursor.atEnd() && line.charAt(cursor.pos) == ',') cursor.updatePos(cursor.pos + 1);
    return Interpolator2.isBlank(field) ? null : field;

  }
}
