/*
 * On confirmation, when the detail activity's aufgabe exists and is held in memory (inMemory),
 * writes each fragment's initial list back onto the task, measurements from removeRef and spare
 * parts from addRef, skipping any fragment passed as null, and then finishes the activity whether
 * or not anything was restored.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;

public final class AufgabenDetailOkListener
    implements DialogInterface.OnClickListener
{
    public AufgabenDetailOkListener(AufgabenDetail aufgabendetail, MesswertFragment messwertlistfragment, ErsatzteilFragment ersatzteillistfragment)
    {
        activity = aufgabendetail;
        removeRef = messwertlistfragment;
        addRef = ersatzteillistfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AufgabenDetail aufgabendetail = activity;
        if(aufgabendetail.aufgabe != null && aufgabendetail.inMemory && removeRef != null)
            aufgabendetail.aufgabe.setMesswerte(removeRef.initialMesswertList);
        if(aufgabendetail.aufgabe != null && aufgabendetail.inMemory && addRef != null)
            aufgabendetail.aufgabe.setErsatzteile(addRef.initialErsatzteilList);
        activity.finish();
    }

    public final AufgabenDetail activity;
    public final MesswertFragment removeRef;
    public final ErsatzteilFragment addRef;
}
