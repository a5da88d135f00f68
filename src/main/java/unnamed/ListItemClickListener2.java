/*
 * Opens the detail screen of a tapped stock entry and passes both the entry and its definition as
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;

/** A tap on a stock entry of ErsatzteilLagerListFragment opens it in ErsatzteileLagerDetail (request 1). */
public final class ListItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ErsatzteilLagerListFragment fragment;

    public ListItemClickListener2(ErsatzteilLagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing while an action mode is open (spareHelper set) or before a definition is
        // loaded.
        if (fragment.spareHelper != null || fragment.definition == null) return;
        // The row position indexes the stock list directly, so list rows must match
        // getErsatzteilLager() one to one.
        ErsatzteilLager entry = fragment.definition.getErsatzteilLager().get(position);
        Intent intent = new Intent(fragment.requireActivity(), ErsatzteileLagerDetail.class);
        intent.putExtra("ErsatzteilLager", entry);
        intent.putExtra("ErsatzteilDefinition", fragment.definition);
        // The result returns to the fragment with request code 1.
        fragment.startActivityForResult(intent, 1);
    }
}
