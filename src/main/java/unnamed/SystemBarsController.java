/*
 * Drives the system bars through both a host delegate and a WindowInsetsController. Showing and
 * hiding go first to the delegate and then to the controller. The two light-bar setters change a
 * bit in the decor view's legacy visibility flags when window is set, then apply the matching
 * change through InsetsAppearanceHelper. When window is null, only the controller is updated.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends SystemBarsControllerBase {
  public final WindowInsetsController insetsController;
  public final SystemBarsHost host;
  /**
   * Not final and may be null; each setter copies it to a local before use.
   */
  public Window window;

  public SystemBarsController(final WindowInsetsController insetsController, final SystemBarsHost host) {
    this.insetsController = insetsController;
    this.host = host;
  }

  @Override
  public void hideSystemBars() {
    ((SystemBarsDelegate) this.host.delegate).hide();
    this.insetsController.hide(0);
  }

  @Override
  public void showSystemBars() {
    ((SystemBarsDelegate) this.host.delegate).show();
    this.insetsController.show(0);
  }

  @Override
  public void setSystemBarsHidden(final boolean hidden) {
    final Window window = this.window;
    if (hidden) {
      if (window != null) {
        final View decorView = window.getDecorView();
        // OR with 16 sets only that bit and leaves the others alone.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
      }

      // Although the parameter is called hidden, the true case sets light navigation bars.
      InsetsAppearanceHelper.setLightNavigationBars(this.insetsController);
    } else {
      if (window != null) {
        final View decorView = window.getDecorView();
        // -17 equals ~16, so this clears only bit 16: flags of 48 become 32.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
      }

      InsetsAppearanceHelper.clearLightNavigationBars(this.insetsController);
    }
  }

  @Override
  public void setLightStatusBar(final boolean enabled) {
    final Window window = this.window;
    if (enabled) {
      if (window != null) {
        final View decorView = window.getDecorView();
        // OR with 8192 sets only that bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      }

      InsetsAppearanceHelper.setLightStatusBars(this.insetsController);
    } else {
      if (window != null) {
        final View decorView = window.getDecorView();
        // -8193 equals ~8192, so this clears only bit 8192 and keeps every other flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
      }

      InsetsAppearanceHelper.clearLightStatusBars(this.insetsController);
    }
  }
}
