package unnamed;

import android.widget.CompoundButton;

/** Checkbox listener, by kind: kind 1 marks Abtransport type 9 on the accident protocol page. */
public final class AbtransportCheckListener9 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * kind selects the branch. The fragment must be of the class that branch casts to, or a
     * ClassCastException follows.
     */
    public AbtransportCheckListener9(int kind, androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1:
                ((UnfallprotokollFragment) fragment).setAbtransportChecked(isChecked, 9);
                return;
            // Only the radio being checked triggers the update, so switching between two radios
            // updates once.
            case 0:
                // PendenzenHistorieFragment's filter dialog: the date rows follow the period radios.
                if (isChecked) {
                    ((PendenzenHistorieFragment) fragment).updateFilterVisibility();
                }
                return;
            default:
                return;
        }
    }
}
