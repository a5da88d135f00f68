/*
 * Sends the default portal parameters to a caller-given path and returns the reply body as a raw
 * string instead of parsing JSON.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

public final class PlainTextRequest extends PortalRequest<String> {

    private final boolean mForcePost;

    public PlainTextRequest(Portal portal, String urlPath, boolean forcePost) {
        // Because the JSON class is null, fetchResult is overridden; PortalRequest's version would
        // otherwise report an illegal state.
        super(portal, urlPath, (Class<String>) null);
        mForcePost = forcePost;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(getDefaultParams(), mForcePost);
    }

    @Override
    public String fetchResult() throws IOException {
        return getString();
    }
}
