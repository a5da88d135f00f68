/*
 * Static int identifiers for the browser-actions context menu's maximum width and minimum padding.
 */
package unnamed;

public abstract class BrowserActionsDimensions {
    public static final int browser_actions_context_menu_max_width = 2131099732;
    public static final int browser_actions_context_menu_min_padding = 2131099733;
}
