// Stand-in for the GIS SDK's mapping.LayerList: the list of a map's operational layers, which load as they are added.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.Layer;
import java.util.ArrayList;

public class LayerList extends ArrayList<Layer> {
    public LayerList(CoreVector coreVector) {
    }

    public void a() {
    }

    /** A layer added to a map loads, as the map view showing the map loads its layers. */
    @Override
    public boolean add(Layer layer) {
        layer.loadAsync();
        return super.add(layer);
    }
}
