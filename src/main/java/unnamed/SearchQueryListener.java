package unnamed;

import androidx.appcompat.widget.SearchView;

import ch.zenvovan.view.verwaltung.AnlagenStrukturListe;

/**
 * Search field of a list, by kind. Kind 1: the Anlage list, kind 2: the flat asset-structure list,
 * kind 3: the tasks of a node; each keeps the text and filters its list by it.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public SearchQueryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView; filtering already runs on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (kind) {
            case 1:
                // AnlagenUebersicht: the Anlagen are filtered by the text, which is kept for the list's next rebuild.
                ((ch.zenvovan.view.AnlagenUebersicht) target).filterText = newText;
                ((ch.zenvovan.view.AnlagenUebersicht) target).filterList(newText);
                return true;
            case 3:
                // AufgabenUebersichtAnlageKnoten: the tasks of the node are filtered by the text,
                // which is kept for the list's next rebuild.
                ((ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten) target).filterText = newText;
                ((ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten) target).filterList(newText);
                return true;
            case 2: {
                AnlagenStrukturListe list = (AnlagenStrukturListe) target;
                // Null becomes "" so the kept text and the filter never see null.
                list.filterText = newText == null ? "" : newText;
                // Before the list or its adapter exists, only the text is kept.
                if (list.listView != null && list.listView.getAdapter() != null) {
                    ((KnotenListAdapter) list.listView.getAdapter()).getFilter().filter(list.filterText);
                }
                return true;
            }
            default:
                // Other kinds leave the change to the SearchView.
                return false;
        }
    }
}
