package unnamed;

/**
 * Receives one value (e.g. the DocumentDraft of a picked or photographed file from
 * AppResources.handleActivityResult).
 */
public interface ValueConsumer<T> {
    /**
     * Called with each value the producer passes on; nothing is returned.
     */
    void accept(T value);
}
