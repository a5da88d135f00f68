/*
 * Filters the flat node list of an EventListAdapter; Android runs performFiltering off the UI
 * thread and publishResults on it. performFiltering keeps each event node whose text fields
 * contain the query, inserting the node's parent, the date header, just before its first kept
 * child. publishResults stores the kept list as adapter.allItems and rebuilds filteredItems from
 * getRootItems. A null or blank query keeps the whole source list.
 */
package unnamed;

import static unnamed.KnotenFilter.contains;

import android.widget.Filter;

import ch.zenvovan.model.Ereignisliste;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of the event list: an event stays when its node, node addition, place, cause, measures, course,
 * contact, responsible person or EFA code contains the text (ignoring case); a date header stays while one
 * of its events does.
 */
public final class EventFilter extends Filter {
    public final EventListAdapter adapter;

    public EventFilter(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stops at the first field that contains the query; performFiltering passes the query already
     * trimmed and lowercased.
     */
    public static boolean matches(Ereignisliste e, String query) {
        return contains(e.getAnlageknotenName(), query) || contains(e.getAnlageknotenZusatz(), query)
                || contains(e.getEreignisOrt(), query) || contains(e.getUrsache(), query)
                || contains(e.getGetroffeneMassnahmen(), query) || contains(e.getHergang(), query)
                || contains(e.getKontaktperson(), query) || contains(e.getVerantwortlichePerson(), query)
                || contains(e.getEfaCode(), query);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<TreeNode2> source = adapter.items;
        FilterResults results = new FilterResults();
        // A blank query such as "  " counts as no query, and the source list itself is returned,
        // not a copy.
        if (source == null || constraint == null || constraint.toString().trim().isEmpty()) {
            results.values = source;
            results.count = source == null ? 0 : source.size();
            return results;
        }
        String query = constraint.toString().trim().toLowerCase();
        List<TreeNode2> kept = new ArrayList<>();
        for (TreeNode2 node : source) {
            // Nodes whose data is not an Ereignisliste, such as headers, are never kept on their
            // own.
            if (node.data instanceof Ereignisliste && matches((Ereignisliste) node.data, query)) {
                // The contains check adds a header only once, so events A and B under header H
                // give [H, A, B].
                if (node.parent != null && !kept.contains(node.parent)) {
                    kept.add(node.parent);
                }
                kept.add(node);
            }
        }
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // A null result becomes an empty list, so the adapter never holds null items.
        adapter.allItems = results.values == null ? new ArrayList<>() : (List) results.values;
        adapter.filteredItems = adapter.getRootItems();
        adapter.notifyDataSetChanged();
    }
}
