// Stand-in for the GIS SDK's ArcGISRuntimeException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;

public class ArcGISRuntimeException extends RuntimeException {
    public ArcGISRuntimeException(Object value, ErrorDomain errorDomain, String text, String text2, Object value2) {
    }

    public static ArcGISRuntimeException createFromInternal(CoreError coreError) {
        return null;
    }

    public enum ErrorDomain {
        ARCGIS_RUNTIME, ARCGIS_SERVER, UNKNOWN;
    }
}
