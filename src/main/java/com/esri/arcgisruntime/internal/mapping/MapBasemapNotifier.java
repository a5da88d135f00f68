/*
 * Forwards map basemap-changed events to a listener, posting them to the main thread when the
 * notifier was created there but dispatch runs elsewhere.
 */
package com.esri.arcgisruntime.internal.mapping;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtils;
import com.esri.arcgisruntime.mapping.ArcGISMap;

public final class MapBasemapNotifier extends MapBasemapNotifierBase {

  private Handler mHandler;

  public MapBasemapNotifier(ArcGISMap.BasemapChangedListener listener) {
    super(listener);
    if (ThreadUtils.isMainThread()) {
      // A no-argument Handler binds to the main thread's Looper here; when created on another
      // thread, mHandler stays null.
      mHandler = new Handler();
    }
  }

  @Override
  public void dispatchBasemapChanged(final ArcGISMap.BasemapChangedEvent event) {
    // when called off the creating thread, deliver the event through the handler
    if (mHandler != null && !ThreadUtils.isMainThread()) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.basemapChanged(event);
        }
      });
    } else {
      listener.basemapChanged(event);
    }
  }
}
