package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.core5.http.protocol.HttpContext;

/**
 * Interface with one method that derives a TimeValue from an HTTP response and its context.
 */
public interface c {

    TimeValue a(HttpResponse request,
                HttpContext context);

}
