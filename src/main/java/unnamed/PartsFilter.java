package unnamed;

import android.widget.Filter;

import ch.zenvovan.model.ErsatzteilEinzelteil;

import java.util.ArrayList;
import java.util.List;

/**
 * The search of the single-parts list (PartsListAdapter): a part stays when its serial number,
 * version, status, description or warehouse contains the search text, ignoring case. An empty
 * text shows all parts (allItems).
 */
public final class PartsFilter extends Filter {
    public final PartsListAdapter adapter;

    public PartsFilter(PartsListAdapter adapter, int kind) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Runs on a worker thread; publishResults then applies the result on the UI thread.
        List all = adapter.allItems;
        // With an empty search, result is allItems itself, not a copy, so items and allItems then
        // share one list.
        List result = all;
        if (constraint != null && constraint.length() > 0) {
            // Lowercased once here, before the loop, and not again per part.
            String needle = constraint.toString().toLowerCase();
            result = new ArrayList();
            for (Object o : all) {
                ErsatzteilEinzelteil e = (ErsatzteilEinzelteil) o;
                for (String text : new String[]{e.getSeriennummer(), e.getVersion(), e.getStatus(), e.getBeschreibung(), e.getLagerBezeichnung()}) {
                    if (KnotenFilter.contains(text, needle)) {
                        result.add(e);
                        // The break keeps a part from being added twice when several of its fields
                        // match.
                        break;
                    }
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
