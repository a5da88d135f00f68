package unnamed;

import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import androidx.appcompat.widget.SearchView;

/**
 * Serves several roles. The type of target depends on how the object was built: a View or an
 * activity. Each method casts target, so calling a method meant for another role throws
 * ClassCastException.
 */
public class ConnectionCallbacks implements SearchView.OnQueryTextListener {

    public final int kind;
    public Object target;

    public void hideKeyboard() {
        android.view.View view = (android.view.View) this.target;
        // Does nothing when no view was given.
        if (view == null) {
            return;
        }
        android.content.Context context = view.getContext();
        ((android.view.inputmethod.InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setText(String s) {
        // kind 1 targets an activity search. Every other kind assumes a PendenzenUebersicht with
        // two filterable pages.
        switch (this.kind) {
            case 1: {
                AnlageKnotenDetailHistorieResultat activity = (AnlageKnotenDetailHistorieResultat) this.target;
                activity.searchQuery = s;
                activity.applySearchFilter(s);
                return;
            }
            default: {
                PendenzenUebersicht view = (PendenzenUebersicht) this.target;
                Integer firstPage = 1;
                int requestCode = PendenzenUebersicht.REQUEST_CODE;
                TaskListFragment fragment1 = (TaskListFragment) view.getFragmentAt(view.getPageIndex(firstPage));
                // Pages whose fragment doesn't exist yet are skipped.
                if (fragment1 != null) {
                    fragment1.applyFilter(s, true);
                }
                PendenzenHistorieFragment fragment2 = (PendenzenHistorieFragment) view.getFragmentAt(view.getPageIndex(2));
                if (fragment2 != null) {
                    fragment2.applyFilter(s, true);
                }
                return;
            }
        }
    }

    /** The search field's text goes to setText on every change. */
    @Override
    public boolean onQueryTextChange(String query) {
        setText(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public ConnectionCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
