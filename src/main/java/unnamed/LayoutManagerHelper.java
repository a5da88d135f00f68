/*
 * Single-method callback that is handed a StringUtils value to act on.
 */
package unnamed;

public interface LayoutManagerHelper {
   void accept(StringUtils value);
}
