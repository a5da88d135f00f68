// Stand-in for the GIS SDK's internal.jni.CoreGeoprocessingLinearUnits: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingLinearUnits {
    CENTIMETER, DECIMETER, KILOMETER, METER, MILLIMETER, POINT, USNAUTICALMILE, USSURVEYFOOT, USSURVEYINCH, USSURVEYMILE, USSURVEYYARD;
}
