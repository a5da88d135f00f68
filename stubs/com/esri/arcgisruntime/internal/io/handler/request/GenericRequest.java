// Stand-in for the GIS SDK's internal.io.handler.request.GenericRequest: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.SimpleRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import java.io.IOException;
import java.util.Map;

public class GenericRequest extends BaseRequest {
    public GenericRequest(Object value, SimpleRemoteResource simpleRemoteResource, Object value2, Map map, boolean flag) {
        super(null, null, null);
    }

    @Override
    public Object fetchResult() throws IOException {
        return null;
    }

    @Override
    public HttpRequestBuilder createHttpRequest() throws IOException {
        return null;
    }

    @Override
    public String getRequestPath() {
        return null;
    }
}
