// Stand-in for the GIS SDK's internal.jni.ErrorCode: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum ErrorCode {
    COMMONINVALIDARGUMENT, COMMONUSERCANCELED, COMMONUSERDEFINEDFAILURE, LICENSINGUNLICENSEDFEATURE;

    public Object getCode() {
        return null;
    }

    public int getValue() {
        return ordinal();
    }
}
