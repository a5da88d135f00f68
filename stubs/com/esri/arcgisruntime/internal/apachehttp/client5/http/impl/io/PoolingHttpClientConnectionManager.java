// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.io.PoolingHttpClientConnectionManager: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.io;

import unnamed.SocketFactoryRegistry;

public class PoolingHttpClientConnectionManager {
    public PoolingHttpClientConnectionManager(SocketFactoryRegistry socketFactoryRegistry) {
    }

    public void a(Object value) {
    }

    public void setDefaultMaxPerRoute(int value) {
    }

    public void setMaxTotal(int value) {
    }
}
