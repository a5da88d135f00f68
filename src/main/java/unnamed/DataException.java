/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class DataException extends Exception {
    public DataException(String str) {
        super(str);
    }

    public DataException(String str, Throwable th) {
        super(str, th);
    }
}
