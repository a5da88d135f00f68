package unnamed;

import android.widget.TextView;

/**
 * The views of one row of the single-parts list (PartsListAdapter, layout row_einzelteil).
 */
public final class PartsViewHolder {
    /**
     * One field per text in the row. Every field is null until assigned.
     */
    public TextView serialNumber;
    public TextView version;
    public TextView status;
    public TextView description;
    public TextView storageLocation;
}
