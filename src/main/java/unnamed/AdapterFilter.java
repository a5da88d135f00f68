/*
 * Filters the rows of one of three adapter kinds by a text query, using case-insensitive substring
 * matching by upper-casing both sides. Mode 0 matches event-history tree nodes on several text
 * fields, mode 1 matches piste statuses by name or number, and any other mode matches storage
 * locations by designation. performFiltering builds a FilterResults from the adapter's full item
 * list. publishResults then writes those values into the same adapter's visible list and notifies
 * it. Android's Filter calls the first on a worker thread and the second on the UI thread, so only
 * publishResults touches what the adapter shows.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Lager;

import java.util.ArrayList;
import java.util.List;

public final class AdapterFilter extends Filter {
    // 0 filters an EreignislisteAdapter, any other value a LagerAdapter
    public final int mode;
    /**
     * Must be the adapter class that mode selects, because both methods cast it unchecked and a
     * mismatch throws ClassCastException.
     */
    public final ArrayAdapter adapter;

    public AdapterFilter(ArrayAdapter adapter, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override  // android.widget.Filter
    public final FilterResults performFiltering(CharSequence constraint) {
        int mode = this.mode;
        ArrayAdapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                EreignislisteAdapter ereignislisteAdapter = (EreignislisteAdapter) adapter;
                SambesiMobile mobile = ereignislisteAdapter.mobile;
                List allItems = ereignislisteAdapter.allItems;
                FilterResults results = new FilterResults();
                // A null or empty query returns the full allItems list itself rather than a copy,
                // so every row shows.
                if (constraint != null && constraint.length() != 0) {
                    ArrayList filtered = new ArrayList();
                    String query = constraint.toString();
                    int size = allItems.size();
                    int i = 0;
                    while (i < size) {
                        Object item = allItems.get(i);
                        i++;
                        // Each item must be a TreeNode2 carrying an AnlageKnotenHistorie; nodes
                        // whose data is null never match.
                        TreeNode2 node = (TreeNode2) item;
                        AnlageKnotenHistorie historie = (AnlageKnotenHistorie) node.data;
                        // A node matches if any searched field contains the query. The component
                        // designation counts only when searchContacts is set, and showAksCode
                        // picks exactly one of job number or AKS code. For example, query "pump"
                        // matches the job "Pumpe 3", since "PUMPE 3" contains "PUMP".
                        if (historie != null && !query.equals("")
                                && (historie.getJobbezeichnung().toUpperCase().contains(query.toUpperCase())
                                || ereignislisteAdapter.searchContacts && historie.getKomponentenbezeichnung().toUpperCase().contains(query.toUpperCase())
                                || !mobile.showAksCode && historie.getCalculatedJobNumber().toUpperCase().contains(query.toUpperCase())
                                || mobile.showAksCode && historie.getCalculatedKnotenAKSCode().toUpperCase().contains(query.toUpperCase())
                                || historie.getAusgefuehrtDurch().toUpperCase().contains(query.toUpperCase())
                                || historie.getBemerkungen().toUpperCase().contains(query.toUpperCase()))) {
                            filtered.add(node);
                        }
                    }

                    results.values = filtered;
                    results.count = filtered.size();
                }
                else {
                    results.values = allItems;
                    results.count = allItems.size();
                }

                return results;
            }
            case 1: {
                // PistenStatusHost: pistes whose name or number contains the query, ignoring case.
                List allItems = ((PistenStatusHost) adapter).items;
                FilterResults results = new FilterResults();
                List filtered = new ArrayList();
                // Unlike the other two modes, a null or empty query still runs the loop and copies
                // every item into a new list; a null name or number counts as "".
                String query = constraint == null ? "" : constraint.toString().toUpperCase();
                for (Object o : allItems) {
                    ch.zenvovan.model.PistenStatus status = (ch.zenvovan.model.PistenStatus) o;
                    String name = status.getAnlageknotenBezeichnung() == null ? "" : status.getAnlageknotenBezeichnung();
                    String number = status.getCalculatedKnotenNummer() == null ? "" : status.getCalculatedKnotenNummer();
                    if (query.isEmpty() || name.toUpperCase().contains(query) || number.toUpperCase().contains(query)) {
                        filtered.add(status);
                    }
                }
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }
            default: {
                List allItems = ((LagerAdapter) adapter).items;
                FilterResults results = new FilterResults();
                if (constraint != null && constraint.length() != 0) {
                    List filtered = new ArrayList();
                    for (Lager lager : (List<Lager>) allItems) {
                        // Null entries are skipped, and the constraint is upper-cased again for
                        // each item compared.
                        if (lager != null && lager.getBezeichnung().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filtered.add(lager);
                        }
                    }

                    results.values = filtered;
                    results.count = filtered.size();
                }
                else {
                    results.values = allItems;
                    results.count = allItems.size();
                }

                return results;
            }
        }
    }

    @Override  // android.widget.Filter
    public final void publishResults(CharSequence constraint, FilterResults results) {
        int mode = this.mode;
        ArrayAdapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                ((EreignislisteAdapter) adapter).filteredItems = (List) results.values;
                ((EreignislisteAdapter) adapter).items = ((EreignislisteAdapter) adapter).loadItems();
                ((EreignislisteAdapter) adapter).notifyDataSetChanged();
                break;
            }
            case 1: {
                ((PistenStatusHost) adapter).visibleItems = (List) results.values;
                ((PistenStatusHost) adapter).notifyDataSetChanged();
                break;
            }
            default: {
                ((LagerAdapter) adapter).visibleItems = (List) results.values;
                ((LagerAdapter) adapter).notifyDataSetChanged();
            }
        }
    }
}
