/*
 * Runnable that performs one small UI action chosen by actionId on the object in target, such as
 * changing a refresh spinner, showing a short offline toast, restoring a document list's scroll
 * position, or showing the soft keyboard. target must have the type its actionId expects or the
 * cast fails.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.ersatzteile.KontakteUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;

public final class ViewActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public ViewActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Ids without a case, such as 3, 4 and 9, fall to the default branch, which treats target
        // as a View.
        switch (this.actionId) {
            case 0:
                ((AnlageKnotenListFragment) this.target).swipeRefresh.setRefreshing(true);
                return;
            case 1:
                ((AufgabenUebersichtAnlageKnoten) this.target).swipeRefresh.setRefreshing(false);
                return;
            case 2:
                BetriebsbuchPersonalUebersicht fragment = (BetriebsbuchPersonalUebersicht) ((FragmentHolder) this.target).activity;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment, fragment.getString(R.string.offlineKeineSynchronisation), 0).show();
                return;
            case 5:
                Context context = ((ActivityHolder) this.target).activity;
                Toast.makeText(context, context.getString(R.string.keinInternetbetrieb), 0).show();
                return;
            case 6:
                DokumenteUebersicht fragment2 = (DokumenteUebersicht) this.target;
                int i = DokumenteUebersicht.DEFAULT_POSITION;
                SambesiMobile sambesiMobile = fragment2.application;
                // The first visible position and the top of the first child are saved in the
                // application object before reloading, so the list can be put back where it was.
                sambesiMobile.dokumenteScrollPosition = fragment2.listView.getFirstVisiblePosition();
                View childAt = fragment2.listView.getChildAt(0);
                // With no child view the offset is 0, so the list is restored to the top of the
                // saved row.
                fragment2.application.dokumenteScrollOffset = childAt != null ? childAt.getTop() : 0;
                fragment2.loadDokumente();
                AbsListView listView = fragment2.listView;
                SambesiMobile sambesiMobile2 = fragment2.application;
                // A saved position 12 with child top -40 brings row 12 back, shifted 40 pixels up
                // as before.
                listView.setSelectionFromTop(sambesiMobile2.dokumenteScrollPosition, sambesiMobile2.dokumenteScrollOffset);
                return;
            case 7:
                ErsatzteileLagerUebersicht fragment3 = (ErsatzteileLagerUebersicht) ((ActivityWrapper) this.target).host;
                Toast.makeText(fragment3, fragment3.getString(R.string.offlineKeineSynchronisation), 0).show();
                return;
            case 8:
                FahrtenlogUebersicht fragment4 = (FahrtenlogUebersicht) ((FragmentHolder) this.target).activity;
                Toast.makeText(fragment4, fragment4.getString(R.string.offlineKeineSynchronisation), 0).show();
                return;
            case 10:
                KontakteUebersicht fragment5 = (KontakteUebersicht) ((FragmentHolder) this.target).activity;
                Toast.makeText(fragment5, fragment5.getString(R.string.offlineKeineSynchronisation), 0).show();
                return;
            case 11:
                ((Synchronisation) this.target).refreshLayout.setRefreshing(true);
                return;
            default:
                View view2 = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested without
                // forcing it.
                ContextCompat.getSystemService(view2.getContext(), InputMethodManager.class).showSoftInput(view2, 1);
                return;
        }
    }
}
