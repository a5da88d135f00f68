// Stand-in for the GIS SDK's concurrent.Job: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreJob;

public class Job {
    public CoreJob getInternal() {
        return null;
    }

    public static class Message {
        public static Object createFromInternal(Object value) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }

    public enum MessageSeverity {
        ERROR, INFO, UNKNOWN, WARNING;
    }

    public enum MessageSource {
        CLIENT, SERVICE;
    }

    public enum Status {
        CANCELING, FAILED, NOT_STARTED, PAUSED, STARTED, SUCCEEDED;
    }
}
