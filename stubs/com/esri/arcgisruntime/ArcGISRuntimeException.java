// Stand-in for the GIS SDK's ArcGISRuntimeException: an SDK error keeping its message and cause.
package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;

public class ArcGISRuntimeException extends RuntimeException {
    public ArcGISRuntimeException(Object value, ErrorDomain errorDomain, String text, String text2, Object value2) {
        super(text, value2 instanceof Throwable ? (Throwable) value2 : null);
    }

    /**
     * Always null in this stub; the SDK builds an exception from the core error.
     */
    public static ArcGISRuntimeException createFromInternal(CoreError coreError) {
        return null;
    }

    public enum ErrorDomain {
        ARCGIS_RUNTIME, ARCGIS_SERVER, UNKNOWN;
    }
}
