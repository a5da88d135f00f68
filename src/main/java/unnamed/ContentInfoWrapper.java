/*
 * Passes search-field text to a list screen chosen by kind. For kind 3 it stores the text on the
 * ErsatzteileEinzelteileAuswahl screen and filters that screen's parts adapter; a submit is
 * handled exactly like a change.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl;

/**
 * Search fields of list screens, chosen by kind: 3 ErsatzteileEinzelteileAuswahl keeps the text
 * and filters its single parts.
 */
public final class ContentInfoWrapper implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public ContentInfoWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            case 3: {
                ErsatzteileEinzelteileAuswahl screen = (ErsatzteileEinzelteileAuswahl) target;
                // The text is stored before the null checks, so the screen keeps the query even
                // when the list or its adapter does not exist yet.
                screen.filterText = text;
                // The adapter must be a PartsListAdapter, or the cast throws.
                if (screen.partsList != null && screen.partsList.getAdapter() != null)
                    ((PartsListAdapter) screen.partsList.getAdapter()).getFilter().filter(text);
                return true;
            }
            default:
                // Returning false lets the SearchView apply its default handling.
                return false;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
