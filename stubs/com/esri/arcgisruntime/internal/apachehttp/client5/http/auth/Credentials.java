// Stand-in for the GIS SDK's internal.apachehttp.client5.http.auth.Credentials: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.auth;

public class Credentials {
    public Object a() {
        return null;
    }

    public Object b() {
        return null;
    }
}
