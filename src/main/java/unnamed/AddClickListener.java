package unnamed;

import android.view.View;

/** Add actions, chosen by kind: 3 BetriebsbuchPersonalUebersicht adds a staff entry (as its add button). */
public final class AddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AddClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // Kind 3 delegates to FabClickListener kind 2 with the same target, so both
                // buttons add staff the same way.
                new FabClickListener(target, 2).onClick(view);
                return;
            default:
                return;
        }
    }
}
