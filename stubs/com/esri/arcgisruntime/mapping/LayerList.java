// Stand-in for the GIS SDK's mapping.LayerList: the list of a map's operational layers.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.Layer;
import java.util.ArrayList;

public class LayerList extends ArrayList<Layer> {
    public LayerList(CoreVector coreVector) {
    }

    public void a() {
    }
}
