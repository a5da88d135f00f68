/*
 * Checkbox listener that routes a change by type: 0 refreshes a ResultFragment, and any other
 * value passes the new checked state with 4 to AbtransportFragment.setAbtransportChecked.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public final class CheckBoxChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the fragment's class, or the cast on each change throws ClassCastException.
     */
    public final int type;
    public final Fragment fragment;

    public CheckBoxChangeDispatcher(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                ((ResultFragment) this.fragment).refresh();
                return;
            default:
                ((AbtransportFragment) this.fragment).setAbtransportChecked(z, 4);
                return;
        }
    }
}
