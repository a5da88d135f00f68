// Stand-in for the GIS SDK's mapping.view.Camera: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCamera;

public class Camera {
    public static Camera createFromInternal(CoreCamera coreCamera) {
        return null;
    }
}
