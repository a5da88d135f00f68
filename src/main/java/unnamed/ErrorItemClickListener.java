/*
 * Handles a click on a list row by switching on kind. Only kind 4 is handled: the target is a
 * SynchronisationsFehler screen, and the clicked row's Ereignismeldung is shown in an alert dialog
 * with a title and a neutral close button. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.R;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;

/**
 * List item clicks, one case per kind. Kind 4: a sync error shows its message and details.
 */
public final class ErrorItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ErrorItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 4: {
                SynchronisationsFehler screen = (SynchronisationsFehler) this.target;
                // The adapter's item at this position must be an Ereignismeldung, or the cast
                // throws.
                Ereignismeldung meldung = (Ereignismeldung) parent.getItemAtPosition(position);
                String details = meldung.getMeldungDetails();
                // Null or empty details leave the message alone; otherwise a blank line joins
                // them, so "Timeout" with details "code 5" shows as "Timeout\n\ncode 5".
                new AlertDialog.Builder(screen)
                        .setTitle(screen.getString(R.string.label_se_heading))
                        .setMessage(details == null || details.isEmpty() ? meldung.getMeldung() : meldung.getMeldung() + "\n\n" + details)
                        .setNeutralButton(screen.getString(R.string.sts_close_button_text), null)
                        .show();
                return;
            }
            default:
                // Only reached when the listener was built with a kind this switch has no case
                // for.
                throw new IllegalStateException("ErrorItemClickListener: no item click for kind " + this.kind);
        }
    }
}
