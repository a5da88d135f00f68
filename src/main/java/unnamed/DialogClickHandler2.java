/*
 * Dialog button handler with three behaviours, chosen by kind. Kind 0 and the default branch both
 * rename the selected document from the text of an EditText and refresh a list. Kind 0 also writes
 * the new name through DokumentDao unless the fragment is marked inMemory. Kind 1 saves a
 * Betriebsbuch and then reloads each tab fragment of the BetriebsbuchDetail activity that
 * getFragment returns. The owner and data fields hold different types for each kind and are cast
 * inside each branch.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object data;
    /**
     * Selects the branch in onClick and fixes the expected types. Kind 0 needs a DokumentFragment
     * owner with EditText data, kind 1 a FragmentHolder with a Betriebsbuch, and any other kind a
     * DocumentSelectionState with an EditText.
     */
    public final int kind;

    public DialogClickHandler2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            // Any kind other than 0 or 1 lands here; the new name is set on the document and the
            // list is refreshed, with no DAO call.
            default: {
                final DocumentSelectionState selectionFragment = (DocumentSelectionState) owner;
                final EditText valueText = (EditText) data;
                selectionFragment.selectedDokument.setBezeichnung(valueText.getText().toString());
                selectionFragment.refreshList();
                break;
            }
            case 0: {
                final DokumentFragment fragment = (DokumentFragment) owner;
                final EditText valueText = (EditText) data;
                fragment.selectedDokument.setBezeichnung(valueText.getText().toString());
                // When inMemory is set the database update is skipped and only the list is
                // refreshed.
                if (!fragment.inMemory) {
                    DokumentDao.getInstance((SQLiteDatabase)fragment.dbHelper.database).updateDokument(fragment.selectedDokument);
                }
                fragment.refreshList();
                break;
            }
            case 1: {
                final FragmentHolder fragmentHolder = (FragmentHolder) owner;
                Betriebsbuch betriebsbuch = (Betriebsbuch) data;
                // The holder's activity must be a BetriebsbuchDetail, or this cast throws
                // ClassCastException.
                final BetriebsbuchDetail betriebsbuchDetail = (BetriebsbuchDetail) fragmentHolder.activity;
                // The book is saved before the tabs reload, so each tab reads the stored state.
                betriebsbuchDetail.dbHelper.getBetriebsbuchDao().saveBetriebsbuch(betriebsbuch);

                // Tabs are looked up by the logical indexes 1 to 4 through tabIndexFor, and each
                // fragment is null-checked below before it is reloaded.
                final OperatingBookFragment operatingBookFragment = (OperatingBookFragment)betriebsbuchDetail.getFragment(betriebsbuchDetail.tabIndexFor(1));
                final BetriebsbuchFragment betriebsbuchFragment = (BetriebsbuchFragment)betriebsbuchDetail.getFragment(betriebsbuchDetail.tabIndexFor(2));
                final MesswertFragment pendenzenEintragFragment = (MesswertFragment)betriebsbuchDetail.getFragment(betriebsbuchDetail.tabIndexFor(3));
                final DokumentListFragment2 dokumentFragment = (DokumentListFragment2)betriebsbuchDetail.getFragment(betriebsbuchDetail.tabIndexFor(4));
                if (operatingBookFragment != null) {
                    operatingBookFragment.populateFields(null, true);
                }

                if (betriebsbuchFragment != null) {
                    betriebsbuchFragment.loadBetriebsbuchFields();
                }

                if (pendenzenEintragFragment != null) {
                    // The measurement tab reloads from its own betriebsbuch field, not from the
                    // book just saved; the local variable is only reused.
                    betriebsbuch = pendenzenEintragFragment.betriebsbuch;
                    final DatabaseHelper dbHelper = pendenzenEintragFragment.dbHelper;
                    if (betriebsbuch != null) {
                        pendenzenEintragFragment.messwertList = AufgabeDao.getInstance((SQLiteDatabase)dbHelper.database).getBetriebsbuchMesswerte(pendenzenEintragFragment.betriebsbuch.getId());
                    }
                    else {
                        // Without a book, the Anlage's measured-value definitions are loaded instead.
                        pendenzenEintragFragment.messwertList = AufgabeDao.getInstance((SQLiteDatabase)dbHelper.database).getAnlageMesswerte(pendenzenEintragFragment.app.selectedAnlageId, false);
                    }
                    pendenzenEintragFragment.updateListView();
                }

                if (dokumentFragment != null) {
                    dokumentFragment.loadDokumente();
                    break;
                }
                break;
            }
        }
    }
}
