// Stand-in for the GIS SDK's io.ArcGISKeyStoreException: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.io;

import java.io.IOException;

public class ArcGISKeyStoreException extends IOException {
    /**
     * Ignores message and cause, unlike the SDK's.
     */
    public ArcGISKeyStoreException(String text, Exception exception) {
    }
}
