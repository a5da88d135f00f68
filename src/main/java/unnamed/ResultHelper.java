/*
 * Pulls the exception out of a result object: a FailedResult gives its stored exception, and
 * anything else, including null, gives null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultHelper implements Serializable {
    public static final Throwable exceptionOf(Object result) {
        return result instanceof FailedResult ? ((FailedResult)result).exception : null;
    }
}
