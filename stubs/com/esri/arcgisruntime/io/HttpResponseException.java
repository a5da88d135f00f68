// Stand-in for the GIS SDK's io.HttpResponseException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.io;

import java.io.IOException;

public class HttpResponseException extends IOException {
    /**
     * Ignores its arguments; the SDK's getters return them.
     */
    public HttpResponseException(int value, String text) {
    }

    public HttpResponseException(int value, String text, byte[] arg) {
    }

    public String getReasonPhrase() {
        return null;
    }

    public byte[] getResponseData() {
        return null;
    }

    public int getStatusCode() {
        return 0;
    }
}
