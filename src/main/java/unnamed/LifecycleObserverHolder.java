/*
 * Pairs the given object with a new, empty raw list and has no methods.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverHolder {
    public final androidx.lifecycle.a lifecycle;
    public final ArrayList observers;

    public LifecycleObserverHolder(androidx.lifecycle.a lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
