// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.auth.c: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.auth;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.AuthScope;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.Credentials;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.CredentialsProvider;

public class c implements CredentialsProvider {
    public c() {
    }

    public void a() {
    }

    public Credentials a(AuthScope authScope, Object value) {
        return null;
    }
}
