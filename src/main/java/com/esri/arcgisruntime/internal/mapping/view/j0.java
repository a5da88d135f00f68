package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

/**
 * Delivers viewpoint changed events to the listener. A handler is created only when
 * {@code d.a()} holds at construction; events raised while it does not hold are posted to that handler.
 */
public final class j0 extends i0 {

    private android.os.Handler mHandler;

    public j0(ViewpointChangedListener listener) {
        super(listener);
        if (com.esri.arcgisruntime.internal.concurrent.d.a()) {
            // The handler is tied to the looper of the thread that builds this wrapper.
            mHandler = new android.os.Handler();
        }
    }

    @Override
    public void a(final ViewpointChangedEvent event) {
        // Posting happens only when a handler exists and d.a() fails on the current thread;
        // otherwise the event is delivered directly.
        if (mHandler != null && !com.esri.arcgisruntime.internal.concurrent.d.a()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    a.viewpointChanged(event);
                }
            });
        } else {
            a.viewpointChanged(event);
        }
    }
}
