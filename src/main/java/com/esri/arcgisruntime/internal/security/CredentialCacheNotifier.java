package com.esri.arcgisruntime.internal.security;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtils;
import com.esri.arcgisruntime.security.AuthenticationManager;

/**
 * An AuthenticationManager.CredentialCache.CredentialCacheChangedListener wrapper object that keeps
 * a Handler for the creating thread when that thread supports one.
 */
public final class CredentialCacheNotifier extends CacheListenerWrapper {

  private final Handler mHandler;

  public CredentialCacheNotifier(
      AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    super(listener);

    // A Handler can only be made on a thread with a Looper. On other threads mHandler stays null,
    // so the code must not post to it there.
    if (ThreadUtils.hasLooper()) {
      mHandler = new Handler();
    } else {
      mHandler = null;
    }
  }

}
