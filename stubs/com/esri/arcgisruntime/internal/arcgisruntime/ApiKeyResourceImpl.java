// Stand-in for the GIS SDK's internal.arcgisruntime.ApiKeyResourceImpl: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.Loadable2;

public class ApiKeyResourceImpl {
    private String apiKey;

    public ApiKeyResourceImpl(Loadable2 loadable2) {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String text) {
        this.apiKey = text;
    }
}
