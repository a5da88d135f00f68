/*
 * Creates threads that all share one name and run at priority 10, Thread.MAX_PRIORITY.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, this.name);
        t.setPriority(10);
        return t;
    }

    public NamedThreadFactory(String name) {
        this.name = name;
    }
}
