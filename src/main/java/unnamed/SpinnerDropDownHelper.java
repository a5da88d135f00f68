/*
 * Opens a spinner's dropdown when touch forwarding starts and exposes the supplied popup as the
 * target. onForwardingStarted shows the popup only if it is not already showing, passing the
 * spinner's text direction and alignment, and always returns true.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDropDownHelper extends SpinnerPopupBase {
   public final AppCompatSpinner spinner;
   public final SpinnerPopupTouchListener popup;

   public SpinnerDropDownHelper(AppCompatSpinner spinner, AppCompatSpinner view, SpinnerPopupTouchListener popup) {
      super(view);
      this.spinner = spinner;
      this.popup = popup;
   }

   @Override
   public final PopupCallback getPopup() {
      return this.popup;
   }

   @Override
   public final boolean onForwardingStarted() {
      AppCompatSpinner spinner = this.spinner;
      if(!spinner.getInternalPopup().isShowing()) {
         spinner.mPopup.show(spinner.getTextDirection(), spinner.getTextAlignment());
      }

      return true;
   }
}
