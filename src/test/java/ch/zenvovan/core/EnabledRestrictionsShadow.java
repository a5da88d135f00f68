package ch.zenvovan.core;

import android.content.RestrictionsManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The platform's restrictions service as a device has it: enabled, with no managed settings, so
 * it answers an empty Bundle (Robolectric's own answers null, as for a disabled service).
 */
@Implements(RestrictionsManager.class)
public class EnabledRestrictionsShadow {

    @Implementation
    protected Bundle getApplicationRestrictions() {
        // A new Bundle on every call, so a caller that writes into one does not change what the
        // next call gets.
        return new Bundle();
    }
}
