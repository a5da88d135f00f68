/*
 * Holds a list of items and builds filtered copies: withFilter casts each item to
 * FilterableElement, collects its filtered(filter) result, and wraps Interpolator2.copyOf of that
 * list in a new EdgeList.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class EdgeList extends ListHolderBase {
    public EdgeList(List list) {
        super(list);
    }

    @Override
    public final ListHolderBase withFilter(ElementFilter filter) {
        ElementList elementList = new ElementList();
        List list = items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            elementList.add(((FilterableElement) list.get(i)).filtered(filter));
        }
        return new EdgeList(Objects.requireNonNull(Interpolator2.copyOf(elementList)));
    }

    @Override
    public final String toString() {
        return "Edge";
    }
}
