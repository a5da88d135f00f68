package unnamed;

import java.util.function.Predicate;

/** Matches items whose flag is not set. */
public final class NotFlaggedPredicate implements Predicate<FlaggableItem> {

    /** {@inheritDoc} */
    @Override
    public boolean test(final FlaggableItem item) {
        // A null item throws a NullPointerException.
        return !item.flagged;
    }
}
