package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.j;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * A definition holding a fixed set of filters and which one of them is active.
 */
public final class ManualDisplayFilterDefinition extends DisplayFilterDefinition {
    private final CoreManualDisplayFilterDefinition mCoreManualDisplayFilterDefinition;

    private List<DisplayFilter> mAvailableFilters;

    /**
     * Defines a single set of filters as well as which filter is active.
     *
     * @param activeFilter The initially-active display filter.
     * @param availableFilters A list of display filters to apply to the table referenced by the {@link FeatureLayer}.
     */
    public ManualDisplayFilterDefinition(DisplayFilter activeFilter, Iterable<DisplayFilter> availableFilters) {
        // The null check on availableFilters runs inside createCoreDefinition, before the
        // superclass constructor.
        this(createCoreDefinition(activeFilter, availableFilters));
    }

    private static CoreManualDisplayFilterDefinition createCoreDefinition(DisplayFilter activeFilter,
            Iterable<DisplayFilter> availableFilters) {
        f.b(availableFilters, "availableFilters");

        // A null active filter is allowed and passed to the core as "no active filter"; the
        // available filters are copied into a native list.
        return new CoreManualDisplayFilterDefinition((activeFilter == null) ? null : activeFilter.getInternal(),
                i.a(availableFilters, DisplayFilter.class));
    }

    public static ManualDisplayFilterDefinition createFromInternal(CoreManualDisplayFilterDefinition coreDefinition) {
        return (coreDefinition == null) ? null : new ManualDisplayFilterDefinition(coreDefinition);
    }

    /**
     * Gets the active filter from the available filters.
     *
     * @return the active filter
     */
    public DisplayFilter getActiveFilter() {
        return j.a(mCoreManualDisplayFilterDefinition.getActiveFilter());
    }

    /**
     * Returns the manual definition filters.
     *
     * @return the available filters
     */
    public List<DisplayFilter> getAvailableFilters() {
        if (mAvailableFilters == null) {
            // Built once and cached; the view is backed by the core collection, so later core
            // changes show through the same list.
            mAvailableFilters = new v<>(mCoreManualDisplayFilterDefinition.getAvailableFilters());
        }

        return mAvailableFilters;
    }

    /**
     * Setter method for the active filter to apply.
     *
     * @param displayFilter The filter to apply.
     */
    public void setActiveFilter(DisplayFilter displayFilter) {
        // Passing null clears the active filter.
        mCoreManualDisplayFilterDefinition.setActiveFilter((displayFilter == null) ? null : displayFilter.getInternal());
    }

    @Override
    public CoreManualDisplayFilterDefinition getInternal() {
        return mCoreManualDisplayFilterDefinition;
    }

    private ManualDisplayFilterDefinition(CoreManualDisplayFilterDefinition coreDefinition) {
        super(coreDefinition);
        mCoreManualDisplayFilterDefinition = coreDefinition;
    }
}
