package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.b;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * Public wrapper over a native dimension layer. Every call delegates to the core object; only the
 * feature table, credential and request configuration are held on the Java side.
 */
public final class DimensionLayer
        extends Layer
        implements RemoteResource {
    private final CoreDimensionLayer mCoreDimensionLayer;

    /* ArcGISFeatureTable contains information about the geometry represented in this layer. It may be present
        initially or populated lazily when getFeatureTable is called. */
    private ArcGISFeatureTable mArcGISFeatureTable;

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    @Override
    public CoreDimensionLayer getInternal() {
        return mCoreDimensionLayer;
    }

    /**
     * All public constructors funnel through here. A null table or item means "ask the core layer
     * for its own", so wrappers built from a core object still expose the table and item the core
     * already holds.
     */
    private DimensionLayer(CoreDimensionLayer coreDimensionLayer,
            ArcGISFeatureTable arcGISFeatureTable,
            PortalItem item,
            boolean addToCache) {
        super(coreDimensionLayer);
        mCoreDimensionLayer = coreDimensionLayer;

        if (arcGISFeatureTable == null) {
            mArcGISFeatureTable = (ArcGISFeatureTable) com.esri.arcgisruntime.internal.util.j.a(mCoreDimensionLayer.getFeatureTable());
        } else {
            mArcGISFeatureTable = arcGISFeatureTable;
        }

        if (item == null) {
            mItem = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toItem(mCoreDimensionLayer.getItem());
        } else {
            mItem = item;
        }

        // Only user-built layers register themselves; wrappers created by the cache callback pass
        // false because the cache stores them itself after the callback returns.
        if (addToCache) {
            WRAPPER_CACHE.a(this, coreDimensionLayer);
        }
    }

    /**
     * Invoked by the cache when a core layer has no registered wrapper yet, so one Java object
     * stays paired with each core layer.
     */
    private static final j.a<CoreDimensionLayer, DimensionLayer> WRAPPER_CALLBACK =
            coreDimensionLayer -> wrapInternal(coreDimensionLayer);

    private static final j<CoreDimensionLayer, DimensionLayer> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);

    /**
     * Constructs a DimensionLayer from an ArcGISFeatureTable.
     *
     * @param table the ArcGISFeatureTable containing the underlying dimension geometry
     */
    public DimensionLayer(ArcGISFeatureTable table) {
        // The core layer is created from the table before this(...) runs, and the same table is
        // passed on so getFeatureTable returns the caller's instance rather than a new wrapper.
        this(createCoreLayerFromTable(table), table, null, true);
    }

    /**
     * Constructs a DimensionLayer from a PortalItem.
     *
     * @param item    the PortalItem to construct the DimensionLayer from
     * @param layerId identifier of the layer on the item
     */
    public DimensionLayer(PortalItem item, long layerId) {
        // The caller's PortalItem is kept as mItem instead of rewrapping the core item, so
        // getItem-style access sees the same object.
        this(createCoreLayerFromItem(item, layerId), null, item, true);
    }

    /**
     * Constructs a DimensionLayer from a URI.
     *
     * @param uri the URI for an ArcGIS layer
     */
    public DimensionLayer(String uri) {
        this(createCoreLayerFromUri(uri), null, null, true);
    }

    private static CoreDimensionLayer createCoreLayerFromTable(ArcGISFeatureTable featureTable) {
        // Rejects a null table before its internal handle is read, giving a named-argument error
        // rather than a failure inside the core constructor.
        f.b(featureTable, "featureTable");
        return new CoreDimensionLayer(featureTable.getInternal());
    }

    private static CoreDimensionLayer createCoreLayerFromItem(Item item, long layerId) {
        f.b(item, "item");
        return new CoreDimensionLayer(item.getInternal(), layerId);
    }

    private static CoreDimensionLayer createCoreLayerFromUri(String uri) {
        // Uses the other check helper than the table and item paths, so the accepted input for the
        // URI may be stricter than a plain null check.
        f.a(uri, "uri");
        return new CoreDimensionLayer(uri);
    }

    /**
     * Builds a fresh wrapper that bypasses the cache; callers wanting identity with an existing
     * wrapper should use createFromInternal.
     */
    private static DimensionLayer wrapInternal(CoreDimensionLayer core) {
        return new DimensionLayer(core, null, null, false);
    }

    public static DimensionLayer fromInternal(CoreDimensionLayer core) {
        return wrapInternal(core);
    }

    /**
     * Null maps to null; otherwise the cache returns the registered wrapper for this core layer or
     * creates one through the callback.
     */
    public static DimensionLayer createFromInternal(CoreDimensionLayer core) {
        return (core == null) ? null : WRAPPER_CACHE.a(core);
    }

    /**
     * Clears the selection from the dimension layer.
     */
    public void clearSelection() {
        mCoreDimensionLayer.clearSelection();
    }

    /**
     * Creates a copy of this DimensionLayer.
     *
     * @return A copy of this DimensionLayer.
     */
    public DimensionLayer copy() {
        // The clone is a new core object, so the cache produces a new wrapper for it and the copy
        // shares no Java-side state such as credential or request configuration.
        return createFromInternal((CoreDimensionLayer)mCoreDimensionLayer.clone());
    }

    /**
     * Getter method for the DimensionLayer's Label Barrier Weight.
     *
     * @return Label Barrier Weight
     */
    public LabelBarrierWeight getBarrierWeight(){
        return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toLabelBarrierWeight(mCoreDimensionLayer.getBarrierWeight());
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Returns the definition expression that limits features in the layer.
     *
     * @return String representing the definition expression
     */
    public String getDefinitionExpression() {
        return mCoreDimensionLayer.getDefinitionExpression();
    }

    /**
     * Gets the feature table for this layer.
     *
     * @return The feature table.
     */
    public ArcGISFeatureTable getFeatureTable() {
        // Lazily filled when the constructor could not obtain a table from the core layer; once
        // non-null it is never refreshed.
        if (mArcGISFeatureTable == null) {
            mArcGISFeatureTable = (ArcGISFeatureTable) com.esri.arcgisruntime.internal.util.j
                    .a(mCoreDimensionLayer.getFeatureTable());
        }

        return mArcGISFeatureTable;
    }

    /**
     * Returns the identifier of the dimension layer in its feature service.
     *
     * @return the layer identifier
     */
    public long getLayerId() {
        return mCoreDimensionLayer.getLayerId();
    }

    /**
     * Returns the reference scale of the dimension layer.
     *
     * @return the reference scale
     */
    public double getReferenceScale() {
        return mCoreDimensionLayer.getReferenceScale();
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets the features that are currently selected in this layer.
     *
     * @return The features that are currently selected in this layer, wrapped in a future.
     */
    public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
        // The native task result arrives as a generic element and is converted to a
        // FeatureQueryResult when the future completes.
        return new b<FeatureQueryResult>(mCoreDimensionLayer.getSelectedFeaturesAsync()) {
            @Override
            public FeatureQueryResult a(CoreElement taskOutput) {
                return (FeatureQueryResult) i.a(taskOutput);
            }
        };
    }

    /**
     * Returns the URI string used to create this layer.
     *
     * @return the URI string
     */
    @Override
    public String getUri() {
        return mCoreDimensionLayer.getURI();
    }

    /**
     * Processes a request through this layer's request handler.
     *
     * @param coreRequest request to process
     */
    @Override
    public void onRequestRequired(CoreRequest coreRequest) {
        // Called by the core when a network request needs handling; the handler receives this
        // layer so it can apply its credential and request configuration.
        mRequestHandler.a(coreRequest, this);
    }

    /**
     * Resets the visibility of all features in the dimension layer so that all features are visible.
     * Call this method after having previously called
     * {@link DimensionLayer#setFeatureVisible(Feature, boolean)} or
     * {@link DimensionLayer#setFeaturesVisible(Iterable, boolean)}.
     */
    public void resetFeaturesVisible() {
        mCoreDimensionLayer.resetFeaturesVisible();
    }

    /**
     * Adds a feature to the set of selected features in the DimensionLayer.
     *
     * @param feature the feature to select
     */
    public void selectFeature(Feature feature) {
        f.b(feature, "feature");
        mCoreDimensionLayer.selectFeature(feature.getInternal());
    }

    /**
     * Adds multiple features to the set of selected features in the DimensionLayer.
     *
     * @param features the features to select.
     */
    public void selectFeatures(Iterable<Feature> features) {
        f.b(features, "features");
        mCoreDimensionLayer.selectFeatures(i.b(features, Feature.class));
    }

    /**
     * Queries and then selects the features in this DimensionLayer that match the given criteria. The exact
     * behavior of the query will depend on the {@link FeatureLayer.SelectionMode}.
     *
     * @param params The query parameters
     * @param mode   The selection mode
     * @return The features that are selected by the query operation, wrapped in a future.
     */
    public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters params,
            FeatureLayer.SelectionMode mode) {
        // Both arguments are checked before the core query starts, so a null never reaches the
        // native call.
        f.b(params, "parameters");
        f.b(mode, "mode");

        return new b<FeatureQueryResult>(
                mCoreDimensionLayer.selectFeaturesAsync(params.getInternal(), com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreSelectionMode(mode))) {
            @Override
            public FeatureQueryResult a(CoreElement taskOutput) {
                return (FeatureQueryResult) i.a(taskOutput);
            }
        };
    }

    /**
     * Setter method for the DimensionLayer's Label Barrier Weight.
     *
     * @param barrierWeight - the barrier weight to set the DimensionLayer's barrier weight.
     */
    public void setBarrierWeight(LabelBarrierWeight barrierWeight){
        f.b(barrierWeight, "barrierWeight");
        mCoreDimensionLayer.setBarrierWeight(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreLabelBarrierWeight(barrierWeight));
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Specifies a definition expression to limit the features in the dimension feature layer to those that match the
     * expression. The definition expression is a string representing a SQL where clause, for example:
     * "Description LIKE '%(value)'"
     *
     * @param definitionExpression the definition expression
     */
    public void setDefinitionExpression(String definitionExpression) {
        // A null expression is rejected; an empty one passes this check and is handed to the core
        // as is.
        f.b(definitionExpression, "definitionExpression");
        mCoreDimensionLayer.setDefinitionExpression(definitionExpression);
    }

    /**
     * Sets the visibility of an individual Feature in the DimensionLayer.
     *
     * @param feature the feature for which to set the visibility
     * @param value   the new visibility of the feature. Setting the value to true ensures the feature will be visible
     */
    public void setFeatureVisible(Feature feature, boolean value) {
        f.b(feature, "feature");
        mCoreDimensionLayer.setFeatureVisible(feature.getInternal(), value);
    }

    /**
     * Sets the visibility on multiple Features in the DimensionLayer.
     *
     * @param features the features for which to set the visibility
     * @param value    the visibility to set on the features. Setting the value to true ensures the features will be
     *                 visible
     */
    public void setFeaturesVisible(Iterable<Feature> features, boolean value) {
        f.b(features, "features");
        // The iterable is converted to a native collection of the features' internal handles
        // before the single core call.
        mCoreDimensionLayer.setFeaturesVisible(i.b(features, Feature.class), value);
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Removes the feature from the set of selected features.
     *
     * @param feature the feature to unselect
     */
    public void unselectFeature(Feature feature) {
        f.b(feature, "feature");
        mCoreDimensionLayer.unselectFeature(feature.getInternal());
    }

    /**
     * Removes multiple features from the set of selected features.
     *
     * @param features the features to unselect.
     */
    public void unselectFeatures(Iterable<Feature> features) {
        f.b(features, "features");
        mCoreDimensionLayer.unselectFeatures(i.b(features, Feature.class));
    }
}
