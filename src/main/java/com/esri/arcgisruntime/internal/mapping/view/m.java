package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

/**
 * Delivers map rotation changed events to the listener. A handler is created only when
 * {@code d.a()} holds at construction; events raised while it does not hold are posted to that handler.
 */
public final class m extends l {

    private android.os.Handler mHandler;

    public m(MapRotationChangedListener listener) {
        super(listener);
        if (com.esri.arcgisruntime.internal.concurrent.d.a()) {
            // The handler uses the constructing thread's looper, so posted events run there.
            mHandler = new android.os.Handler();
        }
    }

    @Override
    public void a(final MapRotationChangedEvent event) {
        // When no handler was made, events are delivered synchronously even off that thread.
        if (mHandler != null && !com.esri.arcgisruntime.internal.concurrent.d.a()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    a.mapRotationChanged(event);
                }
            });
        } else {
            a.mapRotationChanged(event);
        }
    }
}
