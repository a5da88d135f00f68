/*
 * Fetches a server's REST info JSON with the default parameters, never forced to POST and with no
 * CoreRequest, and parses it into a RestInfo. One result per server host is kept in a cache shared
 * by all instances.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.RestInfo;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

public final class RestInfoRequest extends BaseRequest<RestInfo> {
  private static final ServerContextCache<RestInfo> sRestInfoCache = new ServerContextCache<>(4, 0.75f, 4);

  public RestInfoRequest(RemoteResource resource, String url) {
    super(null, resource, url);
  }

  @Override
  public String getRequestPath() {
    return requestUrl;
  }

  @Override
  public HttpRequestBuilder createHttpRequest() throws IOException {
    return buildRequest(getDefaultParams(), false);
  }

  @Override
  public RestInfo fetchResult() throws IOException {
    RestInfo restInfo = sRestInfoCache.get(serverHost);

    if (restInfo == null) {
      // The second lookup under the lock stops two threads that both missed from fetching the same
      // host twice. The fetch itself runs inside the lock, so misses for different hosts also wait
      // on each other.
      synchronized (sRestInfoCache) {
        restInfo = sRestInfoCache.get(serverHost);
        if (restInfo == null) {
          restInfo = JsonUtil.fromJson(getString(), RestInfo.class);
          sRestInfoCache.put(serverHost, restInfo);
        }
      }
    }

    return restInfo;
  }
}
