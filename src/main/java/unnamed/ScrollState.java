/*
 * Mutable holder for a RecyclerView reference, a pending flag, a count and two offsets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public boolean pending;
    public int count;
    public int offset;
    public int lastOffset;
    public RecyclerView recyclerView;
}
