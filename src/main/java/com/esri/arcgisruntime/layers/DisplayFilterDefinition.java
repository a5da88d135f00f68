/*
 * Wraps an internal display filter definition; the manual and scale definitions pass their own
 * internal definition up through this constructor and override getInternal with a narrower type.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;

public class DisplayFilterDefinition {

    private final CoreDisplayFilterDefinition mCoreDisplayFilterDefinition;

    /**
     * Wraps the given internal display filter definition.
     */
    public DisplayFilterDefinition(CoreDisplayFilterDefinition filterDefinition) {
        mCoreDisplayFilterDefinition = filterDefinition;
    }

    public static DisplayFilterDefinition createFromInternal(CoreDisplayFilterDefinition core) {
        // Null yields null; otherwise each call builds a new base-class wrapper without caching,
        // never a subclass.
        if (core == null) {
            return null;
        } else {
            return new DisplayFilterDefinition(core);
        }
    }

    public CoreDisplayFilterDefinition getInternal() {
        return mCoreDisplayFilterDefinition;
    }

}
