// Stand-in for the GIS SDK's internal.jni.CoreError: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreError extends RuntimeException {
    public CoreError() {
    }

    public void a() {
    }

    public static CoreError a(long value) {
        return null;
    }

    public void close() {
    }

    public void dispose() {
    }

    public void finalize() throws Throwable {
    }

    public static CoreError fromHandle(long value) {
        return null;
    }

    public String getAdditionalMessage() {
        return null;
    }

    public int getCode() {
        return 0;
    }

    public CoreErrorDomain getDomain() {
        return null;
    }

    public Throwable getException() {
        return null;
    }

    public Object getUserDefinedFailure() {
        return null;
    }

    public void release() {
    }

    public String getMessage() {
        return null;
    }
}
