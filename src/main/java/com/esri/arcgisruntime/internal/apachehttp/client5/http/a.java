/*
 * Interface with one method that takes an authentication exchange, challenges keyed by string and
 * an HTTP context, and returns a list of auth.d objects.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.protocol.HttpContext;

public interface a {

    List<com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.d> 
    	a(com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.i authExchange,
    			Map<String, com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.b> challenges,
    			HttpContext context);

}
