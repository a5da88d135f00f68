/*
 * Supplies a fixed version string and a single registry instance created with the provider.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class VersionProvider implements VersionedRegistryProvider {
    public final NoOpHandler registry = new NoOpHandler();

    public VersionProvider() {
        new ConcurrentHashMap<>();
    }

    @Override
    public final String getVersion() {
        return "2.0.99";
    }

    @Override
    public final Registry getRegistry() {
        return this.registry;
    }
}
