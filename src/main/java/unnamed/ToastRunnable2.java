/*
 * Shows a short toast on a screen chosen by the integer type, reached through the receiver passed
 * as target. Type 0 and the default branch show the argument as text; type 2 uses the argument as
 * the activity and formats format_gespeichert with the text of the DetailsFragment's bezeichnung.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

public final class ToastRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ToastRunnable2(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                Toast.makeText((EreignislisteUebersicht) ((SyncStatusReceiver) obj).activity, (String) obj2, 0).show();
                return;
            case 2:
                Context context = (FragmentActivity) obj2;
                String string = context.getString(R.string.format_gespeichert);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = ((DetailsFragment) ((SyncBroadcastReceiver2) obj).target).bezeichnung.getText();
                Toast.makeText(context, String.format(string, formatArgs), 0).show();
                return;
            // Any type besides 0 and 2, including 1, lands here and expects a
            // StatusBroadcastReceiver targeting UnfallUebersicht.
            default:
                Toast.makeText((UnfallUebersicht) ((StatusBroadcastReceiver) obj).target, (String) obj2, 0).show();
                return;
        }
    }
}
