// Stand-in for the GIS SDK's mapping.Item: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreItem;

public class Item {
    public CoreItem getInternal() {
        return null;
    }

    public void setExtent(Envelope envelope) {
    }
}
