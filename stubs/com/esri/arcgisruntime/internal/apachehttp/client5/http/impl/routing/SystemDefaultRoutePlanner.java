// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.routing.SystemDefaultRoutePlanner: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing;

import java.net.ProxySelector;

public class SystemDefaultRoutePlanner extends DefaultRoutePlanner {
    public SystemDefaultRoutePlanner(ProxySelector proxySelector) {
    }
}
