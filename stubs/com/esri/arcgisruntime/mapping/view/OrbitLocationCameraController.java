// Stand-in for the GIS SDK's mapping.view.OrbitLocationCameraController: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;

public class OrbitLocationCameraController extends CameraController {
    public static CameraController createFromInternal(CoreOrbitLocationCameraController coreOrbitLocationCameraController) {
        return null;
    }
}
