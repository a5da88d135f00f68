/*
 * Integer view IDs for the cancel button, NFC enable button, help text view and title of the
 * yubikit prompt.
 */
package unnamed;

public abstract class YubikitPromptResources {
  public static final int yubikit_prompt_cancel_btn;
  public static final int yubikit_prompt_enable_nfc_btn;
  public static final int yubikit_prompt_help_text_view;
  public static final int yubikit_prompt_title;

  static {
    // Assigned here rather than inline, so these are not compile-time constants and are read at
    // run time.
    yubikit_prompt_cancel_btn = 2131232192;
    yubikit_prompt_enable_nfc_btn = 2131232193;
    yubikit_prompt_help_text_view = 2131232194;
    yubikit_prompt_title = 2131232195;
  }
}
