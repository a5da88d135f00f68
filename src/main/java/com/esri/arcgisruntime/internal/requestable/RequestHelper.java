/*
 * Connects native core requests to Java networking. createHandler picks a credential and request
 * configuration from an optional portal item. trackRequest ties a CoreRequest to the future doing
 * its work, so cancelling the request cancels the future and completion removes it from a shared
 * pending list. sendResponse reports the result or error back through setResponse, with a status
 * code from toStatusCode.
 */
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.RequestHandler;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

public final class RequestHelper {

  public static RequestHandler createHandler(CoreRequest coreRequest, PortalItem portalItem) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");

    // use the portal credential only for requests to the portal's host
    Credential credential;
    // The portal's credential is attached only when the request URL is in the same domain as the
    // portal, so it is not sent to other hosts; a null portal item yields no credential.
    if (portalItem == null || !ServiceAuthHelper.isSameDomain(coreRequest.getUrl(), portalItem.getPortal().getUri())) {
      credential = null;
    } else {
      credential = portalItem.getPortal().getCredential();
    }

    RequestConfiguration requestConfiguration;
    if (portalItem == null) {
      requestConfiguration = null;
    } else {
      // Unlike the credential, the portal's request configuration is used whenever a portal item
      // is given, whatever the request's host.
      requestConfiguration = portalItem.getPortal().getRequestConfiguration();
    }

    return new RequestHandler(coreRequest.getUrl(), credential, requestConfiguration);
  }

  public static void untrack(List pendingRequests, CoreRequest coreRequest) {
    removeRequest(pendingRequests, coreRequest);
  }

  public static void trackRequest(CoreRequest coreRequest, ListenableFuture<?> operation,
      List<CoreRequest> pendingRequests) {

    // The list object itself is the lock here and in removeRequest, so other code sharing this
    // list must synchronize on it too.
    synchronized (pendingRequests) {
      pendingRequests.add(coreRequest);
    }

    operation.addDoneListener(() -> untrack(pendingRequests, coreRequest));
    // Cancelling the core request cancels the future with interruption; the future's done listener
    // then removes the request from the list.
    coreRequest.setCancelListener(() -> cancelFuture(operation));
  }

  private static void removeRequest(List requests, CoreRequest request) {
    synchronized (requests) {
      requests.remove(request);
    }
  }

  private static void cancelFuture(ListenableFuture<?> future) {
    future.cancel(true /* mayInterruptIfRunning */);
  }

  public static void sendResponse(CoreRequest coreRequest, byte[] bytes, Throwable error) {
    ArgumentChecks.checkNotNull(coreRequest, "coreRequest");

    if (coreRequest.isCanceled()) {
      // request was cancelled, nothing to send
      return;
    }

    // An HTTP or JSON-embedded error carries the server's response body, which replaces any bytes
    // passed in.
    if (error instanceof HttpResponseException) {
      bytes = ((HttpResponseException) error).getResponseData();
    } else if (error instanceof JsonEmbeddedException) {
      bytes = ((JsonEmbeddedException) error).getResponseData();
    }

    int statusCode = toStatusCode(error);
    coreRequest.setResponse(bytes, "", statusCode, error);
  }

  /**
   * No error gives 200, an HttpResponseException gives its HTTP status, a JsonEmbeddedException
   * gives its embedded code, and any other error, such as an IOException, gives 0.
   */
  public static int toStatusCode(Throwable error) {
    int statusCode;
    if (error == null) {
      statusCode = 200;
    } else if (error instanceof HttpResponseException) {
      statusCode = ((HttpResponseException) error).getStatusCode();
    } else if (error instanceof JsonEmbeddedException) {
      statusCode = ((JsonEmbeddedException) error).getCode();
    } else {
      statusCode = 0;
    }
    return statusCode;
  }
}
