/*
 * Builds back-gesture callbacks for API 33 by wrapping each handler in a BackInvokedAdapter that
 * also holds this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/** API33 implementation. */
public final class Api33BackHandler extends BackCallbackFactory {

    /**
     * @see BackCallbackFactory#createCallback(BackPressHandler)
     */
    @Override
    public final OnBackInvokedCallback createCallback(final BackPressHandler callback) {
        return new BackInvokedAdapter(this, callback);
    }
}
