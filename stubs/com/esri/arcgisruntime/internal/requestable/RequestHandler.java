// Stand-in for the GIS SDK's internal.requestable.RequestHandler: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class RequestHandler {
    public static void sendResponse(CoreRequest coreRequest, byte[] arg, Throwable throwable) {
    }
}
