// Stand-in for the GIS SDK's internal.portal.ThumbnailType: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.portal;

public class ThumbnailType {
    public static ThumbnailType fromBytes(byte[] arg) {
        return null;
    }

    public static ThumbnailType fromFileName(String text) {
        return null;
    }

    public String getExtension() {
        return null;
    }

    public String getMimeType() {
        return null;
    }
}
