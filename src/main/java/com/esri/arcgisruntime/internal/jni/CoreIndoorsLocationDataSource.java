/*
 * Extends CoreLocationDataSource with an indoor positioning source built from a positioning table,
 * an ArcGIS feature table and, optionally, a positioning id. Sensor data comes in through the push
 * methods, which forward timestamps and readings to native code. Native code reports back through
 * four callbacks (sensor disable and enable requests, start finished, warning changed), each held
 * as a native registration handle plus a weak listener reference, and sensor requests are answered
 * through the two handle...SensorRequest methods. Finalization first clears this class's
 * registrations and then runs the superclass finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
    /**
     * Private to this class, so it guards only the callback cleanup done here.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private long mRequestDisableSensorCallbackHandle;
    private WeakReference<x0> mRequestDisableSensorCallbackListener;
    private long mRequestEnableSensorCallbackHandle;
    private WeakReference<s1> mRequestEnableSensorCallbackListener;
    private long mStartFinishedCallbackHandle;
    private WeakReference<ea> mStartFinishedCallbackListener;
    private long mWarningChangedCallbackHandle;
    private WeakReference<ad> mWarningChangedCallbackListener;

    // Unregisters this class's callbacks once.
    private void dispose() {
        // Only the callback registrations are removed here; this method does not destroy the
        // native object.
        if (mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
        }
    }

    private void clearRequestDisableSensorCallback() {
        if (mRequestDisableSensorCallbackHandle != 0) {
            // The callback is removed with handle, the handle field inherited from the superclass.
            nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(handle, mRequestDisableSensorCallbackHandle);
            mRequestDisableSensorCallbackHandle = 0;
            if (mRequestDisableSensorCallbackListener != null) {
                mRequestDisableSensorCallbackListener = null;
            }
        }
    }

    private void clearRequestEnableSensorCallback() {
        // Skipped when nothing is registered, so repeated clears are harmless.
        if (mRequestEnableSensorCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(handle, mRequestEnableSensorCallbackHandle);
            mRequestEnableSensorCallbackHandle = 0;
            if (mRequestEnableSensorCallbackListener != null) {
                mRequestEnableSensorCallbackListener = null;
            }
        }
    }

    private void clearStartFinishedCallback() {
        if (mStartFinishedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(handle, mStartFinishedCallbackHandle);
            mStartFinishedCallbackHandle = 0;
            if (mStartFinishedCallbackListener != null) {
                mStartFinishedCallbackListener = null;
            }
        }
    }

    private void clearWarningChangedCallback() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(handle, mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0;
            if (mWarningChangedCallbackListener != null) {
                mWarningChangedCallbackListener = null;
            }
        }
    }

    public void pushWifiScan(CoreDateTime arg0, CoreArray arg1) {
        // A null timestamp or array is passed to native code as handle 0.
        nativePushWifiScan(k(), arg0 != null ? arg0.c() : 0, arg1 != null ? arg1.c() : 0);
    }

    public void pushGyroscopeReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
        // The three readings are forwarded unchanged together with the timestamp's handle, which
        // is 0 when the timestamp is null.
        nativePushGyroscopeReading(k(), arg0 != null ? arg0.c() : 0, arg1, arg2, arg3);
    }

    /**
     * Finalizer. Invoked by garbage collector before object is destroyed.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            // dispose runs before the superclass finalizer in the finally block, so the callback
            // registrations are gone before any superclass finalization.
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }

    }

    public void onRequestDisableSensor(int arg0) {
        // When the listener has been collected or was never set, the request is dropped and
        // nothing is sent back from here.
        x0 listener = mRequestDisableSensorCallbackListener != null ? mRequestDisableSensorCallbackListener.get() : null;
        if (listener != null) {
            // The int from native code is mapped to a SensorAction before it reaches the listener.
            listener.a(SensorAction.a(arg0));
        }
    }

    public void onRequestEnableSensor(int arg0) {
        // Same handling as onRequestDisableSensor, for enable requests.
        s1 listener = mRequestEnableSensorCallbackListener != null ? mRequestEnableSensorCallbackListener.get() : null;
        if (listener != null) {
            listener.a(SensorAction.a(arg0));
        }
    }

    // Called from native code; the error is released when no listener takes it.
    public void onStartFinished(long arg0) {
        CoreError arg0_ = CoreError.a(arg0);
        ea listener = mStartFinishedCallbackListener != null ? mStartFinishedCallbackListener.get() : null;
        if (listener != null) {
            // Once handed to a listener, the error is left for the listener to deal with.
            listener.a(arg0_);
        } else {
            if (arg0_ != null) {
                arg0_.a();
            }
        }
    }

    public void onWarningChanged(long arg0) {
        // Same as onStartFinished: without a live listener the wrapped error is passed to its a()
        // instead of being dropped.
        CoreError arg0_ = CoreError.a(arg0);
        ad listener = mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.a(arg0_);
        } else {
            if (arg0_ != null) {
                arg0_.a();
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public CoreGUID getPositioningId() {
        return CoreGUID.a(nativeGetPositioningId(k()));
    }

    public CoreFeatureTable getPositioningTable() {
        return CoreFeatureTable.b(nativeGetPositioningTable(k()));
    }

    public CoreError getWarning() {
        return CoreError.a(nativeGetWarning(k()));
    }

    public void pushGPSLocation(CoreLocation arg0) {
        nativePushGPSLocation(k(), arg0 != null ? arg0.e() : 0);
    }

    public void handleEnableSensorRequest(SensorAction arg0, Throwable arg1) {
        // arg0 is dereferenced without a null check, so a null SensorAction throws
        // NullPointerException; the Throwable is forwarded as given.
        nativeHandleEnableSensorRequest(k(), arg0.a(), arg1);
    }

    public void pushMagnetometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
        nativePushMagnetometerReading(k(), arg0 != null ? arg0.c() : 0, arg1, arg2, arg3);
    }

    public void pushAccelerometerReading(CoreDateTime arg0, double arg1, double arg2, double arg3) {
        nativePushAccelerometerReading(k(), arg0 != null ? arg0.c() : 0, arg1, arg2, arg3);
    }

    public void handleDisableSensorRequest(SensorAction arg0, Throwable arg1) {
        // The same precondition holds: arg0 must not be null.
        nativeHandleDisableSensorRequest(k(), arg0.a(), arg1);
    }

    public void pushiBeaconReading(CoreDateTime arg0, String arg1, int arg2) {
        // The beacon string and int are passed through unchanged; only the timestamp is converted
        // to a handle.
        nativePushiBeaconReading(k(), arg0 != null ? arg0.c() : 0, arg1, arg2);
    }

    public void setRequestDisableSensorCallback(x0 listener) {
        // Clearing first leaves at most one registration active, and a null listener only
        // unregisters.
        clearRequestDisableSensorCallback();
        if (listener != null) {
            mRequestDisableSensorCallbackListener = new WeakReference<>(listener);
            // This object, not the listener, is registered under the inherited handle field, which
            // the clear method later passes back; native code then calls onRequestDisableSensor.
            mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(handle, this);
        }
    }

    public void setRequestEnableSensorCallback(s1 listener) {
        clearRequestEnableSensorCallback();
        if (listener != null) {
            mRequestEnableSensorCallbackListener = new WeakReference<>(listener);
            // Same cycle, with native code calling onRequestEnableSensor.
            mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(handle, this);
        }
    }

    public void setWarningChangedCallback(ad listener) {
        clearWarningChangedCallback();
        if (listener != null) {
            mWarningChangedCallbackListener = new WeakReference<>(listener);
            // Same cycle, with native code calling onWarningChanged.
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(handle, this);
        }
    }

    private void clearCallbacks() {
        // Each clear is skipped when its handle is 0, so calling this on a source with no
        // callbacks does nothing.
        clearRequestDisableSensorCallback();
        clearRequestEnableSensorCallback();
        clearStartFinishedCallback();
        clearWarningChangedCallback();
    }

    @SuppressWarnings("WeakerAccess")
    public CoreIndoorsLocationDataSource(CoreFeatureTable arg0, CoreArcGISFeatureTable table) {
        // The handle is stored in the inherited handle field, not a field of this class.
        handle = nativeCreateWithPositioningTable(arg0 != null ? arg0.r() : 0, table != null ? table.r() : 0);
    }

    @SuppressWarnings("WeakerAccess")
    public CoreIndoorsLocationDataSource(CoreFeatureTable arg0, CoreArcGISFeatureTable table, CoreGUID arg2) {
        // Same as the two-table constructor, with the GUID's handle added, or 0 when it is null.
        handle = nativeCreateWithPositioningTableAndPositioningId(arg0 != null ? arg0.r() : 0, table != null ? table.r() : 0, arg2 != null ? arg2.c() : 0);
    }

    /**
     * Creates no native object; fromHandle supplies the handle afterwards.
     */
    private CoreIndoorsLocationDataSource() {
    }

    // Wraps an existing native handle; returns null for a zero handle.
    public static CoreIndoorsLocationDataSource fromHandle(long arg0) {
        if (arg0 != 0) {
            CoreIndoorsLocationDataSource object = new CoreIndoorsLocationDataSource();
            // The implicit superclass constructor has already run, so this checks for a handle it
            // may have set and releases it with the superclass's nativeDestroy.
            if (object.handle != 0) {
                CoreLocationDataSource.nativeDestroy(object.handle);
            }

            // The returned object now holds the adopted handle, and its callbacks are cleared when
            // it is finalized.
            object.handle = arg0;
            return object;
        } else {
            return null;
        }
    }

    private static native long nativeCreateWithPositioningTable(long arg0, long table);

    private static native long nativeCreateWithPositioningTableAndPositioningId(long arg0, long table, long arg2);

    private static native void nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(long handle, long callbackHandle);

    private static native void nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(long handle, long callbackHandle);

    private static native void nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(long handle, long callbackHandle);

    private static native long nativeGetPositioningId(long handle);

    private static native long nativeGetPositioningTable(long handle);

    private static native long nativeGetWarning(long handle);

    private static native void nativeHandleDisableSensorRequest(long handle, int arg0, Throwable arg1);

    private static native void nativeHandleEnableSensorRequest(long handle, int arg0, Throwable arg1);

    private static native void nativePushAccelerometerReading(long handle, long arg0, double arg1, double arg2, double arg3);

    private static native void nativePushGPSLocation(long handle, long arg0);

    private static native void nativePushGyroscopeReading(long handle, long arg0, double arg1, double arg2, double arg3);

    private static native void nativePushMagnetometerReading(long handle, long arg0, double arg1, double arg2, double arg3);

    private static native void nativePushWifiScan(long handle, long arg0, long arg1);

    private static native void nativePushiBeaconReading(long handle, long arg0, String arg1, int arg2);

    private static native long nativeSetRequestDisableSensorCallback(long handle, Object listener);

    private static native long nativeSetRequestEnableSensorCallback(long handle, Object listener);

    private static native long nativeSetWarningChangedCallback(long handle, Object listener);
}
