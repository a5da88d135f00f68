/*
 * Builds a multi-component interpolator from curve points keyed by position and uses it to write
 * interpolated attribute values onto a view. setup must run before applyToView, because it creates
 * both the interpolator and the values buffer that applyToView reuses.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

// Custom attribute spline curve: per-component interpolator over attribute values
public final class CustomAttributeCurve extends PageTransformer {

    @Override
    public final void setPoint2(int position, float time) {
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");

    }

    public SparseArray waveSparseArray;
    public float[] values;


    @Override
    public final void applyToView(View view, float v) {
       // The interpolated components land in the shared values array, and the first curve point
       // applies them to the view.
       interpolator.evaluate(v, values);
        ((CurvePoint) waveSparseArray.valueAt(0)).apply(view, values);

    }

    @Override
    public final void setup(int type) {
        // Every point must report the same dimension as the first, because each row of result is
        // sized from it.
        int count = waveSparseArray.size();
        int dimension = ((CurvePoint) waveSparseArray.valueAt(0)).getDimension();
        double[] times = new double[count];
        values = new float[dimension];
        double[][] result = new double[count][dimension];
        for (int i = 0; i < count; i++) {
            int key = waveSparseArray.keyAt(i);
            CurvePoint value = (CurvePoint) waveSparseArray.valueAt(i);
            // Keys are divided by 100 to give times, so a point at key 50 is placed at time 0.5.
            times[i] = (double)key * 0.01;
            // values is scratch space here: each point writes its components into it, and they are
            // then copied into that point's row.
            value.fillValues(values);
            for (int j = 0; j < values.length; ++j) {
                result[i][j] = (double)values[j];
            }
        }

        interpolator = Interpolator2.create(type, times, result);
    }
}
