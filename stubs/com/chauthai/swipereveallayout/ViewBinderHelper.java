// Stand-in for ViewBinderHelper of SwipeRevealLayout (com.chauthai.swipereveallayout), which is not served here: keeps each list row's open/closed state across recycled views.
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An adapter calls {@link #bind} for every row it shows, keyed by the row's item id. The state a
 * row had is given back to whichever recycled layout shows it next.
 */
public class ViewBinderHelper {
    private final Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
    private volatile boolean openOnlyOne;

    /** When set, opening one row closes every other bound row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout leaves the key it showed before, so it is never bound to two rows.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setDragStateChangeListener(state -> {
            states.put(id, state);
            if (openOnlyOne && (state == SwipeRevealLayout.STATE_OPENING || state == SwipeRevealLayout.STATE_OPEN
                    || state == SwipeRevealLayout.STATE_DRAGGING)) {
                closeOthers(id);
            }
        });
        Integer state = states.get(id);
        if (state == null) {
            states.put(id, SwipeRevealLayout.STATE_CLOSE);
            layout.close(false);
        } else if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    private void closeOthers(String id) {
        synchronized (layouts) {
            for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
                if (!entry.getKey().equals(id)) {
                    states.put(entry.getKey(), SwipeRevealLayout.STATE_CLOSE);
                    entry.getValue().close(true);
                }
            }
        }
    }
}
