/*
 * Immutable snapshot of a load: a message, whether it is still loading, whether it succeeded, and
 * an optional error.
 */
package unnamed;

public final class LoadResult {
    public final String message;
    public final boolean isLoading;
    public final boolean isSuccess;
    public final Throwable error;

    public LoadResult(String message, boolean isLoading, boolean isSuccess, Throwable error) {
        this.message = message;
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.error = error;
    }
}
