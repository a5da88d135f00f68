// Stand-in for the GIS SDK's internal.apachehttp.client5.http.ssl.SSLConnectionSocketFactory: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.ssl;

public class SSLConnectionSocketFactory {
}
