// Stand-in for the GIS SDK's internal.jni.CoreJobMessage: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreJobMessage {
    public String getMessage() {
        return null;
    }

    public CoreJobMessageSeverity getSeverity() {
        return null;
    }

    public CoreJobMessageSource getSource() {
        return null;
    }

    public CoreDateTime getTimestamp() {
        return null;
    }
}
