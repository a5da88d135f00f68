/*
 * Pairs a floating action button with its ActionKey, with equality and hashing based on the key
 * alone. Two entries with the same key but different buttons are therefore equal, and a hash set
 * keeps only one of them. A null key makes hashCode throw.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabEntry {
    public final FloatingActionButton fab;
    public final ActionKey key;

    public FabEntry(FloatingActionButton floatingActionButton, ActionKey actionKey) {
        this.fab = floatingActionButton;
        this.key = actionKey;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FabEntry) && ((FabEntry) obj).key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
