/*
 * Dialog click listener whose handler only copies DokumenteUebersicht.DEFAULT_POSITION into a
 * local and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;

public final class DokumenteDialogClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int number = DokumenteUebersicht.DEFAULT_POSITION;
  }

}
