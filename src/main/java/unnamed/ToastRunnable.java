/*
 * Shows one toast whose content depends on kind: kinds 0 and 1 show a String argument in the
 * screen held by a receiver, any other kind shows a transfer error built from an exception for a
 * map fragment.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.Serializable;

public final class ToastRunnable implements Runnable {
    public final Serializable argument;
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        Serializable serializable = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0: {
                SyncBroadcastReceiver receiver = (SyncBroadcastReceiver) obj;
                String message = (String) serializable;
                // The receiver's target must be an AufgabenUebersichtAnlageKnoten, which serves as
                // the toast's Context; kind 1 likewise needs an AufgabenUebersichtNfc.
                Toast.makeText((AufgabenUebersichtAnlageKnoten) receiver.target, message, 1).show();
                return;
            }
            case 1: {
                ChangeReceiver receiver = (ChangeReceiver) obj;
                String message = (String) serializable;
                Toast.makeText((AufgabenUebersichtNfc) receiver.target, message, 1).show();
                return;
            }
            default: {
                MapFragment fragment = (MapFragment) obj;
                ArcGISRuntimeException exception = (ArcGISRuntimeException) serializable;
                // Text is the fehler_uebertragung string, a space, then the cause's message, so
                // the exception must carry a cause.
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.fehler_uebertragung) + " " + exception.getCause().getMessage(), 0)
                        .show();
                return;
            }
        }
    }

    /**
     * Arguments come as target, argument, kind, an order different from the fields.
     */
    public ToastRunnable(Object target, Serializable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
