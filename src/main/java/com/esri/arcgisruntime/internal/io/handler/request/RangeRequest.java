/*
 * Fetches one slice of a remote resource. The constructor fixes a Range header covering 10 MB from
 * the given start byte, and createHttpRequest adds it to an ordinary request built from the
 * parameter map. fetchResult wraps the reply in a PartialResponse. Socket timeouts and socket
 * errors are retried, with at most three attempts in total.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class RangeRequest extends BaseRequest<PartialResponse> {
  /**
   * 1024 * 1024 * 10 is 10485760 bytes per slice.
   */
  private final static int DEFAULT_REQUEST_SIZE = 1024 * 1024 * 10; // 10MB
  private final static short MAX_RETRIES = 3;

  private final Map<String, String> mParams;
  private final boolean mForcePost;
  private String mRangeHeaderValue;

  public RangeRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, Map<String, String> params, boolean forcePost, long rangeStartByte) {
    super(coreRequest, resource, requestPath);

    mParams = params;
    mForcePost = forcePost;
    // The range end is inclusive, hence the -1: start 0 gives "bytes=0-10485759", and start
    // 10485760 gives "bytes=10485760-20971519".
    mRangeHeaderValue = "bytes=" + rangeStartByte + "-" + (rangeStartByte + DEFAULT_REQUEST_SIZE - 1);
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = toNameValuePairs(mParams);

    // After a redirect to a different host, every token parameter is dropped so it is not sent
    // there.
    if (redirected) {
      if (!ServiceAuthHelper.isSameDomain(requestUrl, remoteResource.getUri())) {
        for (Iterator<NameValuePair> iterator = params.iterator(); iterator.hasNext(); ) {
          NameValuePair nvp = iterator.next();
          if (nvp.getName().equals("token")) {
            iterator.remove();
          }
        }
      }
    }

    HttpRequestBuilder builder = buildRequest(params, mForcePost);
    // The Range header is added after the base request is built, so it is present whether or not
    // POST is forced.
    builder.addHeader("Range", mRangeHeaderValue);

    return builder;
  }

  @Override
  public PartialResponse fetchResult() throws IOException {
    ResponseData headersAndBytes = null;
    short tryNo = 0;
    // With tryNo at 0 or 1 a failure is retried; at tryNo 2 the caught exception is rethrown,
    // giving three calls at most.
    while (tryNo < MAX_RETRIES) {
      try {
        headersAndBytes = getHeadersAndBytes();
        break;
      } catch (SocketTimeoutException e) {
        if (tryNo >= MAX_RETRIES - 1) {
          throw e;
        }
        tryNo++;
      } catch (SocketException e) {
        if (tryNo >= MAX_RETRIES - 1) {
          throw e;
        }
        tryNo++;
      }
    }

    PartialResponse response = null;
    if (headersAndBytes != null) {
      // The PartialResponse constructor parses the headers at once, so next start byte, length and
      // total are ready when this returns.
      response = new PartialResponse(headersAndBytes);
    }

    return response;
  }
}
