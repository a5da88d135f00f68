/*
 * Runs the adapter's search: performFiltering builds the matching sublist from adapter.items, on a
 * worker thread per the Filter contract, and publishResults installs it as adapter.filteredItems
 * on the UI thread and refreshes the list.
 */
package unnamed;

import android.widget.Filter;

import ch.zenvovan.model.ErsatzteilMinimal;

import java.util.ArrayList;
import java.util.List;

/** Search filter of StockItemAdapter: name, type or serial number containing the text (any case). */
public final class ErsatzteilFilter extends Filter {
    public final StockItemAdapter adapter;
    public ErsatzteilFilter(StockItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    @Override
    public final FilterResults performFiltering(final CharSequence charSequence) {
        StockItemAdapter adapter = this.adapter;
        List<ErsatzteilMinimal> items = adapter.items;
        FilterResults results = new FilterResults();
        // A null or empty query yields the full items list object itself, not a copy.
        if (charSequence == null || charSequence.length() == 0) {
            results.values = items;
            results.count = items.size();
            return results;
        }
        ArrayList<ErsatzteilMinimal> filteredItems = new ArrayList<>();
        for (ErsatzteilMinimal item : items) {
            // Null items and null fields are skipped; each field is tested as a substring after
            // upper-casing both sides in the default locale, so query "ab" matches a type of
            // "XABY".
            if (item != null && ((item.getBezeichnung() != null && item.getBezeichnung().toUpperCase().contains(charSequence.toString().toUpperCase())) || ((item.getTyp() != null && item.getTyp().toUpperCase().contains(charSequence.toString().toUpperCase())) || (item.getSeriennummer() != null && item.getSeriennummer().toUpperCase().contains(charSequence.toString().toUpperCase()))))) {
                filteredItems.add(item);
            }
        }
        results.values = filteredItems;
        results.count = filteredItems.size();
        return results;
        
    }
    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        List values = (List)filterResults.values;
        StockItemAdapter adapter = this.adapter;
        // The adapter is told to redraw only after its filtered list has been replaced.
        adapter.filteredItems = values;
        adapter.notifyDataSetChanged();
    }
}
