package unnamed;

/**
 * The lock object each sync helper holds; the helpers only create it and ask for its class.
 */
public final class RequestPaths {
}
