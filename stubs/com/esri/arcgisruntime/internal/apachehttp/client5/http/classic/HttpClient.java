// Stand-in for the GIS SDK's internal.apachehttp.client5.http.classic.HttpClient: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.classic;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods.c;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.protocol.HttpClientContext;

public class HttpClient {
    public Object a(c arg, HttpClientContext httpClientContext) {
        return null;
    }
}
