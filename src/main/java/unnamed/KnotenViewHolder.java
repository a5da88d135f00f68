package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the flat asset-structure list (KnotenListAdapter): name and type icon.
 */
public final class KnotenViewHolder {
    /**
     * Looked up once per inflated row and reused when the row is recycled.
     */
    public TextView label;
    public ImageView icon;
}
