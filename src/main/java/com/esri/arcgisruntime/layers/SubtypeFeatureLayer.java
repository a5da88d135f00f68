package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * This SubtypeFeatureLayer has one or more SubtypeSublayers.
 */
public final class SubtypeFeatureLayer extends FeatureLayer {

    /**
     * One wrapper per native layer is kept through the cache, so this reference stays the same for
     * the wrapper's whole life.
     */
    private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;

    /**
     * Built on first use and then reused, so every caller sees the same observable list over the
     * native sublayers.
     */
    private List<SubtypeSublayer> mSubtypeSublayers;

    /**
     * Constructs an instance with an ArcGISFeatureTable.
     *
     * @param table The ArcGISFeatureTable to create the FeatureLayer with.
     */
    public SubtypeFeatureLayer(ArcGISFeatureTable table) {
        this(createCoreLayerFromTable(table), true);
    }

    /**
     * Constructs an instance with an {@link Item} and a layer ID.
     *
     * @param item the item associated with the feature layer
     * @param layerId ID of the feature layer
     */
    public SubtypeFeatureLayer(Item item, long layerId) {
        this(createCoreLayerFromItem(item, layerId), true);
        // Set after the delegating constructor, because an instance field cannot be assigned
        // before this(...) returns.
        mItem = item;
    }

    private SubtypeFeatureLayer(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer, boolean fromNative) {
        // The null and false stop the base class from creating or registering its own wrapper
        // state; this class registers only when fromNative is true.
        super(coreSubtypeFeatureLayer, null, false);

        mCoreSubtypeFeatureLayer = coreSubtypeFeatureLayer;

        if (fromNative) {
            WRAPPER_CACHE.register(this, coreSubtypeFeatureLayer);
        }
    }

    private static SubtypeFeatureLayer newWrapper(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
        return new SubtypeFeatureLayer(coreSubtypeFeatureLayer, false);
    }

    private static final WrapperCache.Callback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>
            WRAPPER_CALLBACK =
            new WrapperCache.Callback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>() {
                @Override
                public SubtypeFeatureLayer create(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
                    return newWrapper(coreSubtypeFeatureLayer);
                }
            };
    private static final WrapperCache<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>
            WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    private static CoreSubtypeFeatureLayer createCoreLayerFromTable(ArcGISFeatureTable table) {
        // The message names "featureTable" even though the parameter is table.
        ArgumentChecks.checkNotNull(table, "featureTable");

        return new CoreSubtypeFeatureLayer(table.getInternal());
    }

    private static CoreSubtypeFeatureLayer createCoreLayerFromItem(Item item, long layerId) {
        ArgumentChecks.checkNotNull(item, "item");
        return new CoreSubtypeFeatureLayer(item.getInternal(), layerId);
    }

    /**
     * Always a new, unregistered wrapper; use createFromInternal to keep identity with earlier
     * wrappers.
     */
    public static SubtypeFeatureLayer wrap(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
        return newWrapper(coreSubtypeFeatureLayer);
    }

    public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
        if (coreSubtypeFeatureLayer == null) {
            return null;
        }
        return WRAPPER_CACHE.get(coreSubtypeFeatureLayer);
    }

    /**
     * Finds and returns the SubtypeSublayer associated with the given code, or null if one
     * is not found.
     *
     * @param code the code
     * @return the SubtypeSublayer associated with the code if one is found. Otherwise, null will be returned
     */
    public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
        // The code is converted to a native element value; null is refused beforehand and not
        // passed through as a missing code.
        ArgumentChecks.checkNotNull(code, "code");
        
        // A native null result, meaning no sublayer has that code, becomes a Java null through
        // createFromInternal.
        return SubtypeSublayer.createFromInternal(
                mCoreSubtypeFeatureLayer.getSublayerByCode(JniValueConverter.toCoreElement(code)));
    }

    /**
     * Finds and returns the SubtypeSublayer associated with the given name, or null if one
     * is not found.
     *
     * @param name the name
     * @return the SubtypeSublayer associated with the name if one is found. Otherwise, null will be returned
     */
    public SubtypeSublayer getSublayerWithSubtypeName(String name) {
        // Empty or null names are refused here, so lookups only run with a usable name.
        ArgumentChecks.checkStringArgument(name, "name");
       
        return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerByName(name));
    }

    /**
     * Gets a list that contains the SubtypeSublayers of this layer.
     *
     * @return a list of the SubtypeSublayers of this layer
     */
    public List<SubtypeSublayer> getSubtypeSublayers() {
        // Not synchronized; two threads on first use may each build a list, and one of them is
        // lost.
        if (mSubtypeSublayers == null) {
            mSubtypeSublayers = new ObservableCoreList<>(mCoreSubtypeFeatureLayer.getSubtypeSublayers());
        }

        return mSubtypeSublayers;
    }

    @Override
    public CoreSubtypeFeatureLayer getInternal() {
        return mCoreSubtypeFeatureLayer;
    }
}
