// Stand-in for the GIS SDK's internal.location.indoors.PermissionChecker: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import com.esri.arcgisruntime.internal.jni.SensorAction;
import java.util.HashMap;
import java.util.Map;

public class PermissionChecker {
    public static String describeMissingPermissions(Map map) {
        return null;
    }

    public static Map<String, Boolean> getRequiredPermissions(Context context, SensorAction sensorAction) {
        return new HashMap<>();
    }
}
