// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.routing.DefaultProxyRoutePlanner: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing;

import org.apache.hc.core5.http.HttpHost;

public class DefaultProxyRoutePlanner extends DefaultRoutePlanner {
    public DefaultProxyRoutePlanner(HttpHost httpHost) {
    }
}
