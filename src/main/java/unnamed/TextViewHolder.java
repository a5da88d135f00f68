/*
 * Holds one mutable TextView reference, null until it is assigned.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView textView;
}
