package unnamed;

/**
 * The GIS SDK's rethrow of an I/O failure where none can be declared.
 */
public final class _LocationServicesException {

    /**
     * Static use only; no instances.
     */
    private _LocationServicesException() {
    }

    public static void report(java.io.IOException e) {
        // Always throws; the IOException stays reachable as the cause.
        throw new java.io.UncheckedIOException(e);
    }
}
