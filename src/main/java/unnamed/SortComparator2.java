package unnamed;

import ch.zenvovan.model.Aufgabe;

import java.util.Comparator;

/**
 * Task orders of the Pendenzen list, by kind. Kind 1: by place (ignoring case, tasks without a
 * place last), then as AufgabeComparator2 (Anlage, node number, job number).
 */
public final class SortComparator2 implements Comparator<Object> {

    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Aufgabe a1 = (Aufgabe) first;
        Aufgabe a2 = (Aufgabe) second;
        // Null or blank places count as empty, and edge spaces do not affect the order.
        String o1 = a1.getOrt() == null ? "" : a1.getOrt().trim();
        String o2 = a2.getOrt() == null ? "" : a2.getOrt().trim();
        int result;
        if (o1.isEmpty() != o2.isEmpty()) {
            // Empty places go last. For example, "Bahn" against "" gives -1, so "Bahn" comes
            // first.
            result = o1.isEmpty() ? 1 : -1;
        } else {
            result = o1.compareToIgnoreCase(o2);
        }
        return result != 0 ? result : new AufgabeComparator2().compare(a1, a2);
    }
}
