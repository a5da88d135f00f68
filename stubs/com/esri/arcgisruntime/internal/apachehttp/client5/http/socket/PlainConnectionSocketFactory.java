// Stand-in for the GIS SDK's internal.apachehttp.client5.http.socket.PlainConnectionSocketFactory: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.socket;

public class PlainConnectionSocketFactory {
    public static PlainConnectionSocketFactory a;
}
