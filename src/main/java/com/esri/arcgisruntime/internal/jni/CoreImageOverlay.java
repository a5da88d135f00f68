/*
 * Wraps a native image overlay that shows an image frame with a visibility flag and an opacity.
 * Getters and setters pass the overlay handle to static native functions, together with the
 * frame's handle in the case of setImageFrame. The wrapper owns its handle and releases it once,
 * from the finalizer, through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageOverlay {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long handle;

    // Releases the native object once; later calls do nothing.
    private void dispose() {
        // compareAndSet lets the body run once even if dispose is called again or from two
        // threads; zeroing the handle afterwards makes later calls pass 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            handle = 0;
        }
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.b(nativeGetExtent(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    public CoreImageFrame getImageFrame() {
        // Each call returns a new CoreImageFrame wrapper around the returned handle, or null for
        // 0, and that wrapper passes the handle to nativeDestroy when it is finalized.
        return CoreImageFrame.fromHandle(nativeGetImageFrame(getHandle()));
    }

    public boolean isVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    /**
     * Finalizer. Invoked by garbage collector before object is destroyed.
     */
    @Override
    public void finalize() throws Throwable {
        // Exceptions from dispose are printed, and the finally block still calls the superclass
        // finalizer.
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImageOverlay.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }

    }

    public CoreImageOverlay() {
        // Unlike the other no-argument constructors here, this one creates a native object.
        handle = nativeCreate();
    }

    public void setImageFrame(CoreImageFrame arg0) {
        // A null frame is sent as handle 0; only the handle goes to native code, and this class
        // keeps no reference to the frame wrapper.
        nativeSetImageFrame(getHandle(), arg0 != null ? arg0.getHandle() : 0);
    }

    public void setVisible(boolean arg0) {
        nativeSetIsVisible(getHandle(), arg0);
    }

    public void setOpacity(float arg0) {
        nativeSetOpacity(getHandle(), arg0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageOverlay(CoreImageFrame arg0) {
        // A null frame is passed as handle 0.
        handle = nativeCreateWithImageFrame(arg0 != null ? arg0.getHandle() : 0);
    }

    // Wraps an existing native handle; the object created by the default constructor is released first.
    public static CoreImageOverlay fromHandle(long arg0) {
        if (arg0 != 0) {
            CoreImageOverlay object = new CoreImageOverlay();
            if (object.handle != 0) {
                nativeDestroy(object.handle);
            }

            // The adopted handle replaces the one that was just released, and the finalizer will
            // destroy it.
            object.handle = arg0;
            return object;
        } else {
            return null;
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeCreate();

    private static native long nativeCreateWithImageFrame(long arg0);

    private static native long nativeGetExtent(long handle);

    private static native long nativeGetImageFrame(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native void nativeSetImageFrame(long handle, long arg0);

    private static native void nativeSetIsVisible(long handle, boolean arg0);

    private static native void nativeSetOpacity(long handle, float arg0);
}
