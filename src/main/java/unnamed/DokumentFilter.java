/*
 * performFiltering builds the result list and publishResults puts it into the adapter: it replaces
 * items, rebuilds visibleItems from them and notifies the list. Filtering takes two passes over
 * allItems: the first collects each match plus its parent chain into a set, the second walks the
 * source again and keeps only collected nodes, so the order of the tree does not change.
 */
package unnamed;

import static unnamed.KnotenFilter.contains;

import android.widget.Filter;

import ch.zenvovan.model.Dokument;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Search filter of the document tree (DokumentListAdapter). A node stays when its title, subtitle
 * or document name contains the query (case-insensitive); the folders above it stay as well, so
 * the tree keeps its shape. An empty query shows every node.
 */
public final class DokumentFilter extends Filter {
    public final DokumentListAdapter adapter;

    public DokumentFilter(DokumentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // With allItems null, filtering runs on an empty list and returns zero rows.
        List<TreeNode2> source = adapter.allItems == null ? new ArrayList<>() : adapter.allItems;
        if (constraint == null || constraint.toString().trim().isEmpty()) {
            results.values = source;
            results.count = source.size();
            return results;
        }
        // The query is trimmed and lowercased once, not per node.
        String query = constraint.toString().trim().toLowerCase();
        Set<TreeNode2> kept = new LinkedHashSet<>();
        for (TreeNode2 node : source) {
            boolean match = contains(node.title, query) || contains(node.subtitle, query)
                    || (node.data instanceof Dokument && contains(((Dokument) node.data).getBezeichnung(), query));
            if (match) {
                // The parent chain is added up to the root: a match two levels deep adds itself,
                // its folder and the root; the set stores shared folders only once.
                for (TreeNode2 n = node; n != null; n = n.parent) {
                    kept.add(n);
                }
            }
        }
        // The set holds nodes in order of matching, with parents after their children, so the
        // source is walked again to restore tree order.
        List<TreeNode2> ordered = new ArrayList<>();
        for (TreeNode2 node : source) {
            if (kept.contains(node)) {
                ordered.add(node);
            }
        }
        results.values = ordered;
        results.count = ordered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // visibleItems is rebuilt only after items holds the new list, then the view is told to
        // redraw.
        adapter.items = (List<TreeNode2>) results.values;
        adapter.visibleItems = adapter.buildVisibleItems();
        adapter.notifyDataSetChanged();
    }
}
