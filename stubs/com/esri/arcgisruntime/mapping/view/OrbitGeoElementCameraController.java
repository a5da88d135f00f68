// Stand-in for the GIS SDK's mapping.view.OrbitGeoElementCameraController: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;

public class OrbitGeoElementCameraController extends CameraController {
    public static CameraController createFromInternal(CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
        return null;
    }
}
