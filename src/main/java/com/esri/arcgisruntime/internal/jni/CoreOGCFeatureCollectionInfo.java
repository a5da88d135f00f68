/*
 * Wraps a native description of one collection offered by an OGC API Features service, exposing
 * its ID, title, description and extent. Instances get a native object through fromHandle, which
 * takes ownership of the handle; finalize later destroys that handle once. String getters decode
 * UTF-8 bytes from native code and return null when native returns null. The instance ID is
 * fetched once and cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An info on the collections provided from an OGC API Features service
 */
public class CoreOGCFeatureCollectionInfo implements InstanceIdentifiable {
    /**
     * Native handle owned by this object; 0 means no native object, and dispose resets it to 0
     * after destroying it.
     */
    protected long handle = 0;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Cached result of getInstanceId; volatile so a value set by one thread is seen by others.
     */
    private volatile Long mInstanceId;
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static native void nativeDestroy(long handle);

    /**
     * The compare-and-set lets only the first call destroy the native object, so a repeated
     * finalize cannot destroy the same handle twice.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private static native byte[] nativeGetCollectionId(long nativeHandle);
    private static native long nativeGetInstanceId(long nativeHandle);
    private static native byte[] nativeGetDescription(long nativeHandle);
    private static native long nativeGetExtent(long nativeHandle);
    private static native byte[] nativeGetTitle(long nativeHandle);

    /**
     * The collection ID of the feature collection, for use with query parameters
     *
     * @return The collection ID
     */
    public String getCollectionId() {
        // A null byte array from native code yields null, not an empty string. Non-null bytes are
        // decoded as UTF-8, a charset every Java platform must support, so the catch branch is not
        // expected to run.
        byte[] collectionIdData = nativeGetCollectionId(getHandle());
        String collectionId = null;
        if (collectionIdData != null) {
            try {
                collectionId = new String(collectionIdData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return collectionId;
    }

    /**
     * The description of the feature collection
     *
     * @return The description
     */
    public String getDescription() {
        byte[] descriptionData = nativeGetDescription(getHandle());
        String description = null;
        if (descriptionData != null) {
            try {
                description = new String(descriptionData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return description;
    }

    @Override
    public Long getInstanceId() {
        // Only the first call reaches native code; two threads racing here may both query it, and
        // the later write is kept.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * The extent of the feature collection
     *
     * @return The extent
     */
    public CoreEnvelope getExtent() {
        return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
    }


    public long getHandle() {
        return handle;
    }

    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            // Exceptions from dispose are printed rather than thrown, and super.finalize runs in
            // every case.
            System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureCollectionInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * The title of the feature collection
     *
     * @return The title
     */
    public String getTitle() {
        byte[] titleData = nativeGetTitle(getHandle());
        String title = null;
        if (titleData != null) {
            try {
                title = new String(titleData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return title;
    }

    /**
     * Get the object corresponding to a native handle.
     *
     * @param handle The native handle.
     * @return The corresponding CoreOGCFeatureCollectionInfo, or null if the handle is 0
     */
    public static CoreOGCFeatureCollectionInfo fromHandle(long handle) {
        // Returns null for handle 0. Otherwise the new instance takes ownership of the handle, so
        // the native object is destroyed when this wrapper is finalized.
        CoreOGCFeatureCollectionInfo instance = null;
        if (handle != 0) {
            instance = new CoreOGCFeatureCollectionInfo();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }
}
