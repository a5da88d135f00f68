package unnamed;

import android.widget.Filter;

import ch.zenvovan.model.ErsatzteilMinimal;

import java.util.ArrayList;
import java.util.List;

public final class ErsatzteilFilter extends Filter {
    public final ErsatzteilAdapter adapter;
    public ErsatzteilFilter(ErsatzteilAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    @Override
    public final FilterResults performFiltering(final CharSequence charSequence) {
        ErsatzteilAdapter adapter = this.adapter;
        List<ErsatzteilMinimal> items = adapter.items;
        FilterResults results = new FilterResults();
        if (charSequence == null || charSequence.length() == 0) {
            results.values = items;
            results.count = items.size();
            return results;
        }
        ArrayList<ErsatzteilMinimal> filteredItems = new ArrayList<>();
        for (ErsatzteilMinimal item : items) {
            if (item != null && ((item.getBezeichnung() != null && item.getBezeichnung().toUpperCase().contains(charSequence.toString().toUpperCase())) || ((item.getArtikelNummer() != null && item.getArtikelNummer().toUpperCase().contains(charSequence.toString().toUpperCase())) || (item.getBeschreibung() != null && item.getBeschreibung().toUpperCase().contains(charSequence.toString().toUpperCase()))))) {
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
        ErsatzteilAdapter adapter = this.adapter;
        adapter.visibleItems = values;
        adapter.notifyDataSetChanged();
    }
}
