/*
 * Wraps a native horizontal-vertical transformation step that lives behind a long handle. The
 * object is built from a WKID or from well-known text, or adopts an existing handle through
 * fromHandle. The query methods pass that handle to static native functions and turn what comes
 * back into Java values or new wrappers. The wrapper owns its handle: the finalizer calls dispose,
 * which hands it to nativeDestroy a single time and then zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreHorizontalVerticalTransformationStep {
    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any of the native methods below can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long handle;

    // Releases the native object once; later calls do nothing.
    private void dispose() {
        // compareAndSet lets only the first caller through, so a repeated or concurrent call
        // cannot destroy the same native object twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Zeroing the handle means any later native call receives 0 instead of the freed
            // value.
            handle = 0;
        }
    }

    public long getHandle() {
        return handle;
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public CoreHorizontalVerticalTransformationStep getInverse() {
        // The inverse comes back as a separate wrapper that owns its own handle, or as null when
        // native code returns 0.
        return fromHandle(nativeGetInverse(getHandle()));
    }

    public boolean isInverse() {
        return nativeGetIsInverse(getHandle());
    }

    public boolean isMissingProjectionEngineFiles() {
        return nativeGetIsMissingProjectionEngineFiles(getHandle());
    }

    /**
     * Finalizer. Invoked by garbage collector before object is destroyed.
     */
    @Override
    public void finalize() throws Throwable {
        // Any exception from dispose is printed and swallowed, and the finally block still runs
        // the superclass finalizer.
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }

    }

    public CoreArray getProjectionEngineFilenames() {
        return CoreArray.c(nativeGetProjectionEngineFilenames(getHandle()));
    }

    public int getWKID() {
        return nativeGetWKID(getHandle());
    }

    public String getWKText() {
        byte[] bytea = nativeGetWKText(getHandle());
        try {
            // Native code returns the text as UTF-8 bytes, and a null array becomes a null string.
            // Every Java platform must support UTF-8, so the catch branch is there only because
            // the checked exception has to be handled.
            return bytea != null ? new String(bytea, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public CoreHorizontalVerticalTransformationStep(int arg0) {
        handle = nativeCreateWithWKID(arg0);
    }

    /**
     * Leaves the handle at 0; fromHandle uses this constructor and then installs the real handle.
     */
    public CoreHorizontalVerticalTransformationStep() {
    }

    @SuppressWarnings("WeakerAccess")
    public CoreHorizontalVerticalTransformationStep(String arg0) {
        handle = nativeCreateWithWKText(arg0);
    }

    public boolean isEqualTo(CoreHorizontalVerticalTransformationStep arg0) {
        // A null argument is compared as handle 0.
        return nativeEquals(getHandle(), arg0 != null ? arg0.getHandle() : 0);
    }

    // Wraps an existing native handle; returns null for a zero handle.
    public static CoreHorizontalVerticalTransformationStep fromHandle(long arg0) {
        if (arg0 != 0) {
            CoreHorizontalVerticalTransformationStep object = new CoreHorizontalVerticalTransformationStep();
            // The empty constructor leaves the handle at 0, so this branch does not run for this
            // class.
            if (object.handle != 0) {
                nativeDestroy(object.handle);
            }

            // From here the returned wrapper owns the handle, and its finalizer will pass it to
            // nativeDestroy.
            object.handle = arg0;
            return object;
        } else {
            return null;
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeCreateWithWKID(int arg0);

    private static native long nativeCreateWithWKText(String arg0);

    private static native boolean nativeEquals(long handle, long arg0);

    private static native long nativeGetHash(long handle);

    private static native long nativeGetInverse(long handle);

    private static native boolean nativeGetIsInverse(long handle);

    private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

    private static native long nativeGetProjectionEngineFilenames(long handle);

    private static native int nativeGetWKID(long handle);

    private static native byte[] nativeGetWKText(long handle);
}
