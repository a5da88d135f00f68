/*
 * Wraps a native image frame, which is an image or a URI placed by an envelope or a polygon, and
 * exposes its loading lifecycle. Load control (cancelLoad, e, f) and the status and content
 * queries forward the handle to static native functions. Each of the three callbacks follows one
 * cycle: a setter clears any earlier registration, stores the listener in a WeakReference and
 * registers this object with native code, which later calls the matching on... method; that method
 * looks up the listener and forwards the converted argument. dispose removes all three
 * registrations before destroying the native object, and it runs only once, from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageFrame implements f6 {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long handle;

    /**
     * Each callback keeps a native registration handle, 0 when none, next to a weak listener
     * reference. The handle is what the clear methods pass back to native code, and the
     * WeakReference means this object does not keep its listener alive.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<d1> mDoneLoadingCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<e6> mLoadStatusChangedCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<r8> mRequestRequiredCallbackListener;

    private void clearDoneLoadingCallback() {
        // Nothing is sent to native code when no callback is registered, so clearing twice is
        // harmless.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyImageFrameDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            if (mDoneLoadingCallbackListener != null) {
                mDoneLoadingCallbackListener = null;
            }
        }
    }

    // Unregisters all callbacks and releases the native object once.
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks must be cleared while the handle is still valid, because each clear passes
            // the current handle to native code; after nativeDestroy and the zeroing below it
            // would be freed or 0.
            clearCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            handle = 0;
        }
    }

    private void clearLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyImageFrameLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            if (mLoadStatusChangedCallbackListener != null) {
                mLoadStatusChangedCallbackListener = null;
            }
        }
    }

    private void clearRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyImageFrameRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            if (mRequestRequiredCallbackListener != null) {
                mRequestRequiredCallbackListener = null;
            }
        }
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    // Starts loading.
    @Override
    public void e() {
        nativeLoad(getHandle());
    }

    // Retries loading.
    @Override
    public void f() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Finalizer. Invoked by garbage collector before object is destroyed.
     */
    @Override
    public void finalize() throws Throwable {
        // Errors from dispose are printed rather than thrown, so the superclass finalizer in the
        // finally block still runs.
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImageFrame.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }

    }

    @Override
    public CoreError getLoadError() {
        return CoreError.a(nativeGetLoadError(getHandle()));
    }

    @Override
    public d6 getLoadStatus() {
        return d6.a(nativeGetLoadStatus(getHandle()));
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.b(nativeGetExtent(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    public CoreImage getImage() {
        return CoreImage.a(nativeGetImage(getHandle()));
    }

    public CorePolygon getQuadrilateral() {
        return CorePolygon.b(nativeGetQuadrilateral(getHandle()));
    }

    public String getURI() {
        byte[] bytea = nativeGetURI(getHandle());
        try {
            // A null array from native code yields a null URI; the catch branch is only there for
            // the checked exception, since UTF-8 is always supported.
            return bytea != null ? new String(bytea, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(x1.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    // Called from native code; the error is released when no listener takes it.
    public void onDoneLoading(long arg0) {
        CoreError arg0_ = CoreError.a(arg0);
        // A listener that has been garbage collected reads as null here, so the event falls to the
        // else branch.
        d1 listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.a(arg0_);
        } else {
            if (arg0_ != null) {
                arg0_.a();
            }
        }
    }

    public void onLoadStatusChanged(int arg0) {
        // The native status int is converted only when a listener is alive; otherwise the event is
        // dropped.
        e6 listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.a(d6.a(arg0));
        }
    }

    public void onRequestRequired(long arg0) {
        // Mirrors onDoneLoading: without a live listener the wrapped request is passed to its a()
        // instead of being discarded.
        CoreRequest arg0_ = CoreRequest.a(arg0);
        r8 listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.a(arg0_);
        } else {
            if (arg0_ != null) {
                arg0_.a();
            }
        }
    }

    @Override
    public void a(d1 listener) {
        // Clearing first removes the old native registration, so repeated calls leave at most one
        // registered; passing null only unregisters.
        clearDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // Native code receives this object, not the listener, and calls onDoneLoading on it;
            // the listener is reached only through the weak reference.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
        }
    }

    @Override
    public void a(e6 listener) {
        clearLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Same cycle as the done-loading setter, with native code calling onLoadStatusChanged.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
        }
    }

    @Override
    public void a(r8 listener) {
        clearRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // Same cycle again, with native code calling onRequestRequired.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
        }
    }

    /**
     * Leaves the handle at 0, which fromHandle relies on before it installs an existing handle.
     */
    public CoreImageFrame() {
    }

    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageFrame(CoreImage arg0, CoreEnvelope arg1) {
        // A null image or envelope is passed to native code as handle 0.
        handle = nativeCreateWithImageEnvelope(arg0 != null ? arg0.e() : 0, arg1 != null ? arg1.d() : 0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageFrame(CoreImage arg0, CorePolygon arg1) {
        handle = nativeCreateWithImagePolygon(arg0 != null ? arg0.e() : 0, arg1 != null ? arg1.d() : 0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageFrame(String arg0) {
        // The URI string is passed to native code unchanged.
        handle = nativeCreateWithURI(arg0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageFrame(String arg0, CoreEnvelope arg1) {
        handle = nativeCreateWithURIEnvelope(arg0, arg1 != null ? arg1.d() : 0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreImageFrame(String arg0, CorePolygon arg1) {
        handle = nativeCreateWithURIPolygon(arg0, arg1 != null ? arg1.d() : 0);
    }

    // Wraps an existing native handle; returns null for a zero handle.
    public static CoreImageFrame fromHandle(long arg0) {
        if (arg0 != 0) {
            CoreImageFrame object = new CoreImageFrame();
            // Never true with the empty constructor above, since it leaves the handle at 0.
            if (object.handle != 0) {
                nativeDestroy(object.handle);
            }

            // The returned wrapper now owns the handle; its dispose will clear any callbacks
            // registered on it and then destroy it.
            object.handle = arg0;
            return object;
        } else {
            return null;
        }
    }

    public static native void nativeDestroy(long handle);

    private static native void nativeCancelLoad(long handle);

    private static native long nativeCreateWithImageEnvelope(long arg0, long arg1);

    private static native long nativeCreateWithImagePolygon(long arg0, long arg1);

    private static native long nativeCreateWithURI(String arg0);

    private static native long nativeCreateWithURIEnvelope(String arg0, long arg1);

    private static native long nativeCreateWithURIPolygon(String arg0, long arg1);

    private static native void nativeDestroyImageFrameDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyImageFrameLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyImageFrameRequestRequiredCallback(long handle, long callbackHandle);

    private static native long nativeGetExtent(long handle);

    private static native long nativeGetImage(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native long nativeGetQuadrilateral(long handle);

    private static native byte[] nativeGetURI(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
}
