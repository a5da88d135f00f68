// Stand-in for the GIS SDK's internal.apachehttp.client5.http.classic.methods.c: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.classic.methods;

import java.net.URI;
import java.net.URISyntaxException;

public class c {
    public void a() {
    }

    public void addHeader(String text, String text2) {
    }

    public URI getUri() throws URISyntaxException {
        return null;
    }

    public void setHeader(String text, Object value) {
    }
}
