package unnamed;

import android.util.StateSet;

/** Collects state sets together with the values mapped to them. */
public final class StateListBuilder {

    /** StateSets. */
    public int[][] stateSets;

    /** Values mapped to the state sets. */
    public StateValue[] drawables;

    /** Size. */
    public int size;

    /** Fallback value. */
    public StateValue fallback;

    /** Extra states. */
    public StateExtra extraStateA, extraStateB, extraStateC, extraStateD;

    /** Constructor. */
    public StateListBuilder() {}

    /** Constructor. */
    public StateListBuilder(StateValue state) {

        // Arrays must exist before addState; the no-argument constructor leaves them null, so
        // addState would fail until reset is called.
        reset();
        addState(StateSet.WILD_CARD, state);
    }

    /**
     * Adds a state mapping. The first mapping added, or one with an empty state set, also becomes
     * the fallback.
     *
     * @param stateSet A state set.
     * @param state Associated value
     */
    public final void addState(int[] stateSet, StateValue state) {

        // Override default
        if (size == 0 || (stateSet.length == 0)) {
            // Later empty state sets replace the fallback; the last one added wins.
            fallback = state;
        }

        // Expand array
        if (size >= stateSets.length) {
            int[][] _oldStates = stateSets;
            stateSets = new int[size + 10][];
            System.arraycopy(_oldStates, 0, stateSets, 0, size);
            StateValue[] _oldDrawables = drawables;
            drawables = new StateValue[size + 10];
            System.arraycopy(_oldDrawables, 0, drawables, 0, size);
        }

        // Add state set
        stateSets[size] = stateSet;
        drawables[size++] = state;
    }

    /** Creates a new fallback value and empty arrays. */
    public final void reset() {

        fallback = new StateValue();
        stateSets = new int[10][];
        drawables = new StateValue[10];
    }
}
