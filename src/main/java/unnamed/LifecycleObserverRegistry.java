/*
 * Groups observer methods by the lifecycle event they handle and calls them reflectively on a
 * target. The constructor inverts the given map from method info to event into one list of method
 * infos per event, and keeps the original map as well. dispatchEvent takes one such list and
 * invokes each method with the arguments chosen by its callType.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleObserverRegistry {
    public final HashMap observerMethods;
    public final HashMap eventObservers;

    public LifecycleObserverRegistry(HashMap observerMethods) {
        this.observerMethods = observerMethods;
        this.eventObservers = new HashMap();

        // Methods that share an event land in the same list in the HashMap's iteration order,
        // which is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) observerMethods.entrySet()) {
            ObserverEvent event = (ObserverEvent) entry.getValue();
            List observers = (List) this.eventObservers.get(event);
            if (observers == null) {
                observers = new ArrayList();
                this.eventObservers.put(event, observers);
            }

            observers.add((ObserverMethodInfo) entry.getKey());
        }

    }

    public static void dispatchEvent(List methods, LifecycleOwner owner, ObserverEvent event, ObserverTarget target) {
        // A null list means the event has no observers, and nothing is called.
        if (methods != null) {
            // Methods are called from the last entry back to the first.
            int i = methods.size() - 1;

            while (i >= 0) {
                ObserverMethodInfo info = (ObserverMethodInfo) methods.get(i);
                Method method = info.method;

                try {
                    int callType = info.callType;
                    // callType 0 passes no arguments, 1 passes the owner, and 2 passes the owner
                    // and the event; any other value calls nothing but still moves on to the next
                    // entry.
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                method.invoke(target, owner, event);
                            }
                        } else {
                            method.invoke(target, owner);
                        }
                    } else {
                        method.invoke(target);
                    }

                    --i;
                } catch (InvocationTargetException e) {
                    // The exception thrown inside the observer method is passed on with a message,
                    // and the return ends dispatch for the entries not yet called.
                    ConversionErrors.rethrowWithMessage("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e) {
                    ConversionErrors.rethrow(e);
                    return;
                }
            }
        }
    }
}
