/*
 * Interface of three decisions, each given the execution count and context: a boolean from a
 * response, a boolean from a request and its IOException, and a TimeValue from a response.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.io.IOException;

import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.http.HttpRequest;

public interface e {

    boolean b(HttpResponse request, int execCount, HttpContext context);

    boolean a(HttpRequest request, IOException exception, int execCount, HttpContext context);

    TimeValue a(HttpResponse request, int execCount, HttpContext context);

}
