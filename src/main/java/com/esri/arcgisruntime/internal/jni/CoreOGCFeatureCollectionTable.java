package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A feature table for a feature collection provided by an OGC service.
 */
public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {

    public CoreOGCFeatureCollectionTable(String url, String collectionId) {
        // Both strings go straight to native with no null check in Java.
        super.handle = nativeCreateWithURLAndTableName(url, collectionId);
    }

    public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo featureCollectionInfo) {
        // A null info is sent as handle 0.
        super.handle = nativeCreateWithFeatureCollectionInfo(
            featureCollectionInfo != null ? featureCollectionInfo.getHandle() : 0);
    }

    public static CoreOGCFeatureCollectionTable fromHandle(long handle) {
        CoreOGCFeatureCollectionTable instance = null;
        if (handle != 0) {
            // The handle from the superclass constructor, if any, is freed before the given one is
            // adopted.
            instance = new CoreOGCFeatureCollectionTable();
            if (instance.handle != 0) {
                CoreFeatureTable.nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    private static native long nativeCreateWithURLAndTableName(String url, String featureCollectionId);

    private static native long nativeCreateWithFeatureCollectionInfo(long featureCollectionInfoHandle);

    private static native int nativeGetFeatureRequestMode(long nativeHandle);

    private static native byte[] nativeGetURL(long nativeHandle);

    private static native long nativePopulateFromService(long nativeHandle, long queryParametersHandle,
        boolean clearCache, long outFeatureArrayHandle);

    private static native void nativeSetFeatureRequestMode(long nativeHandle, int requestMode);

    /**
     * The request mode used to retrieve features.
     *
     * @return The feature request mode
     */
    public CoreFeatureRequestMode getFeatureRequestMode() {
        // fromValue maps the native int to the enum.
        return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
    }

    /**
     * The URL of this feature table
     *
     * @return The URL of this feature table
     */
    public String getURL() {
        byte[] URLData = nativeGetURL(getHandle());
        String URL = null;
        if (URLData != null) {
            try {
                // Decoded as UTF-8. Null bytes give a null URL.
                URL = new String(URLData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return URL;
    }


    /**
     * Populate the table based on the given query parameters.
     *
     * @param queryParameters     The parameters used to query features
     * @param clearCache          True to remove existing features; false to append features
     * @param nativeOutFeatureIds An optional vector passed to the native query; may be null
     * @return The task representing the operation
     */
    public CoreTask populateFromService(CoreQueryParameters queryParameters, boolean clearCache, CoreVector nativeOutFeatureIds) {
        // A null query or null id vector is sent as handle 0. The returned task wraps the native
        // operation and gives null if native returns 0.
        return CoreTask.fromHandle(nativePopulateFromService(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0, clearCache, nativeOutFeatureIds != null ? nativeOutFeatureIds.getHandle() : 0));
    }

    public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
        // featureRequestMode must not be null, or getValue throws NullPointerException before the
        // native call.
        nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
    }


    private CoreOGCFeatureCollectionTable() {
        super();
    }
}
