/*
 * Forwards a check change to one of two fragments chosen by type: type 0 calls
 * setAbtransportChecked on an UnfallprotokollFragment with 11, and any other type calls it on an
 * AbtransportFragment with 8.
 */
package unnamed;

import android.widget.CompoundButton;

public final class AbtransportCheckListener11 implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public AbtransportCheckListener11(int type, androidx.fragment.app.Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0: {
                ((UnfallprotokollFragment) fragment).setAbtransportChecked(isChecked, 11);
                return;
            }
            default: {
                ((AbtransportFragment) fragment).setAbtransportChecked(isChecked, 8);
                return;
            }
        }
    }
}
