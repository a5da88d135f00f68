package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * @param <T> the type of the data in the list
 */
public abstract class ListHolderBase<T> {
    public final List<T> items;

    public ListHolderBase(List<T> list) {
        // A null list fails here rather than on first use. The list is stored as given, not
        // copied.
        this.items = Objects.requireNonNull(list);
    }

    public abstract ListHolderBase<T> withFilter(ItemFilter<T> filter);
}
