/*
 * Rejects an empty password at construction through ArgumentChecks; savedInstanceState is never
 * read.
 */
package unnamed;

import android.os.Bundle;

public final class EmptyPasswordGuard extends Preconditions {
    public EmptyPasswordGuard(String password, Bundle savedInstanceState) {
        if (!(password.length() > 0)) {
            ArgumentChecks.checkArgument("password should not be empty");
            // If checkArgument returns normally, throw null raises a NullPointerException.
            throw null;
        }
    }
}
