package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Row views of ErsatzteilListAdapter (a spare-part definition), kept in the row's tag. */
public final class ItemViewHolder2 {
    /**
     * Looked up once per inflated row and reused when that row view is recycled.
     */
    public TextView titleText;
    public TextView typeText;
    public ImageView einzelteilIcon;
    public ImageView einzelteilMarker;
    public ImageView dokumenteMarker;
}
