/*
 * Gives IntPair a named type; the two ints pass straight to IntPair.
 */
package unnamed;

public final class ParseCursor extends IntPair {
    public ParseCursor(int i, int i2) {
        super(i, i2);
    }
}
