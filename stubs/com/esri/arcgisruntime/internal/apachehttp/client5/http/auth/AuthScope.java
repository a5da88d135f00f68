// Stand-in for the GIS SDK's internal.apachehttp.client5.http.auth.AuthScope: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.auth;

public class AuthScope {
    public AuthScope(String text, int value) {
    }

    public AuthScope(Object value, String text, int value2, Object value3, String text2) {
    }
}
