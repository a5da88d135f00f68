/*
 * Evaluates a periodic curve and its slope at a position, for a subclass to apply to a View
 * through setProperty. getValue and getSlope read the SplineWrapper in oscillator, which setup
 * assigns: a curve fit gives offset, phase and amplitude, and SplineCore gives the wave and its
 * period table. Both getters share the wrapper's valueCache.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public abstract class ViewFloatProperty {
   public String type;
   public SplineWrapper oscillator;
   public final ArrayList points = new ArrayList();

   /**
    * The curve fit writes offset, phase and amplitude into valueCache; the result is wave times
    * amplitude plus offset, so offset 0.5, amplitude 2 and wave 0.25 give 1.0.
    */
   public final float getValue(float position) {
      SplineWrapper wrapper = this.oscillator;
      Interpolator2 curveFit = wrapper.curveFit;
      double[] valueCache = wrapper.valueCache;
      if(curveFit != null) {
         curveFit.interpolate(position, valueCache);
      } else {
         // Without a curve fit the first entry's offset, phase and amplitude are used, so only the
         // wave varies with position.
         valueCache[0] = wrapper.offsets[0];
         valueCache[1] = wrapper.phases[0];
         valueCache[2] = wrapper.values[0];
      }

      double[] cache = wrapper.valueCache;
      double offset = cache[0];
      double phase = cache[1];
      return (float)(wrapper.core.evaluate(position, phase) * wrapper.valueCache[2] + offset);
   }

   /**
    * The result has the product-rule shape wave' times amplitude plus wave times amplitude' plus
    * offset', with primed fit terms from slopeCache.
    */
   public final float getSlope(float position) {
      SplineWrapper wrapper = this.oscillator;
      SplineCore core = wrapper.core;
      Interpolator2 curveFit = wrapper.curveFit;
      double[] slopeCache = wrapper.slopeCache;
      double period = 0.0D;
      if(curveFit != null) {
         double pos = position;
         curveFit.derivative(pos, slopeCache);
         wrapper.curveFit.interpolate(pos, wrapper.valueCache);
      } else {
         // Without a curve fit all three slopes are zero, and valueCache keeps whatever getValue
         // last wrote there.
         slopeCache[0] = 0.0D;
         slopeCache[1] = 0.0D;
         slopeCache[2] = 0.0D;
      }

      double x = position;
      double wave = core.evaluate(x, wrapper.valueCache[1]);
      double phase = wrapper.valueCache[1];
      double phaseSlope = wrapper.slopeCache[1];
      double angle = core.integrate(x) + phase;
      // Keeping x strictly inside 0 to 1 keeps lower and upper valid indexes when setup has padded
      // the table to both ends.
      if(x <= 0.0D) {
         x = 1.0E-5D;
      } else if(x >= 1.0D) {
         x = 0.999999D;
      }

      int index = Arrays.binarySearch((double[])core.times, x);
      // Negative index: x lies between two points, interpolate the period linearly
      if(index <= 0 && index != 0) {
         // For x between times[2] and times[3], binarySearch returns -4, so negated is 4, upper 3
         // and lower 2; period is the line through those two points at x.
         int negated = -index;
         int upper = negated - 1;
         float[] periods = (float[])core.values;
         float upperPeriod = periods[upper];
         int lower = negated - 2;
         float lowerPeriod = periods[lower];
         double[] times = (double[])core.times;
         double upperTime = times[upper];
         double lowerTime = times[lower];
         double slope = (upperPeriod - lowerPeriod) / (upperTime - lowerTime);
         period = lowerPeriod - slope * lowerTime + x * slope;
      }

      // The angle's rate is 2π times the local period plus the phase slope, scaled by the cosine
      // of 2π times the angle.
      double amplitude = (period + phaseSlope) * 6.283185307179586D;
      double derivative = Math.cos(6.283185307179586D * angle) * amplitude;
      double[] slopes = wrapper.slopeCache;
      double offsetSlope = slopes[0];
      double base = wave * slopes[2] + offsetSlope;
      return (float)(derivative * wrapper.valueCache[2] + base);
   }

   /**
    * An empty point list returns before oscillator is replaced.
    */
   public final void setup() {
      ArrayList points = this.points;
      int size = points.size();
      if(size == 0) {
         return;
      }

      Collections.sort(points, new PositionComparator(1));
      double[] wavePositions = new double[size];
      double[][] waveValues = new double[size][3];
      SplineWrapper wrapper = new SplineWrapper();
      SplineCore core = new SplineCore();
      core.values = new float[0];
      core.times = new double[0];
      wrapper.core = core;
      wrapper.values = new float[size];
      wrapper.positions = new double[size];
      wrapper.periods = new float[size];
      wrapper.offsets = new float[size];
      wrapper.phases = new float[size];
      float[] scratch = new float[size];
      this.oscillator = wrapper;
      Iterator iterator = points.iterator();
      if(iterator.hasNext()) {
         throw StringUtils2.iteratorError(iterator);
      } else {
         SplineWrapper current = this.oscillator;
         float[] periods = current.periods;
         SplineCore currentCore = current.core;
         double[] times = current.positions;
         double[][] splineData = new double[times.length][3];
         float[] amplitudes = current.values;
         current.valueCache = new double[amplitudes.length + 2];
         current.slopeCache = new double[amplitudes.length + 2];
         // Pads the period table with the first period at 0 and the last at 1 when positions stop
         // short of either end.
         if(times[0] > 0.0D) {
            currentCore.addPoint(periods[0], 0.0D);
         }

         int last = times.length - 1;
         if(times[last] < 1.0D) {
            currentCore.addPoint(periods[last], 1.0D);
         }

         for(int i = 0; i < splineData.length; ++i) {
            double[] row = splineData[i];
            row[0] = current.offsets[i];
            row[1] = current.phases[i];
            row[2] = amplitudes[i];
            double time = times[i];
            currentCore.addPoint(periods[i], time);
         }

         // Periods are rescaled by total/area: periods 1 and 3 at times 0 and 1 give total 4, area
         // 2, factor 2, so 2 and 6.
         double total = 0.0D;

         for(int i = 0; i < ((float[])currentCore.values).length; ++i) {
            total += ((float[])currentCore.values)[i];
         }

         double area = 0.0D;

         for(int i = 1; i < ((float[])currentCore.values).length; ++i) {
            int prev = i - 1;
            float average = (((float[])currentCore.values)[prev] + ((float[])currentCore.values)[i]) / 2.0F;
            double[] coreTimes = (double[])currentCore.times;
            area = (coreTimes[i] - coreTimes[prev]) * average + area;
         }

         for(int i = 0; i < ((float[])currentCore.values).length; ++i) {
            float[] coreValues = (float[])currentCore.values;
            coreValues[i] = (float)(coreValues[i] * (total / area));
         }

         ((double[])currentCore.slopes)[0] = 0.0D;

         // slopes gets the running trapezoid area of the scaled periods; in that example, [0, 4].
         for(int i = 1; i < ((float[])currentCore.values).length; ++i) {
            int prev = i - 1;
            float average = (((float[])currentCore.values)[prev] + ((float[])currentCore.values)[i]) / 2.0F;
            double[] coreTimes = (double[])currentCore.times;
            double width = coreTimes[i] - coreTimes[prev];
            double[] areas = (double[])currentCore.slopes;
            areas[i] = width * average + areas[prev];
         }

         // A single position leaves curveFit null, so both getters fall back to first-entry values
         // and zero slopes.
         if(times.length > 1) {
            current.curveFit = Interpolator2.create(0, times, splineData);
         } else {
            current.curveFit = null;
         }

         Interpolator2.create(0, wavePositions, waveValues);
      }
   }

   public abstract void setProperty(View view, float value);

   /**
    * Returns type when points is empty.
    */
   @Override
   public final String toString() {
      String type = this.type;
      DecimalFormat format = new DecimalFormat("##.##");
      Iterator iterator = this.points.iterator();
      if(iterator.hasNext()) {
         throw StringUtils2.iteratorError(iterator);
      } else {
         return type;
      }
   }
}
