package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Supported mosaic rules for raster data to be displayed on the map.
 */
public class CoreMosaicRule {
    /**
     * Every instance makes a native object at field initialization, including the instances
     * fromHandle creates. That is why fromHandle destroys this handle before replacing it.
     */
    protected long handle = nativeCreate();
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private void dispose() {
        // compareAndSet makes the destroy run at most once, even if dispose is called from more
        // than one thread or after finalize.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later calls pass 0 to native, not a freed address.
            handle = 0;
        }
    }

    private static native void nativeSetSortValue(long nativeHandle, String sortValue);
    private static native void nativeSetMosaicOperation(long nativeHandle, int mosaicOperation);
    private static native void nativeSetSortField(long nativeHandle, String sortField);
    private static native void nativeSetMosaicMethod(long nativeHandle, int mosaicMethod);
    private static native void nativeSetItemRenderingRule(long nativeHandle, long nativeItemRenderingRuleHandle);
    private static native void nativeSetViewpoint(long nativeHandle, long nativeViewpointHandle);
    private static native void nativeSetWhereClause(long nativeHandle, String whereClause);
    private static native void nativeSetIsAscending(long nativeHandle, boolean isAscending);

    private static native byte[] nativeGetSortValue(long nativeHandle);
    private static native boolean nativeGetIsAscending(long nativeHandle);
    private static native byte[] nativeGetWhereClause(long nativeHandle);
    private static native long nativeGetRasterIds(long nativeHandle);
    private static native long nativeGetItemRenderingRule(long nativeHandle);
    private static native int nativeGetMosaicMethod(long nativeHandle);
    private static native long nativeGetLockRasterIds(long nativeHandle);
    private static native long nativeGetViewpoint(long nativeHandle);
    private static native int nativeGetMosaicOperation(long nativeHandle);
    private static native byte[] nativeGetSortField(long nativeHandle);


    /**
     * Sets the value used for sorting.
     *
     * @param sortValue The sort value.
     */
    public void setSortValue(String sortValue) {
        // A null sortValue is passed through to native unchanged.
        nativeSetSortValue(getHandle(), sortValue);
    }

    /**
     * Specifies whether the sorting order of items in the catalog is ascending.
     * @return true if the sorting order is ascending, false if the sort is descending.
     */
    public boolean isAscending() {
        // Read straight from native on each call; nothing is cached in Java.
        return nativeGetIsAscending(getHandle());
    }

    /**
     * The rendering rule applied to the mosaic items.
     *
     * @return The item rendering rule
     */
    public CoreRenderingRule getItemRenderingRule() {
        return CoreRenderingRule.fromHandle(nativeGetItemRenderingRule(getHandle()));
    }

    /**
     * The set of raster IDs locked for mosaicking.
     *
     * @return The set of raster IDs locked for mosaicking
     */
    public CoreVector getLockRasterIds() {
        return CoreVector.fromHandle(nativeGetLockRasterIds(getHandle()));
    }

    /**
     * Specifies the algorithm used to determine the sort order of overlapping mosaic items.
     *
     * @return The method for determining the sort order of overlapping mosaic items
     */
    public CoreMosaicMethod getMosaicMethod() {
        // fromValue maps the native int back to the enum.
        return CoreMosaicMethod.fromValue(nativeGetMosaicMethod(getHandle()));
    }

    public void finalize() throws Throwable {
        try {
            // Exceptions are logged and not rethrown, so super.finalize still runs through the
            // finally block.
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * The algorithm used to mosaic before using the read function.
     *
     * @return The algorithm used to mosaic before using the read function
     */
    public CoreMosaicOperation getMosaicOperation() {
        return CoreMosaicOperation.fromValue(nativeGetMosaicOperation(getHandle()));
    }

    /**
     * IDs of all the rasters matching the mosaic rule.
     * @return IDs of all the rasters matching the mosaic rule
     */
    public CoreVector getRasterIds() {
        return CoreVector.fromHandle(nativeGetRasterIds(getHandle()));
    }

    /**
     * The field name or comma separated field names used for sorting. Only valid when MosaicMethod is set to attribute.
     *
     * @return The field name or comma separated field names used for sorting
     */
    public String getSortField() {
        byte[] nativeSortFieldData = nativeGetSortField(getHandle());
        String nativeSortField = null;
        if (nativeSortFieldData != null) {
            try {
                // UTF-8 is always available, so the catch below is defensive. Null data leaves the
                // result null.
                nativeSortField = new String(nativeSortFieldData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return nativeSortField;
    }

    /**
     * The value used for sorting.
     *
     * @return The sort value
     */

    public String getSortValue() {
        byte[] sortValueData = nativeGetSortValue(getHandle());
        String sortValue = null;
        if (sortValueData != null) {
            try {
                // Same decoding as getSortField: null bytes give a null string.
                sortValue = new String(sortValueData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return sortValue;
    }

    /**
     * The viewpoint or spatial reference from which a polygon was fetched. Only valid when MosaicMethod is set to viewpoint.
     *
     * @return The viewpoint or spatial reference from which a polygon was fetched
     */
    public CoreViewpoint getViewpoint() {
        return CoreViewpoint.fromHandle(nativeGetViewpoint(getHandle()));
    }

    /**
     * An SQL expression used to limit the selection.
     *
     * @return An SQL expression used to limit the selection
     */
    public String getWhereClause() {
        byte[] whereClauseData = nativeGetWhereClause(getHandle());
        String whereClause = null;
        if (whereClauseData != null) {
            try {
                // Decoded as UTF-8. Null bytes from native give a null clause, not an empty one.
                whereClause = new String(whereClauseData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return whereClause;
    }


    public long getHandle() {
        return handle;
    }

    /**
     * An SQL expression used to limit the selection.
     *
     * @param whereClause The SQL where clause to set
     */
    public void setWhereClause(String whereClause) {
        nativeSetWhereClause(getHandle(), whereClause);
    }

    /**
     * Sets whether the items are sorted in ascending order.
     *
     * @param ascending Whether items are sorted in ascending order
     */
    public void setIsAscending(boolean ascending) {
        nativeSetIsAscending(getHandle(), ascending);
    }

    /**
     * Sets the rendering rule applied to the mosaic items.
     *
     * @param itemRenderingRule The rendering rule
     */
    public void setItemRenderingRule(CoreRenderingRule itemRenderingRule) {
        // A null rule is sent as handle 0.
        nativeSetItemRenderingRule(getHandle(), itemRenderingRule != null ? itemRenderingRule.getHandle() : 0);
    }

    /**
     * Specifies the algorithm used to determine the sort order of overlapping mosaic items.
     *
     * @param value The mosaic method type
     */
    public void setMosaicMethod(CoreMosaicMethod value) {
        // value must not be null, or getValue throws NullPointerException before any native call.
        nativeSetMosaicMethod(getHandle(), value.getValue());
    }

    /**
     * The algorithm used to mosaic before using the read function.
     *
     * @param mosaicOperation The mosaic operation
     */
    public void setMosaicOperation(CoreMosaicOperation mosaicOperation) {
        // mosaicOperation must not be null, for the same reason as setMosaicMethod.
        nativeSetMosaicOperation(getHandle(), mosaicOperation.getValue());
    }

    /**
     * The field name or comma separated field names used for sorting. Only valid when MosaicMethod is set to attribute.
     *
     * @param sortField The field name or comma separated field names used for sorting
     */
    public void setSortField(String sortField) {
        nativeSetSortField(getHandle(), sortField);
    }

    /**
     * The viewpoint or spatial reference from which a polygon was fetched. Only valid when MosaicMethod is set to viewpoint.
     *
     * @param viewpoint The viewpoint or spatial reference from which a polygon was fetched
     */
    public void setViewpoint(CoreViewpoint viewpoint) {
        // A null viewpoint is sent as handle 0.
        nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
    }

    /**
     * Get the object corresponding to a native handle.
     *
     * @param handle The native handle.
     * @return The corresponding CoreMosaicRule, or null if the handle is 0
     */
    public static CoreMosaicRule fromHandle(long handle) {
        CoreMosaicRule instance = null;
        if (handle != 0) {
            // The new instance already owns a handle from nativeCreate. It is destroyed first so
            // only the adopted handle remains.
            instance = new CoreMosaicRule();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }
}
