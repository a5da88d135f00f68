/*
 * Value object wrapping a list of display features, with equality and hash code taken from that
 * list and a bracketed text form.
 */
package unnamed;

import java.util.List;

public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Requires the exact same class and then compares the two lists with their own equals.
        if(other != null && WindowLayoutInfo.class.equals(other.getClass())) {
            return this.displayFeatures.equals(((WindowLayoutInfo)other).displayFeatures);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // Joins the features with ", " between them, with WindowLayoutInfo{ DisplayFeatures[
        // before and ] } after; null and 56 are passed on as given.
        return IterableFormatter.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
