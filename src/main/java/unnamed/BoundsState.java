/*
 * Holds a start/end pair of requested limits and the values actually applied, plus a reversed flag
 * and a dirty flag. setLimits records both requests as given, marks the state dirty and copies the
 * limits into startValue and endValue, swapping them when reversed is set.
 */
package unnamed;

public final class BoundsState {
    public int lastLeft;
    public int lastRight;
    public boolean reversed;
    public boolean dirty;
    public int startRequest;
    public int endRequest;
    public int startValue;
    public int endValue;

    public final void setLimits(int start, int end) {
        this.startRequest = start;
        this.endRequest = end;

        // Dirty is set on every call, even when both arguments are Integer.MIN_VALUE and no value
        // changes.
        this.dirty = true;
        // When reversed, the ends swap. For example, setLimits(5, Integer.MIN_VALUE) leaves
        // startValue unchanged and sets endValue to 5.
        if (this.reversed) {
            if (end != Integer.MIN_VALUE) {
                this.startValue = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.endValue = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.startValue = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.endValue = end;
            }
        }
    }
}
