package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;

/**
 * The ResponseCallback interface lets a client react to response data or info after the HTTP request has been fetched.
 */
public interface ResponseCallback {
  /**
   * Called by fetchStream after checkResponse has passed and before the entity content stream is
   * returned, so the callback sees the response while its body is still unread.
   */
  void onResponse(CloseableHttpResponse response);
}
