package com.esri.arcgisruntime.internal.security;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtil;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

/**
 * A {@link CredentialChangedNotifier} that dispatches credential changed events on the main thread when it was
 * created there.
 */
public final class HandlerCredentialChangedListener extends CredentialChangedNotifier {

  private Handler mHandler;

  public HandlerCredentialChangedListener(CredentialChangedListener listener) {
    super(listener);

    // The Handler binds to the looper of the thread that creates it, so one is only made on the
    // main thread. Listeners created elsewhere always get events on the calling thread.
    if (ThreadUtil.isMainThread()) {
      mHandler = new Handler();
    }
  }

  @Override
  public void onCredentialChanged(final CredentialChangedEvent credentialChangedEvent) {
    // Events raised on the main thread, or when no handler exists, are delivered synchronously on
    // the caller's thread.
    if (mHandler != null && !ThreadUtil.isMainThread()) {
      // Off the main thread, so propagate the event through the handler.
      mHandler.post(() -> dispatchCredentialChanged(credentialChangedEvent));
    } else {
      // Otherwise, immediately propagate this event.
      dispatchCredentialChanged(credentialChangedEvent);
    }
  }

  private void dispatchCredentialChanged(CredentialChangedEvent credentialChangedEvent) {
    mListener.credentialChanged(credentialChangedEvent);
  }
}
