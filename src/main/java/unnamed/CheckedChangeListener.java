package unnamed;

import android.widget.CompoundButton;

/**
 * One listener class serves three screens; kind selects which fragment target is cast to and which
 * option number is passed. Kind 1: OperatingBookFragment's "Kein Betrieb" shows or hides the times.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public CheckedChangeListener(int kind, androidx.fragment.app.Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (this.kind) {
            case 0:
                int option = 4;

                // Kind 0 requires target to be an UnfallprotokollFragment, or a ClassCastException
                // follows.
                UnfallprotokollFragment unfallprotokoll = (UnfallprotokollFragment) this.target;

                unfallprotokoll.setAbtransportChecked(isChecked, option);
                break;
            case 1:
                ((OperatingBookFragment) this.target).updateVisibility();
                break;
            default:
                option = 11;

                // Every other kind requires target to be an AbtransportFragment.
                AbtransportFragment abtransport = (AbtransportFragment) this.target;

                abtransport.setAbtransportChecked(isChecked, option);
                break;
        }

    }
}
