// Stand-in for the GIS SDK's internal.apachehttp.client5.http.classic.methods.a: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods;

public class a extends c {
    public a(String text) {
    }
}
