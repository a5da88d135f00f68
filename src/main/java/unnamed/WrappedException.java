/*
 * An AppException that carries a message and a cause, both passed unchanged to the superclass.
 */
package unnamed;

public final class WrappedException extends AppException {
    public WrappedException(String s, Throwable t) {
        super(s, t);
    }
}
