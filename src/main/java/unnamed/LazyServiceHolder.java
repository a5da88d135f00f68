/*
 * Holds a ServiceContainer and two volatile slots, a ChecklistMapper and a LabelProvider, which
 * start null and become visible to every thread once assigned.
 */
package unnamed;

public final class LazyServiceHolder {

    public final ServiceContainer container;
    public volatile ChecklistMapper manager;
    public volatile LabelProvider cache;

    public LazyServiceHolder(ServiceContainer container) {
        this.container = container;
    }
}
