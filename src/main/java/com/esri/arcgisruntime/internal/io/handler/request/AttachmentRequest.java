/*
 * Wraps a core request that carries a parameter map and a native attachment. When the HTTP request
 * is created, the map is turned into name/value pairs and handed, with the attachment, to the base
 * class's attachment builder. The whole reply body is then read back as raw bytes.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Request that sends its parameters together with an attachment.
 */
public final class AttachmentRequest extends BaseRequest<byte[]> {

  private final Map<String, String> mParams;
  private final CoreRequestAttachment mCoreRequestAttachment;

  public AttachmentRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, Map<String, String> params, CoreRequestAttachment coreRequestAttachment) {
    super(coreRequest, resource, requestPath);
    // A missing attachment fails here at construction rather than later in the builder, while
    // params is stored as given with no check.
    ArgumentChecks.checkNotNull(coreRequestAttachment, "coreRequestAttachment");
    mCoreRequestAttachment = coreRequestAttachment;
    mParams = params;
  }

  @Override
  public String getRequestPath() {
    // The path is the URL given to the constructor, used unchanged.
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = toNameValuePairs(mParams);
    return buildAttachmentRequest(params, mCoreRequestAttachment);
  }

  @Override
  public byte[] fetchResult() throws IOException {
    return getBytes();
  }
}
