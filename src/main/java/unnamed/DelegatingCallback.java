/*
 * Acts as the contextual action-mode callback and search-text listener for several list screens,
 * picking the screen by the kind code and casting target to it. In action mode, kind 3 serves
 * BetriebsbuchPersonalUebersicht and every other kind FahrtenlogUebersicht: creation inflates the
 * context menu, the ActionMode tag carries the selected row position as text, item clicks open the
 * detail screen or ask before deleting, and destruction unchecks the row. Search changes go to
 * ErsatzteileLagerUebersicht for kind 8, AnlagenUebersicht for kind 1 and
 * PistenkontrolleUebersicht otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;

import java.util.concurrent.atomic.AtomicLong;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

public final class DelegatingCallback implements SearchView.OnQueryTextListener, ActionMode.Callback {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingCallback() {
        kind = 2;
        target = new AtomicLong(0L);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionModeHandle, Menu menu) {
        switch (this.kind) {
            case 3 :
                final BetriebsbuchPersonalUebersicht personalUebersicht = (BetriebsbuchPersonalUebersicht)this.target;
                personalUebersicht.getMenuInflater().inflate(R.menu.context_personal, menu);
                return true;
            default :
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                fahrtenlogUebersicht.getMenuInflater().inflate(R.menu.context_fahrt, menu);
                return true;
        }
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionModeHandle, final MenuItem menuItem) {
        switch (this.kind) {
            case 3 :
                // The tag is parsed as a decimal list position; a null tag or non-numeric text
                // throws here, before the menu item is even checked.
                final int personalPosition = Integer.parseInt(actionModeHandle.getTag().toString());
                final BetriebsbuchPersonalUebersicht target = (BetriebsbuchPersonalUebersicht)this.target;
                final BetriebsbuchPersonal betriebsbuchPersonal = (BetriebsbuchPersonal)target.entries.get(personalPosition);
                // Only the delete item is handled; any other item returns false, reporting the
                // click as unhandled.
                if (menuItem.getItemId() == R.id.context_personal_loeschen ) {
                    final long id = betriebsbuchPersonal.getId();
                    final Integer serverId = betriebsbuchPersonal.getBetriebsbuchPersonalIDSambesi();
                    // The local id and the server id are parked on the screen because the confirm
                    // button's DialogActionListener (kind 0) acts on them later, after this method
                    // has returned.
                    target.pendingId = id;
                    target.pendingServerId = serverId;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(target);
                    builder.setTitle(target.getString(R.string.personal_loeschen_titel));
                    builder.setMessage(target.getString(R.string.personal_loeschen_frage));
                    builder.setPositiveButton(target.getString(R.string.ja), new DialogActionListener(0, target));
                    builder.setNegativeButton(target.getString(R.string.nein), new DialogClickListener(0));
                    builder.show();
                    // The action mode closes right away while the confirmation dialog stays open.
                    actionModeHandle.finish();
                    return true;
                }
                return false;
            default :
                final int fahrtPosition = Integer.parseInt(actionModeHandle.getTag().toString());
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                final BetriebsbuchFahrt betriebsbuchFahrt = (BetriebsbuchFahrt)fahrtenlogUebersicht.entries.get(fahrtPosition);
                switch (menuItem.getItemId()) {
                    default : {
                        return false;
                    }
                    case R.id.context_fahrt_bearbeiten: {
                        final Intent intent = new Intent(fahrtenlogUebersicht, FahrtenlogDetail.class);
                        // editedFahrtId is reset to 0 before launching, and the extras mark the
                        // entry as additional and copy the selected entry's Zeitstempel and
                        // FahrtenTyp; its id is not passed.
                        fahrtenlogUebersicht.sambesiApp.editedFahrtId = 0L;
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("IsZusatzeintrag", true);
                        bundle.putLong("Zeitstempel", betriebsbuchFahrt.getZeitstempel());
                        bundle.putInt("FahrtenTyp", betriebsbuchFahrt.getFahrtenTyp());
                        intent.putExtras(bundle);
                        fahrtenlogUebersicht.startActivity(intent);
                        actionModeHandle.finish();
                        return true;
                    }
                    case R.id.context_fahrt_loeschen: {
                        final long id = betriebsbuchFahrt.getId();
                        final int serverId = betriebsbuchFahrt.getIdBetriebsbuchfahrtSambesi();
                        // As in the other delete branch, the ids wait on the screen for the
                        // confirm listener, here DialogActionListener kind 3, with
                        // DialogClickListener kind 2 on the no button.
                        fahrtenlogUebersicht.pendingId = id;
                        fahrtenlogUebersicht.pendingServerId = serverId;
                        final AlertDialog.Builder builder = new AlertDialog.Builder(fahrtenlogUebersicht);
                        builder.setTitle(fahrtenlogUebersicht.getString(R.string.fahrt_loeschen_titel));
                        builder.setMessage(fahrtenlogUebersicht.getString(R.string.fahrt_loeschen_frage));
                        builder.setPositiveButton(fahrtenlogUebersicht.getString(R.string.ja), new DialogActionListener(3, fahrtenlogUebersicht));
                        builder.setNegativeButton(fahrtenlogUebersicht.getString(R.string.nein), new DialogClickListener(2));
                        builder.show();
                        actionModeHandle.finish();
                        return true;
                    }
                }
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionModeHandle, Menu menu) {
        // Both branches return false, so the menu is never reported as changed after creation.
        switch (this.kind) {
            default :
                return false;
            case 3 :
                return false;
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionModeHandle) {
        switch (this.kind) {
            case 3 :
                final BetriebsbuchPersonalUebersicht target = (BetriebsbuchPersonalUebersicht)this.target;
                // Unchecking needs a tag and a list with an adapter; without them it is skipped,
                // but adapterHolder is still cleared.
                if (actionModeHandle.getTag() != null && target.listView != null && target.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    target.listView.setItemChecked(position, false);
                }
                target.adapterHolder = null;
                break;
            default :
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                if (actionModeHandle.getTag() != null && fahrtenlogUebersicht.listView != null && fahrtenlogUebersicht.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    fahrtenlogUebersicht.listView.setItemChecked(position, false);
                }
                // Cleared in every case, even when no row could be unchecked.
                fahrtenlogUebersicht.listener = null;
        }
    }

    public final void onQueryTextChanged(String query) {
        switch (this.kind) {
            case 8 : {
                final ErsatzteileLagerUebersicht target = (ErsatzteileLagerUebersicht)this.target;
                // Without a list adapter the query is dropped entirely, not even stored in
                // searchQuery, unlike the other two branches.
                if (target.listView != null && target.listView.getAdapter() != null) {
                    StockItemAdapter adapter = (StockItemAdapter)target.listView.getAdapter();
                    target.searchQuery = query;
                    adapter.getFilter().filter(query);
                    return;
                }
                break;
            }
            case 1 : {
                AnlagenUebersicht anlagenUebersicht = (AnlagenUebersicht) this.target;
                // The text is stored and filterList runs without any adapter check.
                anlagenUebersicht.filterText = query;
                anlagenUebersicht.filterList(query);
                break;
            }
            default: {
                final PistenkontrolleUebersicht pistenUebersicht = (PistenkontrolleUebersicht)this.target;
                // searchText is updated first, so it holds the query even when there is no adapter
                // to filter.
                pistenUebersicht.searchText = query;
                if (pistenUebersicht.listView != null && pistenUebersicht.listView.getAdapter() != null) {
                    ((PistenStatusHost) pistenUebersicht.listView.getAdapter()).getFilter().filter(query);
                    break;
                }
                break;
            }
        }
    }

    /** The search field's text goes to onQueryTextChanged on every change. */
    @Override
    public final boolean onQueryTextChange(String query) {
        onQueryTextChanged(query);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit action; filtering has already
        // happened as the text changed.
        return false;
    }
}
