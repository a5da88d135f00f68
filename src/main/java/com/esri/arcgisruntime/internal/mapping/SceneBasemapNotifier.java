/*
 * Forwards scene basemap-changed events to a listener, posting them to the main thread if created
 * there and dispatched from elsewhere.
 */
package com.esri.arcgisruntime.internal.mapping;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtils;
import com.esri.arcgisruntime.mapping.ArcGISScene;

public final class SceneBasemapNotifier extends SceneBasemapNotifierBase {

  private Handler mHandler;

  public SceneBasemapNotifier(ArcGISScene.BasemapChangedListener listener) {
    super(listener);
    if (ThreadUtils.isMainThread()) {
      mHandler = new Handler();
    }
  }

  @Override
  public void dispatchBasemapChanged(final ArcGISScene.BasemapChangedEvent event) {
    // when called off the creating thread, deliver the event through the handler
    if (mHandler != null && !ThreadUtils.isMainThread()) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.basemapChanged(event);
        }
      });
    } else {
      // Runs inline on the main thread, or on any thread when creation was off the main thread and
      // mHandler is null.
      listener.basemapChanged(event);
    }
  }
}
