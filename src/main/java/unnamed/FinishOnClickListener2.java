/*
 * Dialog button handler that, when refresh is set, first calls openNextAufgabe on the activity,
 * then sets result -1 (Activity.RESULT_OK) and finishes the activity; the button pressed is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.instandhaltung.AufgabenDetail;

public final class FinishOnClickListener2 implements DialogInterface.OnClickListener {
    public final AufgabenDetail activity;
    public final boolean refresh;

    public FinishOnClickListener2(AufgabenDetail aufgabenDetail, boolean refresh) {
        this.activity = aufgabenDetail;
        this.refresh = refresh;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int initialIndex = AufgabenDetail.INITIAL_INDEX;
        AufgabenDetail aufgabenDetail = this.activity;
        if (this.refresh) {
            aufgabenDetail.openNextAufgabe();
        }
        aufgabenDetail.setResult(-1);
        aufgabenDetail.finish();
    }
}
