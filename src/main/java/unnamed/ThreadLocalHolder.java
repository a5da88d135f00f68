package unnamed;

public abstract class ThreadLocalHolder {
    /**
     * The only value this class exposes is 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // created without keeping a reference
        new ThreadLocal<>();
    }
}
