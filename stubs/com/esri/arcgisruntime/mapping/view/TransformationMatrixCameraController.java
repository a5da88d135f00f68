// Stand-in for the GIS SDK's mapping.view.TransformationMatrixCameraController: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;

public class TransformationMatrixCameraController extends CameraController {
    public static CameraController createFromInternal(CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
        return null;
    }
}
