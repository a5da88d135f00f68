/*
 * Opens ErsatzteileLagerUebersicht for the warehouse tapped in a DatabaseListFragment's list,
 * passing the warehouse's Sambesi id and its name as extras; any other kind ignores the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Lager;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;

/**
 * Item clicks of list fragments, chosen by kind: 1 the warehouse tab of the spare-parts overview
 * (DatabaseListFragment) opens the warehouse's stock (ErsatzteileLagerUebersicht).
 */
public final class DatabaseItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public DatabaseItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                // For kind 1 the target must be a DatabaseListFragment, or the cast throws.
                DatabaseListFragment fragment = (DatabaseListFragment) target;
                // The item is taken from the adapter by position, so the adapter must hold Lager
                // objects; the row view and id are not used.
                Lager lager = (Lager) parent.getItemAtPosition(position);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                Intent intent = new Intent(fragment.requireActivity(), ErsatzteileLagerUebersicht.class);
                intent.putExtra("LagerID", lager.getIdLagerSambesi());
                intent.putExtra("LagerBezeichnung", lager.getBezeichnung());
                fragment.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
