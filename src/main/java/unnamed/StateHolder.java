package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Abstract base that holds a map and an insertion-ordered set. It also offers a helper that closes
 * an object only when it is Closeable, logging any IOException instead of throwing it.
 */
public abstract class StateHolder {
    public final HashMap map = new HashMap();
    public final LinkedHashSet set = new LinkedHashSet();

    public static void closeQuietly(Object closeable) {
        // Null and non-Closeable arguments are ignored without error.
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                ConversionErrors.logError(e);
            }
        }
    }

    /**
     * Empty here; the shared map and set are not touched.
     */
    public void clear() {
    }
}
