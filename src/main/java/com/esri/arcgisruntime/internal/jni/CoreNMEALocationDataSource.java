/*
 * Wraps a native NMEA location data source that is fed raw bytes through pushData. Each
 * constructor maps to one native create function and passes null spatial references or
 * transformations as handle 0. Satellite updates flow from native code into onSatellitesChanged,
 * which forwards the native satellite array to a listener held only weakly.
 * setSatellitesChangedListener registers this object with native code and keeps the returned
 * callback handle. clearSatellitesChangedCallback releases that native callback before any new
 * registration and again at disposal.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {
    /**
     * Guards dispose so the callback is released at most once, even if finalize runs more than
     * once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreNMEALocationDataSource() {
        super.handle = nativeCreate();
    }

    public CoreNMEALocationDataSource(CoreSpatialReference outputSpatialReference,
        CoreSpatialReference receiverSpatialReference) {
        super.handle = nativeCreateWithOutputSpatialReference(
            outputSpatialReference != null ? outputSpatialReference.getHandle() : 0,
            receiverSpatialReference != null ? receiverSpatialReference.getHandle() : 0);
    }

    public CoreNMEALocationDataSource(CoreSpatialReference outputSpatialReference,
        CoreSpatialReference receiverSpatialReference, CoreDatumTransformation outputDatumTransformation) {
        super.handle = nativeCreateWithDatumTransformation(
            outputSpatialReference != null ? outputSpatialReference.getHandle() : 0,
            receiverSpatialReference != null ? receiverSpatialReference.getHandle() : 0,
            outputDatumTransformation != null ? outputDatumTransformation.getHandle() : 0);
    }

    public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference) {
        super.handle = nativeCreateWithReceiverSpatialReference(
            receiverSpatialReference != null ? receiverSpatialReference.getHandle() : 0);
    }

    /**
     * Returns null for handle 0. Otherwise it creates an instance through the no-argument
     * constructor, destroys the native source that constructor just made, and adopts the given
     * handle in its place.
     */
    public static CoreNMEALocationDataSource fromHandle(long handle) {
        CoreNMEALocationDataSource instance = null;
        if (handle != 0) {
            instance = new CoreNMEALocationDataSource();
            if (instance.handle != 0) {
                CoreLocationDataSource.nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            releaseResources();
        }
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithOutputSpatialReference(long outputSpatialReferenceHandle,
        long receiverSpatialReferenceHandle);

    private static native long nativeCreateWithDatumTransformation(long outputSpatialReferenceHandle,
        long receiverSpatialReferenceHandle, long outputDatumTransformationHandle);

    private static native long nativeCreateWithReceiverSpatialReference(long receiverSpatialReferenceHandle);

    private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long nativeHandle,
        long callbackHandle);

    private static native long nativeGetOutputDatumTransformation(long nativeHandle);

    private static native long nativeGetOutputSpatialReference(long nativeHandle);

    private static native long nativeGetReceiverSpatialReference(long nativeHandle);

    private static native void nativePushData(long nativeHandle, byte[] buffer);

    private static native long nativeSetSatellitesChangedCallback(long nativeHandle, Object instance);

    private void releaseResources() {
        clearSatellitesChangedCallback();
    }

    /**
     * Native handle of the registered satellites callback; 0 means none is registered.
     */
    private long mSatellitesChangedCallbackHandle;
    /**
     * Weak, so this source does not keep the listener alive; once the listener is collected,
     * callbacks find no receiver and the arrays are disposed in onSatellitesChanged.
     */
    private WeakReference<SatellitesChangedListener> mSatellitesChangedCallbackListener;

    private void clearSatellitesChangedCallback() {
        if (mSatellitesChangedCallbackHandle != 0) {
            nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(handle, mSatellitesChangedCallbackHandle);
            mSatellitesChangedCallbackHandle = 0;
            mSatellitesChangedCallbackListener = null;
        }
    }

    /**
     * Set a callback to notify the listener when satellites are updated. The listener is responsible for
     * releasing the array it receives (detailedSatellites.dispose()).
     *
     * @param satellitesChangedListener The satellites changed listener
     */
    public void setSatellitesChangedListener(SatellitesChangedListener satellitesChangedListener) {
        // Any earlier native callback is removed first, so at most one stays registered; passing
        // null just removes it.
        clearSatellitesChangedCallback();
        if (satellitesChangedListener != null) {
            // The listener is stored before native registration so a callback that fires straight
            // after registration already finds it.
            mSatellitesChangedCallbackListener = new WeakReference<SatellitesChangedListener>(
                satellitesChangedListener);
            // Native code receives this object, whose onSatellitesChanged relays updates to the
            // listener.
            mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(handle, this);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            // Exceptions from dispose are printed instead of thrown, and super.finalize still runs
            // in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreNMEALocationDataSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Gets notified when the detailed satellites are updated.
     *
     * @param nativeDetailedSatellites The native address of detailedSatellites
     */
    public void onSatellitesChanged(long nativeDetailedSatellites) {
        // Ownership of the native satellite array passes to whoever receives it. The listener must
        // dispose it, and if there is no listener or it has been collected, the array is disposed
        // right away.
        CoreArray detailedSatellites = CoreArray.fromHandle(nativeDetailedSatellites);
        SatellitesChangedListener satellitesChangedListener = (mSatellitesChangedCallbackListener != null) ?
            mSatellitesChangedCallbackListener.get() : null;
        if (satellitesChangedListener != null) {
            satellitesChangedListener.onSatellitesChanged(detailedSatellites);
        } else {
            if (detailedSatellites != null) {
                // if no subscribers, release the detailed satellites
                detailedSatellites.dispose();
            }
        }
    }

    public CoreDatumTransformation getOutputDatumTransformation() {
        return CoreDatumTransformation.fromHandle(nativeGetOutputDatumTransformation(getHandle()));
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public CoreSpatialReference getReceiverSpatialReference() {
        return CoreSpatialReference.fromHandle(nativeGetReceiverSpatialReference(getHandle()));
    }

    /**
     * Pushes data to the CoreNMEALocationDataSource. No checks are performed on the input before it is passed to
     * the native SDK for processing.
     *
     * @param buffer The byte buffer that was read from the input stream
     */
    public void pushData(byte[] buffer) {
        // The buffer is passed unchanged; any parsing or validation happens in native code.
        nativePushData(getHandle(), buffer);
    }
}
