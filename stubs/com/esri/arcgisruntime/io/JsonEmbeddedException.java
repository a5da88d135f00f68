// Stand-in for the GIS SDK's io.JsonEmbeddedException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.io;

import java.io.IOException;

public class JsonEmbeddedException extends IOException {
    private byte[] responseData;

    /**
     * Gives null here; the SDK's parses the JSON.
     */
    public static JsonEmbeddedException fromJson(String text) {
        return null;
    }

    public int getCode() {
        return 0;
    }

    public double[] getDetails() {
        return null;
    }

    public byte[] getResponseData() {
        return responseData;
    }

    public void setResponseData(byte[] arg) {
        this.responseData = arg;
    }
}
