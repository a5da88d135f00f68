/*
 * Delivers list change events to the wrapped listener, moving them onto the main thread through a
 * Handler when the listener was wrapped on the main thread and the event arrives from another
 * thread.
 */
package com.esri.arcgisruntime.internal.util;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecks;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

public class HandlerListChangedListener<E> extends ListChangedListenerWrapper<E> {

  private Handler mHandler;

  public HandlerListChangedListener(ListChangedListener<E> listener) {
    super(listener);

    // only create the handler when constructed on the main thread
    if (ThreadChecks.isMainThread()) {
      // The no-argument Handler binds to the current thread's Looper, which here is the main
      // thread's.
      mHandler = new Handler();
    }
  }

  @Override
  public void dispatchEvent(final ListChangedEvent<E> event) {
    // Without a handler, or when already on the main thread, the listener runs synchronously on
    // the dispatching thread.
    if (mHandler != null && !ThreadChecks.isMainThread()) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.listChanged(event);
        }
      });
      return;
    }

    listener.listChanged(event);
  }
}
