// Stand-in for the GIS SDK's internal.apachehttp.client5.http.classic.methods.b: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods;

public class b extends c {
    public b(String text) {
    }

    public void setEntity(Object value) {
    }
}
