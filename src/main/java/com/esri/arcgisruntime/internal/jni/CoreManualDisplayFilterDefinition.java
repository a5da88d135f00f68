package com.esri.arcgisruntime.internal.jni;

/**
 * A display filter definition where a single filter can be activated from a list of display filters
 */
public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {

    /**
     * Creates a new manual display filter definition
     *
     * @param activeFilter    The active display filter
     * @param availableFilters   The list of available filters
     */
    public CoreManualDisplayFilterDefinition(CoreDisplayFilter activeFilter, CoreVector availableFilters) {
        // A null argument is sent as handle 0, so the native side decides what a missing active
        // filter or list means.
        super.handle = nativeCreateWithFilters(activeFilter != null ? activeFilter.getHandle() : 0, availableFilters != null ? availableFilters.getHandle() : 0);
    }

    public static CoreManualDisplayFilterDefinition fromHandle8(long handle) {
        CoreManualDisplayFilterDefinition instance = null;
        if (handle != 0) {
            // The private constructor sets no handle of its own. The check below still frees one
            // if the superclass made one, before the given handle takes its place.
            instance = new CoreManualDisplayFilterDefinition();
            if (instance.handle != 0) {
                CoreDisplayFilterDefinition.nativeDestroy(instance.handle);
            }
            // The wrapper takes over the given handle. A handle of 0 gives null, not a wrapper.
            instance.handle = handle;
        }
        return instance;
    }

    /**
     * Set the active filter in the list of filters
     *
     * @param activeFilter    Makes the given filter active
     */
    public void setActiveFilter(CoreDisplayFilter activeFilter) {
        // Passing null sends handle 0 to native.
        nativeSetActiveFilter(getHandle(), activeFilter != null ? activeFilter.getHandle() : 0);
    }

    /**
     * Gets the active filter in the list of filters
     *
     * @return The active filter
     */
    public CoreDisplayFilter getActiveFilter() {
        // Each call wraps a fresh native handle, so two calls may return different Java objects.
        return CoreDisplayFilter.fromHandle(nativeGetActiveFilter(getHandle()));
    }

    /**
     * Get the list of available filters
     *
     * @return A list of the available filters
     */
    public CoreVector getAvailableFilters() {
        return CoreVector.fromHandle(nativeGetAvailableFilters(getHandle()));
    }


    private CoreManualDisplayFilterDefinition() {
        super();
    }

    private static native long nativeCreateWithFilters(long nativeActiveFilterHandle, long nativeAvailableFiltersHandle);

    private static native void nativeSetActiveFilter(long nativeHandle, long nativeFilterHandle);

    private static native long nativeGetActiveFilter(long nativeHandle);

    private static native long nativeGetAvailableFilters(long nativeHandle);
}
