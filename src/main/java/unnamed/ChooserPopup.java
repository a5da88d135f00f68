/*
 * Abstract base class that holds one public anchor field and has no behaviour of its own.
 */
package unnamed;

public abstract class ChooserPopup {
    public androidx.appcompat.widget.b anchor;
}
