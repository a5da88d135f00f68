/*
 * A protocol exception that carries only a message. As a ProtocolException subclass, it is caught
 * by handlers for that type.
 */
package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import org.apache.hc.core5.http.ProtocolException;

public class RedirectException extends ProtocolException {

    private static final long serialVersionUID = 4418824536372559326L;

    public RedirectException(final String message) {
        super(message);
    }

}
