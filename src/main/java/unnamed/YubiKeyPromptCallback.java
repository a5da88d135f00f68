/*
 * Bound to a YubiKeyPromptActivity; invoke casts the result to PromptResult, so another type
 * throws, then reads the PromptDescriptor in static field j and the activity's intent extras.
 */
package unnamed;

import android.os.Bundle;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

// Callback Handler for Prompt Result
public final class YubiKeyPromptCallback implements ResultConsumer {
    public final YubiKeyPromptActivity activity;

    public YubiKeyPromptCallback(YubiKeyPromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(Object result) {
        PromptResult promptResult = (PromptResult) result;

        PromptDescriptor descriptor = YubiKeyPromptActivity.j;
        Bundle extras = this.activity.getIntent().getExtras();
        throw null;
    }
}
