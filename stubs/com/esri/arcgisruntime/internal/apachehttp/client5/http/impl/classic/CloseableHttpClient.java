// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.classic.CloseableHttpClient: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.HttpClient;

public class CloseableHttpClient extends HttpClient {
}
