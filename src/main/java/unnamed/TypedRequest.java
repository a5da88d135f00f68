/*
 * Request whose constructor rejects an empty type through ArgumentChecks.fail, and a null type
 * fails when length() is called.
 */
package unnamed;

import android.os.Bundle;

/** Request that requires a non-empty type. */
public class TypedRequest extends BaseRequest {

    public TypedRequest(final String type, final Bundle arguments) {
        if (type.length() <= 0) {
            ArgumentChecks.fail("type should not be empty");
            throw null;
        }
    }
}
