/*
 * Handles a dialog button press in one of two ways chosen by kind, and never reads the which
 * argument. Kind 0 copies the follow-up task passed as argument into extras for PendenzDetail,
 * starts that screen and closes AufgabenDetail with a success result. Any other kind renames the
 * fragment's selected Dokument to the text of the EditText passed as argument and redraws the
 * list. Source and argument must match the types their kind casts them to.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.PendenzDetail;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object argument;

    public DialogClickListener6(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AufgabenDetail aufgabenDetail = (AufgabenDetail) this.source;
                PendingConfirmation followUpTask = (PendingConfirmation) this.argument;
                int initialIndex = AufgabenDetail.INITIAL_INDEX;
                // The extra keys must match the ones PendenzDetail reads; IsMassnahme is always
                // true on this path, and the other extras copy the task's fields one to one.
                Intent intent = new Intent(aufgabenDetail, (Class<?>) PendenzDetail.class);
                intent.putExtra("IsMassnahme", true);
                intent.putExtra("FolgeAufgabeId", followUpTask.folgeAufgabeId);
                intent.putExtra("FolgeAufgabeSambesiId", followUpTask.folgeAufgabeSambesiId);
                intent.putExtra("AnlageId", followUpTask.anlageId);
                intent.putExtra("AnlagenName", followUpTask.anlagenName);
                intent.putExtra("AnlageKnotenId", followUpTask.anlageKnotenId);
                intent.putExtra("AnlageKnotenName", followUpTask.anlageKnotenName);
                intent.putExtra("Ort", followUpTask.ort);
                aufgabenDetail.startActivity(intent);
                // -1 is Activity.RESULT_OK; it is set before finish() so the activity that started
                // AufgabenDetail receives it.
                aufgabenDetail.setResult(-1);
                aufgabenDetail.finish();
                break;
            default:
                DokumentListFragment4 dokumentListFragment4 = (DokumentListFragment4) this.source;
                EditText editText = (EditText) this.argument;
                // The edited text becomes the selected document's Bezeichnung before
                // refreshDisplay redraws, so the list shows the new name at once.
                dokumentListFragment4.selectedDokument.setBezeichnung(editText.getText().toString());
                dokumentListFragment4.refreshDisplay();
                break;
        }
    }
}
