/*
 * Switch view whose enable state is applied to the base view first and then to the inner
 * switchView, so the two stay in step.
 */
package unnamed;

import android.content.Context;

public final class ForwardingSwitchView extends BaseSwitchView {
    @Override
    public final void setEnabledState(boolean z) {
        super.setEnabledState(z);
        this.switchView.setEnabledState(z);
    }

    public ForwardingSwitchView(Context context, PopupPresenter popupPresenter, ValueSource valueSource) {
        super(context, popupPresenter, valueSource);
    }
}
