/*
 * Produces one sine-wave value per frame. An interpolator fills amplitude, rate and offset for the
 * current position, and the phase advances by the time elapsed since the previous call. The phase
 * is seeded from the handler on first use and written into the handler's per-view, per-property
 * map on each call. Subclasses supply updateValues.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class ValueAnimatorBase {
    /**
     * Filled by the interpolator on each call: [0] is the amplitude, [1] the rate in cycles per
     * second, and [2] the offset.
     */
    public float[] values;
    public String propertyName;
    public Interpolator2 interpolator;
    /**
     * Fraction of a cycle, kept in [0, 1) while elapsed time is non-negative. It is NaN until the
     * first computeValue call with a nonzero rate.
     */
    public float phase;
    public boolean changing;
    public long lastTimeNanos;
    public ValueAnimatorBase() {
        float[][] buffer = new float[10][3];
        this.values = new float[3];
        this.phase = Float.NaN;
    }

    public final float computeValue(float position, long time, ViewActionHandler actionHandler, View targetView) {
        this.interpolator.evaluate(position, this.values);
        float period = this.values[1];
        if (period == 0.0f) {
            this.changing = false;
            return this.values[2];
        }
        // Runs only on the first call: the phase is seeded from the handler's stored float, or set
        // to 0 if that is NaN too.
        if (Float.isNaN(this.phase) && Float.isNaN(this.phase = actionHandler.getFloat(targetView, this.propertyName))) {
            this.phase = 0.0f;
        }
        // Example: rate 2, phase 0.1 and 250,000,000 ns elapsed give 0.1 + 0.25 * 2 = 0.6. A sum
        // of 1.3 wraps to 0.3.
        this.phase = (float) (((((double) (time - this.lastTimeNanos)) * 1.0E-9d * ((double) period)) + ((double) this.phase)) % 1.0d);
        // Store the current phase per view and property in the handler
        String name = this.propertyName;
        HashMap<View, HashMap<String, float[]>> valuesByView = (HashMap<View, HashMap<String, float[]>>) actionHandler.customValues;
        if (!valuesByView.containsKey(targetView)) {
            HashMap<String, float[]> map = new HashMap<>();
            map.put(name, new float[]{this.phase});
            valuesByView.put(targetView, map);
        } else {
            HashMap<String, float[]> map = valuesByView.get(targetView);
            if (map == null) {
                map = new HashMap<>();
            }
            if (!map.containsKey(name)) {
                map.put(name, new float[]{this.phase});
                valuesByView.put(targetView, map);
            } else {
                float[] stored = map.get(name);
                if (stored == null) {
                    stored = new float[0];
                }
                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }
                stored[0] = this.phase;
                map.put(name, stored);
            }
        }
        this.lastTimeNanos = time;
        float amplitude = this.values[0];
        // At phase 0.25 the sine is 1, so the value is the offset plus the amplitude.
        float value = this.values[2] + (((float) Math.sin((double) (this.phase * 6.2831855f))) * amplitude);
        this.changing = (amplitude == 0.0f && period == 0.0f) ? false : true;
        return value;
    }
    public abstract boolean updateValues(float position, long time, ViewActionHandler handler, View v);
    public void reportError(int errorType) {
        System.err.println("Error no points added to " + this.propertyName);
    }

    @Override
    public final String toString() {
        String str = this.propertyName;
        new DecimalFormat("##.##");
        return str;
    }
}
