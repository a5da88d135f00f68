/*
 * Sends a caller-supplied byte array as the body of an entity request with a caller-chosen
 * Content-Type, and returns the reply body as bytes. createHttpRequest fetches a token only when
 * the resource has a credential, encodes the path, adds the authorization and referer headers
 * where they apply, and applies the request configuration last.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

import org.apache.hc.core5.http.io.entity.ByteArrayEntity;

public class ByteArrayRequest extends BaseRequest<byte[]> {

  private final byte[] mRequestBody;
  private final String mContentTypeHeader;
  private static final String HEADER_CONTENT_TYPE = "Content-Type";

  public ByteArrayRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, byte[] body, String contentTypeHeader) {
    super(coreRequest, resource, requestPath);
    mRequestBody = body;
    mContentTypeHeader = contentTypeHeader;
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    String token;

    // Without a credential no token is fetched, so the authorization header further down is
    // skipped.
    if (remoteResource.getCredential() != null) {
      token = fetchToken();
    } else {
      token = null;
    }

    String path = getRequestPath();
    final String safeUrl = ServiceAuthHelper.encodeUrl(path);

    // The entity gets a null content type; the type reaches the request only through the explicit
    // header added next.
    final HttpRequestBuilder requestBuilder = HttpRequestBuilder.newEntityRequest(safeUrl, new ByteArrayEntity(mRequestBody, null));
    requestBuilder.addHeader(HEADER_CONTENT_TYPE, mContentTypeHeader);

    // The token travels in a header rather than the URL, and only when the base class reports that
    // header authorization is supported.
    if (token != null && supportsAuthorizationHeader()) {
      requestBuilder.addHeader("X-Esri-Authorization", "Bearer " + token);
    }
    // The check uses the raw path, not the encoded URL, and the referer is derived from the
    // credential, which may be null here.
    if (ServiceAuthHelper.isNonLocalNonOsmUrl(path)) {
      requestBuilder.addHeader("referer", ServiceAuthHelper.getReferer(remoteResource.getCredential(), getRequestConfiguration()));
    }

    return requestBuilder.applyConfiguration(getRequestConfiguration());
  }

  @Override
  public byte[] fetchResult() throws IOException {
    return getBytes();
  }
}
