/*
 * Dispatches the positive button of a confirmation dialog on the kind fixed at construction. Kind
 * 1 stores a day entry received from the server for the selected Anlage and then redraws
 * BetriebsbuchDetail with it. The target must be a FragmentHolder whose activity is a
 * BetriebsbuchDetail, and the value must be a Betriebsbuch, or the casts throw. Any other kind
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;

/**
 * Positive buttons of confirmation dialogs, chosen by kind: 1 BetriebsbuchDetail (through
 * FragmentHolder) takes over the newer day entry downloaded from the server: it replaces the
 * stored entry of that day and the screen is shown again with it.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public ConfirmClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                BetriebsbuchDetail detail = (BetriebsbuchDetail) ((FragmentHolder) target).activity;
                Betriebsbuch received = (Betriebsbuch) value;
                BetriebsbuchDao dao = detail.dbHelper.getBetriebsbuchDao();
                received.setIdAnlageSambesi(detail.app.selectedAnlageId);
                // The flags are set before storing, so the row carries them whichever branch below
                // runs.
                received.setSync(0);
                received.setSyncOK(1);
                // The lookup is by Anlage and entry date. When a row exists for that day, its id
                // is copied onto the received entry and the row is updated; otherwise the entry is
                // saved as a new row.
                Betriebsbuch stored = dao.findBetriebsbuch(detail.app.selectedAnlageId, received.getEintragsdatum());
                if (stored != null) {
                    received.setId(stored.getId());
                    dao.updateBetriebsbuch(received);
                } else {
                    dao.saveBetriebsbuch(received);
                }
                // The entry is read back from the database instead of keeping received, so the
                // screen holds the row as it was stored.
                detail.book = dao.findBetriebsbuch(detail.app.selectedAnlageId, received.getEintragsdatum());
                BetriebsbuchDetail.finishLoading(detail);
                // Recreating the activity rebuilds its views from the new book.
                detail.recreate();
                return;
            }
            default:
                return;
        }
    }
}
