/*
 * Key-cycle animator for a custom view attribute. reportError builds the curve: for each key in
 * keyCycles it packs the attribute's values and two values from extraValues into one row, then
 * passes all rows to CurveFitFactory. updateValues samples that curve and advances a phase by the
 * elapsed time multiplied by a rate. It then writes each amplitude multiplied by the sine of the
 * phase, plus an offset, to the view. reportError must run before updateValues, because it creates
 * interpolator, values2 and outputValues.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class MotionKeyCycle extends ValueAnimatorBase {
    public String attributeName;
    public SparseArray keyCycles;
    public float[] outputValues;
    public SparseArray extraValues;
    public float[] values2;

    @Override
    public void reportError(int splineInterpolatorType) {
        SparseArray keyCycles = this.keyCycles;
        int size = keyCycles.size();
        // The value count is taken from the first key only, and every row is sized by it.
        int i = ((CustomAttribute)keyCycles.valueAt(0)).valueCount();
        double[] array = new double[size];
        this.values2 = new float[i + 2];
        this.outputValues = new float[i];
        final int[] array2 = new int[2];
        // Each row is i + 2 wide: i attribute values, then the two extra values at columns i and i
        // + 1. For example, 3 values give rows of 5.
        array2[1] = i + 2;
        array2[0] = size;
        final double[][] array3 = (double[][])Array.newInstance(Double.TYPE, array2);
        for (int j = 0; j < size; ++j) {
            final int key = keyCycles.keyAt(j);
            final CustomAttribute attribute = (CustomAttribute)keyCycles.valueAt(j);
            final float[] array4 = (float[])this.extraValues.valueAt(j);
            // Keys are scaled by 0.01 to give the curve's position axis, so key 50 becomes 0.5.
            array[j] = key * 0.01;
            attribute.copyValues(this.values2);
            int k = 0;
            int n = 0;
            // Copies all i + 2 entries of values2; columns i and i + 1 are then overwritten from
            // the extra values.
            while (k < this.values2.length) {
                array3[j][n] = this.values2[k];
                ++k;
                ++n;
            }
            array3[j][i] = array4[0];
            array3[j][i + 1] = array4[1];
        }
        this.interpolator = CurveFitFactory.create(splineInterpolatorType, array, array3);
    }

    @Override
    public boolean updateValues(final float n, final long n2, final ViewActionHandler viewActionHandler, final View view) {
        // After interpolation the first outputValues.length entries are amplitudes, the
        // second-to-last entry is the rate n3, and the last entry is the offset n4.
        this.interpolator.interpolate(n, this.values2);
        final float n3 = this.values2[this.values2.length - 2];
        final float n4 = this.values2[this.values2.length - 1];
        final long n5 = n2 - this.lastTimeNanos;
        // A NaN phase is seeded from the view's current attribute value, or with 0 if that value
        // is also NaN.
        if (Float.isNaN(this.phase)) {
            final float value = viewActionHandler.getFloat(view, this.attributeName);
            this.phase = value;
            if (Float.isNaN(value)) {
                this.phase = 0.0f;
            }
        }
        // The phase grows by the elapsed nanoseconds multiplied by 1e-9 and by n3, then is taken
        // modulo 1. For example, 0.25 + 0.5 s × 1.0 gives 0.75.
        this.phase = (float)((this.phase + n5 * 1.0E-9 * n3) % 1.0);
        this.lastTimeNanos = n2;
        // 6.2831855 is 2π as a float, so one unit of phase is one full sine period.
        final float sin = (float)Math.sin(this.phase * 6.2831855f);
        this.changing = false;
        for (int i = 0; i < this.outputValues.length; ++i) {
            // changing becomes true if any amplitude is nonzero; a nonzero rate also forces it
            // true after the view is written.
            this.changing |= (this.values2[i] != 0.0);
            this.outputValues[i] = this.values2[i] * sin + n4;
        }
        ((CustomAttribute)this.keyCycles.valueAt(0)).applyToView(view, this.outputValues);
        if (n3 != 0.0f) {
            this.changing = true;
        }
        return this.changing;
    }
}
