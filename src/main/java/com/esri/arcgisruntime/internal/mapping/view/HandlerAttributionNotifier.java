/*
 * Delivers attribution text changes to a listener, moving calls onto the main thread when this
 * notifier was built there and an event arrives from another thread.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecks;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public final class HandlerAttributionNotifier extends AttributionTextChangedNotifier {

  private Handler mHandler;

  public HandlerAttributionNotifier(AttributionTextChangedListener listener) {
    super(listener);
    // The no-argument Handler binds to the current thread's Looper, so it exists only for
    // main-thread construction; otherwise mHandler stays null and every event is delivered
    // synchronously.
    if (ThreadChecks.isMainThread()) {
      mHandler = new Handler();
    }
  }
  
  @Override
  public void notifyListener(final AttributionTextChangedEvent event) {
    // Events raised off the creating thread are posted back to it
    if (mHandler != null && !ThreadChecks.isMainThread()) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          mListener.attributionTextChanged(event);
        }
      });
    } else {
      // Runs on the caller's thread.
      mListener.attributionTextChanged(event);
    }
  }
}
