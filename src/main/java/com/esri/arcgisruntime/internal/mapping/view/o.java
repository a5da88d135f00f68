package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

/**
 * Delivers map scale changed events to the listener. A handler is created only when
 * {@code d.a()} holds at construction; events raised while it does not hold are posted to that handler.
 */
public final class o extends n {

    private android.os.Handler mHandler;

    public o(MapScaleChangedListener listener) {
        super(listener);
        if (com.esri.arcgisruntime.internal.concurrent.d.a()) {
            // The handler binds to the looper of the thread constructing this wrapper.
            mHandler = new android.os.Handler();
        }
    }

    @Override
    public void a(final MapScaleChangedEvent event) {
        // Events are posted only when a handler exists and d.a() is false now; otherwise they are
        // delivered immediately.
        if (mHandler != null && !com.esri.arcgisruntime.internal.concurrent.d.a()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    a.mapScaleChanged(event);
                }
            });
        } else {
            a.mapScaleChanged(event);
        }
    }
}
