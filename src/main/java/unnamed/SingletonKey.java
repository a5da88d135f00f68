/*
 * Makes all instances equal and gives them one shared hash, built from the class object.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements Defaults2 {
    public final boolean equals(Object object) {
        return object instanceof SingletonKey;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
