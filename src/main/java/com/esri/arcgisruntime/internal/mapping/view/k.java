package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import java.util.EventObject;
import java.util.List;

/**
 * Wraps a listener and delivers events to it. A handler is created only when {@code d.a()} holds at
 * construction; events raised while it does not hold are posted to that handler.
 */
public abstract class k<L, E extends EventObject> {

	private final L mListener;

	private Handler mHandler;
	
    public k(L listener) {
        mListener = listener;
        if (com.esri.arcgisruntime.internal.concurrent.d.a()) {
			// Without a handler every event is delivered on the raising thread.
			mHandler = new Handler();
        }
    }

    /**
     * Delivers the specified event object to the listener.
     */
    public abstract void a(E event);
    
    /**
     * Dispatches the event, through the handler when needed.
     */
    public final void b(final E event) {
        // When d.a() fails on the raising thread, the event is queued to the constructing thread
        // instead of delivered in place.
        if (mHandler != null && !com.esri.arcgisruntime.internal.concurrent.d.a()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					a(event);
				}
			});
        } else {
            a(event);
        }
    }

    /**
     * Gets the listener.
     */
    public L a() {
        return mListener;
    }

    /**
     * Searches the listener handlers for a match, and removes it.
     *
     * @param eventHandlers   List of listener wrappers that may contain a match.
     * @param listenerToRemove The listener to remove.
     * @return A value indicating whether there was a match in the list of handlers.
     */
    public static <L, E extends EventObject> boolean a(List<k<L, E>> eventHandlers,
                                                             L listenerToRemove) {
        // Ensure we have something to remove
        if (listenerToRemove == null || eventHandlers == null) {
            return false;
        }

        // Matches by listener identity, and only the first matching wrapper is removed.
        for (k<L, E> wrapper : eventHandlers) {
            if (wrapper.a() == listenerToRemove) {
                // Returns right after removal, so iteration never continues over the changed list.
                return eventHandlers.remove(wrapper);
            }
        }        
        return false;
    }
}
