/*
 * Immutable holder that groups a ConfigRegistry, a ConfigListener and the ExecutorService to run
 * them on, each set once in the constructor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {
    public final ExecutorService executor;
    public final ConfigListener listener;
    public final ConfigRegistry registry;

    public ExecutorConfig(ConfigRegistry configRegistry, ConfigListener configListener, ExecutorService executorService) {
        this.registry = configRegistry;
        this.listener = configListener;
        this.executor = executorService;
    }
}
