package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

/**
 * Delivers layer view state changed events to the listener. A handler is created only when
 * {@code d.a()} holds at construction; events raised while it does not hold are posted to that handler.
 */
public final class j extends i {

    private android.os.Handler mHandler;

    public j(LayerViewStateChangedListener listener) {
        super(listener);
        if (com.esri.arcgisruntime.internal.concurrent.d.a()) {
            // The handler binds to the constructing thread's looper, so posted events run on that
            // thread.
            mHandler = new android.os.Handler();
        }
    }

    @Override
    public void a(final LayerViewStateChangedEvent event) {
        // Without a handler, events are delivered synchronously on whatever thread raises them.
        if (mHandler != null && !com.esri.arcgisruntime.internal.concurrent.d.a()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    a.layerViewStateChanged(event);
                }
            });
        } else {
            a.layerViewStateChanged(event);
        }
    }
}
