// Stand-in for the GIS SDK's internal.io.handler.RequestConfigs: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.config.RequestConfig;

public class RequestConfigs {
    public static RequestConfig getDefault() {
        return null;
    }
}
