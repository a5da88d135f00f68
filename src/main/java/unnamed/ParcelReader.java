package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's static from a class that the shrinker had merged with the Play services parcel
 * reader: the "save anyway?" question of the task screen.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Shows a dialog with {@code title} and {@code message}; "Ja" runs {@code onConfirm}, "Nein"
     * only closes the dialog.
     */
    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message,
            DialogInterface.OnClickListener onConfirm) {
        // show() displays the dialog before returning it, so callers get a dialog already on
        // screen. The context has to be one that can host a dialog, such as an activity.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ja, onConfirm)
                .setNegativeButton(R.string.nein, null)
                .show();
    }
}
