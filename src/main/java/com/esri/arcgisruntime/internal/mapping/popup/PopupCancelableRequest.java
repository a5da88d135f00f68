/*
 * A core request that forwards cancellation to a listener which can be set or removed from any
 * thread at any time.
 */
package com.esri.arcgisruntime.internal.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CancelRequestListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class PopupCancelableRequest extends CoreRequest {
  
  private volatile CancelRequestListener mCancelRequestCallbackListener;

  @Override
  public void removeCancelRequestListener() {
    mCancelRequestCallbackListener = null;
  }

  @Override
  public void onCancelRequest() {
    // Read once into a local so a concurrent removal cannot null it between the check and the
    // call.
    CancelRequestListener listener = mCancelRequestCallbackListener;
    if (listener != null) {
      listener.onCancelRequest();
    }
  }

  @Override
  public void setCancelRequestListener(CancelRequestListener listener) {
    mCancelRequestCallbackListener = listener;
  }

}
