package unnamed;

import android.content.DialogInterface;
import android.widget.CheckedTextView;

import com.esri.arcgisruntime.internal.security.SelfSignedDialogFragment;

/**
 * Hands a button click of the self-signed certificate dialog to the fragment, with the state of
 * its remember check box.
 */
public final class SelfSignedDialogClickListener implements DialogInterface.OnClickListener {

    public final SelfSignedDialogFragment fragment;
    public final CheckedTextView remember;
    public final int kind;

    public SelfSignedDialogClickListener(SelfSignedDialogFragment fragment, CheckedTextView remember, int kind) {
        this.fragment = fragment;
        this.remember = remember;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // One listener serves every button, told apart by which. The check box itself is passed,
        // so its state is read as of the click.
        SelfSignedDialogFragment.onDialogButtonClick(fragment, remember, dialog, which);
    }
}
