// Stand-in for the GIS SDK's internal.requestable.a: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public class a {
    public a() {
    }

    public AttributionTextChangedListener a() {
        return null;
    }

    public void a(AttributionTextChangedEvent attributionTextChangedEvent) {
    }

    public void a(CoreRequest coreRequest, RemoteResource remoteResource) {
    }
}
