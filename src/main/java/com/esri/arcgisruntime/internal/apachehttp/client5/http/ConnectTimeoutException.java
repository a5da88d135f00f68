/*
 * A socket timeout exception for connection attempts that keeps the named endpoint passed to its
 * constructor along with the message. Code that catches SocketTimeoutException also catches it.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.net.SocketTimeoutException;

import org.apache.hc.core5.net.NamedEndpoint;

public class ConnectTimeoutException extends SocketTimeoutException {

    private static final long serialVersionUID = -4816682903149535989L;

    private final NamedEndpoint namedEndpoint;

    public ConnectTimeoutException(final String message, final NamedEndpoint namedEndpoint) {
        super(message);
        this.namedEndpoint = namedEndpoint;
    }

}
