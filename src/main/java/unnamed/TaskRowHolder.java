package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one row of TaskListAdapter (a group row uses the first four, a task row the rest). */
public final class TaskRowHolder {
    public TextView nodeTitle;
    public ImageView expandIcon;
    public ImageView typeIcon;
    public ImageView actionIcon;

    /**
     * Task-row views start here. A group row is bound through the four fields above only.
     */
    public ImageView statusIcon;
    public ImageView messwerteIcon;
    public ImageView dokumenteIcon;
    public ImageView ersatzteileIcon;
    public TextView bezeichnungText;
    public TextView komponenteText;
    public TextView faelligText;
    public TextView letzteAusfuehrungText;
    public LinearLayout anlageLayout;
    public ImageView anlageIcon;
    public TextView anlageText;
}
