/*
 * Converts its parameter map to name/value pairs and builds a request without forcing POST. It
 * returns the reply's headers, body and status as ResponseData.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class ParamsRequest extends BaseRequest<ResponseData> {

  private final Map<String, String> mParams;

  public ParamsRequest(CoreRequest coreRequest, RemoteResource resource, String requestPath, Map<String, String> params) {
    super(coreRequest, resource, requestPath);
    mParams = params;
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    List<NameValuePair> params = toNameValuePairs(mParams);
    // false leaves the method choice to buildRequest, unlike FutureRequest and RangeRequest, which
    // let the caller force POST.
    return buildRequest(params, false);
  }

  @Override
  public ResponseData fetchResult() throws IOException {
    return getHeadersAndBytes();
  }
}
