// Stand-in for the GIS SDK's geotriggers.GeotriggerFeed: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;

public class GeotriggerFeed {
    protected GeotriggerFeed() {
    }

    public GeotriggerFeed(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed) {
    }

    public CoreGeotriggerFeed getInternal() {
        return null;
    }
}
