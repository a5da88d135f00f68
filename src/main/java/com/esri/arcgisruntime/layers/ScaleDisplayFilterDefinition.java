package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * Definition holding filters that each apply within a range of map scales.
 */
public class ScaleDisplayFilterDefinition extends DisplayFilterDefinition {
    private final CoreScaleDisplayFilterDefinition mCoreScaleDisplayFilterDefinition;

    private List<ScaleRangeDisplayFilter> mFilters;

    /**
     * Creates a scale display filter definition from the given filters.
     *
     * @param scaleNormalFilters The list of filters to apply at given ranges of scales to the objects in the {@link FeatureLayer}.
     */
    public ScaleDisplayFilterDefinition(Iterable<ScaleRangeDisplayFilter> scaleNormalFilters) {
        this(createCoreDefinition(scaleNormalFilters));
    }

    private static CoreScaleDisplayFilterDefinition createCoreDefinition(
            Iterable<ScaleRangeDisplayFilter> scaleNormalFilters) {
        // The error names the argument "filters", not the constructor parameter name.
        f.b(scaleNormalFilters, "filters");

        // The filters are copied into a native list when the core definition is built.
        return new CoreScaleDisplayFilterDefinition(i.a(scaleNormalFilters, ScaleRangeDisplayFilter.class));
    }

    public static ScaleDisplayFilterDefinition createFromInternal(CoreScaleDisplayFilterDefinition coreDefinition) {
        return (coreDefinition == null) ? null : new ScaleDisplayFilterDefinition(coreDefinition);
    }

    /**
     * Returns the list of filters to apply at given ranges of scales to the objects in the {@link FeatureLayer}.
     *
     * @return a list of filter definitions
     */
    public List<ScaleRangeDisplayFilter> getFilters() {
        if (mFilters == null) {
            // Built once and cached; the view is backed by the core filter collection.
            mFilters = new v<>(mCoreScaleDisplayFilterDefinition.getFilters());
        }

        return mFilters;
    }

    @Override
    public CoreScaleDisplayFilterDefinition getInternal() {
        return mCoreScaleDisplayFilterDefinition;
    }

    private ScaleDisplayFilterDefinition(CoreScaleDisplayFilterDefinition coreDefinition) {
        super(coreDefinition);
        mCoreScaleDisplayFilterDefinition = coreDefinition;
    }
}
