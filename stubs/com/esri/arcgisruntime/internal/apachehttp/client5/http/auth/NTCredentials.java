// Stand-in for the GIS SDK's internal.apachehttp.client5.http.auth.NTCredentials: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.auth;

public class NTCredentials {
    public NTCredentials(Object value, Object value2, String text, Object value3) {
    }
}
