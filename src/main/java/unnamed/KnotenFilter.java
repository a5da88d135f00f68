/*
 * Filters the flat asset-structure list. performFiltering builds the result and publishResults
 * hands it to the adapter as items. allItems stays the full source. items becomes either that same
 * list or a new list of matches.
 */
package unnamed;

import android.widget.Filter;

import ch.zenvovan.model.AnlageKnoten;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of the flat asset-structure list: a node stays when its name, number, AKS code or NFC tag contains
 * the text (ignoring case); an empty text shows all nodes.
 */
public final class KnotenFilter extends Filter {
    public final KnotenListAdapter adapter;

    public KnotenFilter(KnotenListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A null field never matches. The query must already be in lower case, as performFiltering
     * makes it.
     */
    static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Without a full list, filtering runs over an empty list and shows no rows.
        List source = adapter.allItems == null ? new ArrayList() : adapter.allItems;
        // A null or blank query returns the source list itself, not a copy.
        if (constraint == null || constraint.toString().trim().isEmpty()) {
            results.values = source;
            results.count = source.size();
            return results;
        }
        // The query is trimmed, as in the blank check, so " pump " matches a node named "Pumpe 3".
        String query = constraint.toString().trim().toLowerCase();
        List<AnlageKnoten> kept = new ArrayList<>();
        for (Object item : source) {
            AnlageKnoten knoten = (AnlageKnoten) item;
            if (contains(knoten.getBezeichnung(), query) || contains(knoten.getCalculatedKnotenNummer(), query)
                    || contains(knoten.getCalculatedAKSCode(), query) || contains(knoten.getNfcTag(), query)) {
                kept.add(knoten);
            }
        }
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Both the shown list and the view are refreshed here, after filtering ends.
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
