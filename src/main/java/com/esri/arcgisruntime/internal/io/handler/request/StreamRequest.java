/*
 * Builds a request from a parameter map, optionally forced to POST, and returns the reply as an
 * InputStream through getStream with the given callback. When the request has been redirected to a
 * host outside the resource's domain, every parameter named token is removed before building.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class StreamRequest extends BaseRequest<InputStream> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;
  private final ResponseCallback mResponseListener;

  public StreamRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, Map<String, String> params, boolean forcePost, ResponseCallback listener) {
    super(coreRequest, resource, requestPath);
    mParams = params;
    mForcePost = forcePost;
    mResponseListener = listener;
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = toNameValuePairs(mParams);

    // Token parameters are kept for the original host and for redirects within the same domain.
    if (redirected) {
      if (!ServiceAuthHelper.isSameDomain(requestUrl, remoteResource.getUri())) {
        for (Iterator<NameValuePair> iterator = params.iterator(); iterator.hasNext(); ) {
          NameValuePair nvp = iterator.next();
          // The match is exact and case-sensitive, so only a parameter named exactly token is
          // dropped.
          if (nvp.getName().equals("token")) {
            iterator.remove();
          }
        }
      }
    }

    return buildRequest(params, mForcePost);
  }

  @Override
  public InputStream fetchResult() throws IOException {
    // The callback is handed to getStream unchanged.
    return getStream(mResponseListener);
  }
}
