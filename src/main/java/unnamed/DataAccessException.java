/*
 * Final AppException subtype, built from a message and optionally an underlying cause.
 */
package unnamed;

public final class DataAccessException extends AppException {
    public DataAccessException(final String message) {
        super(message);
    }
    
    public DataAccessException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
