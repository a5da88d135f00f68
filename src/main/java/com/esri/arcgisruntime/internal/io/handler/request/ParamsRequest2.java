/*
 * Wraps a caller-supplied parameter map and POST flag in a byte-array request. createHttpRequest
 * turns the map into name/value pairs for buildRequest, getRequestPath returns the stored URL as
 * is, and fetchResult returns the raw body through getBytes.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.Map;

public final class ParamsRequest2 extends BaseRequest<byte[]> {
  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public ParamsRequest2(CoreRequest request, RemoteResource remoteResource, String url,
                        Map<String, String> params, boolean forcePost) {
    super(request, remoteResource, url);

    // The map is kept by reference, so changes the caller makes before createHttpRequest runs are
    // included in the request.
    mParams = params;
    mForcePost = forcePost;
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    return buildRequest(toNameValuePairs(mParams), mForcePost);
  }

  @Override
  public byte[] fetchResult() throws IOException {
    return getBytes();
  }
}
