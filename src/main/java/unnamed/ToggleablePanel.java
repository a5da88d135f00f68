/*
 * Switch view that copies its enabled state onto its parent field.
 */
package unnamed;

import android.content.Context;

public final class ToggleablePanel extends BaseSwitchView {
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the parent enabled or disabled together with this view.
        this.parent.setEnabled(enabled);
    }

    public ToggleablePanel(Context context, PopupPresenter dialogHelper, ValueSource controller) {
        super(context, dialogHelper, controller);
    }
}
