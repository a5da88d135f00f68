/*
 * Builds a request from a parameter map, optionally forced to POST, and returns headers, body and
 * status together as ResponseData. A static helper relays a finished future back to the native
 * core request. It reports not-modified when the core allows it and the reply ETag matches the
 * cached one; otherwise it forwards the content and ETag. Any failure is translated and mapped to
 * a status code.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ExceptionTranslator;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.requestable.RequestHelper;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class FutureRequest extends BaseRequest<ResponseData> {

  private final Map<String, String> mParams;
  /**
   * Passed to buildRequest as its second argument to choose POST.
   */
  private final boolean mForcePost;

  public FutureRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, Map<String, String> params, boolean forcePost) {
    super(coreRequest, resource, requestPath);
    mParams = params;
    mForcePost = forcePost;
  }

  public static void addCompletionListener(final ListenableFuture<ResponseData> future, final CoreRequest request) {
    future.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          ResponseData responseData = future.get();
          String etag = responseData.getEtag();
          // getEtag returns an empty string when no ETag header exists, so such replies always
          // skip the not-modified check.
          if (!etag.equalsIgnoreCase("")) {
            if (request.isNotModifiedAllowed()) {
              if (etag.equalsIgnoreCase(request.getCachedEtag())) {
                request.sendNotModified();
                return;
              }
            }
          }
          // The status sent to the core is fixed at 200 whatever the reply's own status code was.
          request.sendResponse(responseData.getContent(), etag, 200, null);


        } catch (Exception e) {
          // Failures from future.get go through the translator first, so the status code is
          // derived from the translated error, and no content with an empty ETag is sent.
          Throwable error = ExceptionTranslator.translate(e);
          int statusCode = RequestHelper.toStatusCode(error);
          request.sendResponse(null, "", statusCode, error);
        }
      }
    });
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = toNameValuePairs(mParams);
    return buildRequest(params, mForcePost);
  }

  @Override
  public ResponseData fetchResult() throws IOException {
    return getHeadersAndBytes();
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }
}
