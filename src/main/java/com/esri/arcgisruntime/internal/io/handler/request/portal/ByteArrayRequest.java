/*
 * Downloads raw bytes from a portal. The request is built from an empty parameter list, without
 * the default parameters, and fetchResult returns the response body unparsed as a byte array. It
 * supplies no request path of its own, so subclasses must build one, for example from the stored
 * thumbnail name.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches the bytes of the named thumbnail.
 */
public class ByteArrayRequest extends PortalRequest<byte[]> {

    /**
     * Protected so that subclasses can put the name into their request path.
     */
    protected final String mThumbnailName;

    public ByteArrayRequest(Portal portal, String thumbnailName) {
        super(portal, null);
        mThumbnailName = thumbnailName;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return buildRequest(new ArrayList<>(), false);
    }

    @Override
    public byte[] fetchResult() throws IOException {
        return getBytes();
    }
}
