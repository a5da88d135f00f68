/*
 * Changes system bar appearance for one window by setting and clearing bits in its decor view's
 * system UI visibility and in the window's flags. hide and show scan bits 1 to 256 against the
 * mask 8, so only bit 8 matches and each call reaches just the controller's callback, cast to
 * SlideDownAnimation.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowSystemUiController extends ParcelReader {
    public final InsetsControllerHolder controller;
    public final Window window;

    public WindowSystemUiController(Window window, InsetsControllerHolder controller) {
        this.window = window;
        this.controller = controller;
    }

    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // Keeps every other bit, e.g. visibility 0b1110 with i = 4 becomes 0b1010.
        decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
    }

    @Override
    public final void hide() {
        for (int i = 1; i <= 256; i <<= 1) {
            if ((8 & i) != 0) {
                if (i == 1) {
                    setSystemUiFlags(4);
                } else if (i == 2) {
                    setSystemUiFlags(2);
                } else if (i == 8) {
                    ((SlideDownAnimation) this.controller.callback).hide();
                }
            }
        }
    }

    public final void setSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // ORs the bits in and leaves the rest, e.g. 0b0010 with 4 gives 0b0110.
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        // Light bars clear window flag 67108864, add the flag in the sign bit, then set visibility
        // bit 8192; turning them off only clears 8192 and leaves the window flags as they are.
        if (light) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override
    public final void show() {
        for (int i = 1; i <= 256; i <<= 1) {
            if ((8 & i) != 0) {
                if (i == 1) {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                } else if (i == 2) {
                    clearSystemUiFlags(2);
                } else if (i == 8) {
                    ((SlideDownAnimation) this.controller.callback).show();
                }
            }
        }
    }
}
