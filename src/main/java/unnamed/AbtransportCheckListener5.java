package unnamed;

import android.widget.CompoundButton;

/** Checkbox listener, by kind: kind 1 marks Abtransport type 5 on the accident protocol page. */
public final class AbtransportCheckListener5 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * kind selects the branch. The fragment must be of the class that branch casts to, or a
     * ClassCastException follows.
     */
    public AbtransportCheckListener5(int kind, androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            // isChecked is not passed on, so the toggle relies on exactly one call per change.
            case 0:
                // Event editor: the interruption fields follow the checkbox.
                ((EventEditFragment) fragment).toggleUnterbruch();
                return;
            case 1:
                ((UnfallprotokollFragment) fragment).setAbtransportChecked(isChecked, 5);
                return;
            default:
                return;
        }
    }
}
