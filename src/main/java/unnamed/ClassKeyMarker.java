/*
 * A key marker with no state: every ClassKeyMarker equals every other one and all share one hash
 * code, derived from the class object.
 */
package unnamed;

import java.util.Arrays;

public final class ClassKeyMarker implements Defaults2 {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj instanceof ClassKeyMarker;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{ClassKeyMarker.class});
    }
}
