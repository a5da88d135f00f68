/*
 * Runs one of several small UI actions against a target object, chosen by an integer kind fixed at
 * construction, so one Runnable class can be posted to a view or run on the UI thread for many
 * screens. run() switches on kind, casts target to the type that kind expects, and then does one
 * of three things: stops or starts a swipe-refresh spinner, shows a short toast, or reloads a
 * list. The caller must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;

public final class ActionRunnable2 implements Runnable {
	/**
	 * Selects the branch of run(); kinds with no case of their own, such as 8 and 12, fall to the
	 * default branch.
	 */
	public final int kind;

	/**
	 * Either the screen itself or a holder whose activity or host field is the screen, depending
	 * on kind.
	 */
	public final Object target;

	public ActionRunnable2(int kind, Object target) {
		this.target = target;
		this.kind = kind;
	}

	// Each kind stands for one deferred UI action on the given target.
	@Override
	public final void run() {
		// Kinds 0 to 15 each cast target to a fixed type; any other kind treats target as a
		// DocumentListFragment2 (kind 16: its document download finished, the list is rebuilt).
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				AnlageKnotenListFragment anlageKnotenListFragment = (AnlageKnotenListFragment) target;
				// Kinds 0, 13 and 15 turn the refresh spinner off; kinds 3, 4, 7 and 14 turn it
				// on.
				anlageKnotenListFragment.swipeRefresh.setRefreshing(false);
				return;
			case 1:
				((DocumentListFragment) target).refreshList();
				return;
			case 2:
				// Kinds 2, 6 and 9 reach their screen through the holder's activity field and all
				// show the same no-network string.
				ActivityHolder2 anlagenHolder = (ActivityHolder2) target;
				AnlagenUebersicht anlagenUebersicht = (AnlagenUebersicht) anlagenHolder.activity;
				Toast.makeText(anlagenUebersicht, anlagenUebersicht.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
				return;
			case 3:
				((AufgabenDetail) target).swipeRefresh.setRefreshing(true);
				return;
			case 4:
				((AufgabenUebersichtAnlageKnoten) target).swipeRefresh.setRefreshing(true);
				return;
			case 5:
				FragmentHolder personalHolder = (FragmentHolder) target;
				BetriebsbuchPersonalUebersicht betriebsbuchPersonalUebersicht = (BetriebsbuchPersonalUebersicht) personalHolder.activity;
				// Kind 5 shows whatever text the screen holds in cachedText, not a resource
				// string.
				Toast.makeText(betriebsbuchPersonalUebersicht, betriebsbuchPersonalUebersicht.cachedText, Toast.LENGTH_SHORT).show();
				return;
			case 6:
				ActivityHolder2 betriebsbuchHolder = (ActivityHolder2) target;
				BetriebsbuchUebersicht betriebsbuchUebersicht = (BetriebsbuchUebersicht) betriebsbuchHolder.activity;
				Toast.makeText(betriebsbuchUebersicht, betriebsbuchUebersicht.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
				return;
			case 7:
				((CockpitUebersicht) target).swipeRefresh.setRefreshing(true);
				return;
			case 9:
				ActivityHolder2 diensteHolder = (ActivityHolder2) target;
				DiensteUebersicht diensteUebersicht = (DiensteUebersicht) diensteHolder.activity;
				Toast.makeText(diensteUebersicht, diensteUebersicht.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
				return;
			case 10:
				DokumenteUebersicht dokumenteUebersicht = (DokumenteUebersicht) target;
				int defaultPosition = DokumenteUebersicht.DEFAULT_POSITION;
				// Kind 10 reloads the document list on the overview screen.
				dokumenteUebersicht.loadDokumente();
				return;
			case 11:
				FragmentHolder fahrtenlogHolder = (FragmentHolder) target;
				FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht) fahrtenlogHolder.activity;
				// Kind 11 shows the screen's title field as the toast text.
				Toast.makeText(fahrtenlogUebersicht, fahrtenlogUebersicht.title, Toast.LENGTH_SHORT).show();
				return;
			case 13:
				ActivityHolder2 taskListHolder = (ActivityHolder2) target;
				TaskListFragment taskListFragment = (TaskListFragment) taskListHolder.activity;
				taskListFragment.refreshLayout.setRefreshing(false);
				return;
			case 14:
				ActivityWrapper wrapper = (ActivityWrapper) target;
				// Kind 14 reaches its screen through the wrapper's host field, not an activity
				// field.
				PistenkontrolleUebersicht pistenkontrolleUebersicht = (PistenkontrolleUebersicht) wrapper.host;
				pistenkontrolleUebersicht.swipeRefresh.setRefreshing(true);
				return;
			case 15:
				((Synchronisation) target).refreshLayout.setRefreshing(false);
				return;
			default:
				((DocumentListFragment2) target).refreshList();
				return;
		}
	}
}
