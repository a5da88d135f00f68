package unnamed;

import android.window.BackEvent;

/**
 * Helpers that read the values of a {@link BackEvent}: touch coordinates, swipe edge and progress.
 */

public abstract class BackEventCompat {

    /**
     * Returns the progress of the back gesture.
     *
     * @param backEvent the back event
     * @return the progress fraction of the event
     */
    public static float getProgress(BackEvent backEvent) {
        // Progress runs from 0 to 1 as the back gesture moves on.
        return backEvent.getProgress();
    }

    /**
     * Get the touch coordinate along the X-axis.
     *
     * @param backEvent the back event
     * @return the X coordinate
     */
    public static float getTouchX(BackEvent backEvent) {
        // The touch X coordinate, in screen pixels.
        return backEvent.getTouchX();
    }

    /**
     * Get the touch coordinate along the Y-axis.
     *
     * @param backEvent the back event
     * @return the Y coordinate
     */
    public static float getTouchY(BackEvent backEvent) {
        // The touch Y coordinate, in screen pixels.
        return backEvent.getTouchY();
    }
    
    /**
     * Get the device edge the gesture started from.
     *
     * @param backEvent the back event
     * @return the edge of the screen that was touched
     */
    public static int getSwipeEdge(BackEvent backEvent) {
        // Returns one of the BackEvent EDGE_ constants.
        return backEvent.getSwipeEdge();
    }
}
