/*
 * Forwards a pointer capture change to the given window callback.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper {
    public static void setPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
