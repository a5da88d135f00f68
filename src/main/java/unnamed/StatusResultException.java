/*
 * Exception that carries a Status, passed straight to StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultException
        extends StatusException {
    public StatusResultException(final Status status) {
        super(status);
    }
}
