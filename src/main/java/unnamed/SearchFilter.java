/*
 * Case-insensitive substring filter for two list adapters, chosen by switching_field. With 0 it
 * keeps tree nodes of an AnlageListAdapter whose Anlage matches on getAnlagenNr or getName; with
 * any other value it keeps ErsatzteilDefinitionMinimal items of an ErsatzteilListAdapter that
 * match on getBezeichnung or getTyp. performFiltering always starts from the adapter's full items
 * list, and publishResults writes the result back into the adapter and notifies its views.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.ErsatzteilDefinitionMinimal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchFilter extends Filter {
    public final ArrayAdapter adapter;
    /**
     * Must agree with the adapter's class: 0 needs an AnlageListAdapter and every other value an
     * ErsatzteilListAdapter, or the casts throw ClassCastException.
     */
    public final int switching_field;

    public SearchFilter(ArrayAdapter arrayAdapter, int i) {
        this.switching_field = i;
        this.adapter = arrayAdapter;
    }

    /**
     * Android runs this on a worker thread, so it only reads the adapter's items and builds a new
     * list; publishResults applies that list on the UI thread.
     */
    @Override // android.widget.Filter
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (this.switching_field) {
            case 0:
                AnlageListAdapter anlageListAdapter = (AnlageListAdapter) this.adapter;
                ArrayList arrayList = (ArrayList) anlageListAdapter.items;
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the unfiltered list itself, not a copy, with its
                // size as count.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.values = arrayList;
                    filterResults.count = arrayList.size();
                    return filterResults;
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TreeNode2 treeNode2 = (TreeNode2) it.next();
                    Anlage anlage = (Anlage) treeNode2.data;
                    // Nodes with null data, and null items in the other branch, are skipped. The
                    // else-if tests the second field only when the first misses, so an entry
                    // matching both is added once.
                    if (anlage != null) {
                        String anlageNr = anlage.getAnlagenNr();
                        // Both sides are upper-cased, so the query "ab" matches the number "XAB1".
                        if (anlageNr.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            arrayList2.add(treeNode2);
                        } else if (anlage.getName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            arrayList2.add(treeNode2);
                        }
                    }
                }
                filterResults.values = arrayList2;
                filterResults.count = arrayList2.size();
                return filterResults;
            default:
                ErsatzteilListAdapter ersatzteilListAdapter = (ErsatzteilListAdapter) this.adapter;
                List list = ersatzteilListAdapter.items;
                FilterResults filterResults2 = new FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults2.values = list;
                    filterResults2.count = list.size();
                    return filterResults2;
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ErsatzteilDefinitionMinimal ersatzteilDefinitionMinimal = (ErsatzteilDefinitionMinimal) it2.next();
                    if (ersatzteilDefinitionMinimal != null) {
                        String bezeichnung = ersatzteilDefinitionMinimal.getBezeichnung();
                        if (bezeichnung.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            arrayList3.add(ersatzteilDefinitionMinimal);
                        } else if (ersatzteilDefinitionMinimal.getTyp().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            arrayList3.add(ersatzteilDefinitionMinimal);
                        }
                    }
                }
                filterResults2.values = arrayList3;
                filterResults2.count = arrayList3.size();
                return filterResults2;
        }
    }

    /**
     * Runs on the UI thread after performFiltering. For 0 the result is stored as filteredItems
     * before buildVisibleItems is called; otherwise it becomes visibleItems directly.
     * notifyDataSetChanged comes last, after the lists are replaced.
     */
    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (this.switching_field) {
            case 0:
                AnlageListAdapter anlageListAdapter = (AnlageListAdapter) this.adapter;
                anlageListAdapter.filteredItems = (List) filterResults.values;
                anlageListAdapter.visibleItems = anlageListAdapter.buildVisibleItems();
                anlageListAdapter.notifyDataSetChanged();
                return;
            default:
                ErsatzteilListAdapter ersatzteilListAdapter = (ErsatzteilListAdapter) this.adapter;
                ersatzteilListAdapter.visibleItems = (List) filterResults.values;
                ersatzteilListAdapter.notifyDataSetChanged();
                return;
        }
    }
}
