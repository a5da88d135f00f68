// Stand-in for the GIS SDK's internal.jni.CoreArcadeProfile: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeProfile {
    ALIAS, ATTRIBUTERULECALCULATION, ATTRIBUTERULECONSTRAINT, ATTRIBUTERULEVALIDATION, CONSTRAINT, DASHBOARDDATA, DASHBOARDFORMATTING, DICTIONARYRENDERER, FEATUREZ, FIELDCALCULATION, FIELDMAPPING, FORMCALCULATION, GEOANALYTICS, GEOTRIGGERNOTIFICATION, LABELING, LAYOUT, LOCATIONUPDATECONSTRAINT, MEASUREVISUALIZATION, POPUP, POPUPELEMENT, RESTRICTED, TASK, UNRESTRICTED, VELOCITY, VISUALIZATION;

    public static CoreArcadeProfile fromValue(int value) {
        return values()[(int) value];
    }

    public int getValue() {
        return ordinal();
    }
}
