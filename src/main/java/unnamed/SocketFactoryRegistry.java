package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The GIS SDK's registry of connection socket factories by scheme ("http", "https"), as its HTTP
 * client set-up fills it.
 */
public final class SocketFactoryRegistry {

    private final Map<String, Object> mFactories;

    public SocketFactoryRegistry(Map<String, ?> factories) {
        // Copied, so later changes to the caller's map do not reach the registry.
        mFactories = new HashMap<>(factories);
    }

    public Object lookup(String scheme) {
        // Lookup is in lower case, so keys must be stored lower case. A null scheme gives null.
        return scheme == null ? null : mFactories.get(scheme.toLowerCase(Locale.ROOT));
    }
}
