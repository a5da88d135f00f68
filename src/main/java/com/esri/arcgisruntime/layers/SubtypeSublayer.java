package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * Represents a single sublayer within a SubtypeFeatureLayer.
 */
public final class SubtypeSublayer extends ArcGISSublayer {

    private final CoreSubtypeSublayer mCoreSubtypeSublayer;

    /**
     * Both fields are filled on first use and then reused, so later native changes to the subtype
     * are not seen.
     */
    private List<LabelDefinition> mLabelDefinitions;
    private FeatureSubtype mSubtype;

    public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer coreSubtypeSublayer) {
        if (coreSubtypeSublayer != null) {
            return WRAPPER_CACHE.get(coreSubtypeSublayer);
        }

        return null;
    }

    /**
     * Only the native sublayer goes to the base class; registration is up to this class and
     * happens only when fromNative is true.
     */
    private SubtypeSublayer(CoreSubtypeSublayer coreSubtypeSublayer, boolean fromNative) {
        super(coreSubtypeSublayer);
        mCoreSubtypeSublayer = coreSubtypeSublayer;

        if (fromNative) {
            WRAPPER_CACHE.register(this, coreSubtypeSublayer);
        }
    }

    private static SubtypeSublayer newWrapper(CoreSubtypeSublayer coreSubtypeSublayer) {
        return new SubtypeSublayer(coreSubtypeSublayer, false);
    }

    private static final WrapperCache.Callback<CoreSubtypeSublayer, SubtypeSublayer>
            WRAPPER_CALLBACK =
            new WrapperCache.Callback<CoreSubtypeSublayer, SubtypeSublayer>() {
                @Override
                public SubtypeSublayer create(CoreSubtypeSublayer coreSubtypeSublayer) {
                    return newWrapper(coreSubtypeSublayer);
                }
            };

    private static final WrapperCache<CoreSubtypeSublayer, SubtypeSublayer>
            WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    public static SubtypeSublayer wrap(CoreSubtypeSublayer coreSubtypeSublayer) {
        return newWrapper(coreSubtypeSublayer);
    }

    @Override
    public ArcGISSublayer copy() {
        // The copy gets its own native clone, so changes to it do not reach this sublayer.
        CoreSubtypeSublayer coreSubtypeSublayer = (CoreSubtypeSublayer) mCoreSubtypeSublayer.clone();
        // The clone is a new native object, so the cache makes a fresh wrapper for it.
        SubtypeSublayer subtypeSublayer = createFromInternal(coreSubtypeSublayer);
        // Copies the state kept on the Java side by the base class into the new wrapper, after it
        // exists.
        super.copyTo(subtypeSublayer);
        return subtypeSublayer;
    }

    /**
     * Gets the LabelDefinitions for this SubtypeSublayer.
     *
     * @return the LabelDefinitions for this layer
     */
    public List<LabelDefinition> getLabelDefinitions() {
        if (mLabelDefinitions == null) {
            mLabelDefinitions = new ObservableCoreList<>(mCoreSubtypeSublayer.getLabelDefinitions());
        }

        return mLabelDefinitions;
    }

    /**
     * Gets the Subtype associated with this SubtypeSubLayer.
     *
     * @return the Subtype associated with this SubtypeSubLayer
     */
    public FeatureSubtype getSubtype() {
        if (mSubtype == null) {
            mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.getSubtype());
        }

        return mSubtype;
    }

    /**
     * Sets whether labels are enabled for this sublayer.
     *
     * @param labelsEnabled {@code true} if labels are enabled, {@code false} otherwise
     */
    public void setLabelsEnabled(boolean labelsEnabled) {
        mCoreSubtypeSublayer.setLabelsEnabled(labelsEnabled);
    }

    /**
     * Sets the maximum scale for the sublayer.
     *
     * @param maxScale the maximum allowed scale for this sublayer
     */
    public void setMaxScale(double maxScale) {
        mCoreSubtypeSublayer.setMaxScale(maxScale);
    }

    /**
     * Sets the minimum scale for the sublayer.
     *
     * @param minScale the minimum allowed scale for this sublayer
     */
    public void setMinScale(double minScale) {
        mCoreSubtypeSublayer.setMinScale(minScale);
    }

    /**
     * Sets the opacity for the sublayer. Value must be in range [0, 1].
     *
     * @param opacity the opacity for the sublayer
     */
    public void setOpacity(float opacity) {
        // Both ends are allowed: 0.0 and 1.0 pass and 1.01 fails, before the native side is
        // touched.
        ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);
       
        mCoreSubtypeSublayer.setOpacity(opacity);
    }

    /**
     * Sets the renderer of this SubtypeSublayer.
     *
     * @param renderer the Renderer object of this SubtypeSublayer
     */
    @Override
    public void setRenderer(Renderer renderer) {
        // The base class is updated first so its copy of the renderer matches what the native side
        // then gets.
        super.setRenderer(renderer);
        // Null is passed on to clear the native renderer, not refused.
        mCoreSubtypeSublayer.setRenderer(renderer != null ? renderer.getInternal() : null);
    }

    @Override
    public CoreSubtypeSublayer getInternal() {
        return mCoreSubtypeSublayer;
    }

}
