/*
 * Passes one checkbox's new state on to the fragment's setAbtransportChecked with the fixed number
 * 1; the kind given at construction decides whether the event is passed on at all.
 */
package unnamed;

import android.widget.CompoundButton;

/** Checkbox listener, by kind: kind 1 marks Abtransport type 1 on the accident protocol page. */
public final class AbtransportCheckListener1 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public AbtransportCheckListener1(int kind, androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            // Only kind 1 acts, and the fragment must then be an UnfallprotokollFragment, or the
            // cast throws ClassCastException on the first toggle.
            case 1:
                ((UnfallprotokollFragment) fragment).setAbtransportChecked(isChecked, 1);
                return;
            default:
                return;
        }
    }
}
