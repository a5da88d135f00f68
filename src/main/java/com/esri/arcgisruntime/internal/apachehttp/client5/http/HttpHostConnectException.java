/*
 * A connection failure exception that keeps the named endpoint given to its constructor along with
 * the message. Code that catches ConnectException also catches it.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.net.ConnectException;

import org.apache.hc.core5.net.NamedEndpoint;

public class HttpHostConnectException extends ConnectException {

    private static final long serialVersionUID = -3194482710275220224L;

    private final NamedEndpoint namedEndpoint;

    public HttpHostConnectException(final String message, final NamedEndpoint namedEndpoint) {
        super(message);
        this.namedEndpoint = namedEndpoint;
    }

}
