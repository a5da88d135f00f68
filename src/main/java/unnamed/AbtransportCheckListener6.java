/*
 * Passes a checkbox's new state on to the fragment's setAbtransportChecked with the fixed number
 * 6; the kind given at construction decides whether the event is passed on at all.
 */
package unnamed;

import android.widget.CompoundButton;

/** Checkbox listener, by kind: kind 0 marks Abtransport type 6 on the accident protocol page. */
public final class AbtransportCheckListener6 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public AbtransportCheckListener6(int kind, androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            // Only kind 0 acts, and its fragment must then be an UnfallprotokollFragment, or the
            // cast throws ClassCastException on the first toggle.
            case 0:
                ((UnfallprotokollFragment) fragment).setAbtransportChecked(isChecked, 6);
                return;
            default:
                return;
        }
    }
}
