/*
 * Click listener that closes the dialog it was built with. The type given at construction picks
 * one of two branches: type 0 takes the first, and every other value takes the default. Both
 * branches end by dismissing the dialog, so any click closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;

public final class DialogClickListener3 implements View.OnClickListener {

  public final int type;
  public final Dialog dialog;

  public DialogClickListener3( Dialog dialog, int type ) {
    this.type = type;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick( View v ) {
    switch (type) {
      case 0: {
        int noValue = CockpitUebersicht.NO_VALUE;
        dialog.dismiss();
        break;
      }
      default: {
        int notSet = SynchronisationsFehler.NOT_SET;
        dialog.dismiss();
        break;
      }
    }
  }
}
