/*
 * Easing curve given by a cubic Bézier that runs from (0,0) to (1,1), with two control points
 * parsed from text. To map an input x to an output y, it bisects on the curve parameter t until
 * x(t) is bracketed. It then interpolates linearly between the two bracketing points. slopeAt uses
 * the same search with a finer stop and returns dy/dx.
 */
package unnamed;

public final class CubicBezierEasing extends EasingCurve {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    // Parses the four comma-separated control values between '(' and ')'.
    public CubicBezierEasing(String str) {
        // Expects text such as "cubic-bezier(0.42, 0, 0.58, 1)", which gives x1=0.42, y1=0,
        // x2=0.58 and y2=1. A missing separator or a part that is not a number makes parsing
        // throw.
        super(0);
        this.definition = str;
        int comma1 = str.indexOf('(');
        int comma2 = str.indexOf(',', comma1);
        this.x1 = Double.parseDouble(str.substring(comma1 + 1, comma2).trim());
        int comma3 = str.indexOf(',', comma2 + 1);
        this.y1 = Double.parseDouble(str.substring(comma2 + 1, comma3).trim());
        int i = comma3 + 1;
        int comma4 = str.indexOf(',', i);
        this.x2 = Double.parseDouble(str.substring(i, comma4).trim());
        this.y2 = Double.parseDouble(str.substring(comma4 + 1, str.indexOf(')', comma4 + 1)).trim());
    }

    @Override
    public final double interpolate(double x) {
        if (x <= 0.0d) {
            return 0.0d;
        }
        if (x >= 1.0d) {
            return 1.0d;
        }
        double low = 0.5d;
        double mid = 0.5d;
        // The step starts at 0.5 and halves on each pass, so the loop runs six times and ends with
        // a step of 0.0078125. The search assumes x(t) rises with t, which holds when x1 and x2
        // lie in [0,1].
        while (low > 0.01d) {
            double xMid = bezierX(mid);
            low *= 0.5d;
            if (xMid < x) {
                mid += low;
            } else {
                mid -= low;
            }
        }
        double tLow = mid - low;
        double xLow = bezierX(tLow);
        double tHigh = mid + low;
        double xHigh = bezierX(tHigh);
        return (bezierY(tLow) + (((x - xLow) * (bezierY(tHigh) - bezierY(tLow))) / (xHigh - xLow)));
    }

    @Override
    public final double slopeAt(double x) {
        double low = 0.5d;
        double mid = 0.5d;
        // A stop at 1e-4 gives thirteen halvings, for a final step of about 6.1e-5 and a finer
        // finite difference. Inputs outside [0,1] are not clamped here.
        while (low > 1.0E-4d) {
            double xMid = bezierX(mid);
            low *= 0.5d;
            if (xMid < x) {
                mid += low;
            } else {
                mid -= low;
            }
        }
        double tLow = mid - low;
        double xLow = bezierX(tLow);
        double tHigh = mid + low;
        double xHigh = bezierX(tHigh);
        return (bezierY(tHigh) - bezierY(tLow)) / (xHigh - xLow);
    }

    public final double bezierX(double t) {
        double t2 = 1 - t;
        // Bernstein form with fixed end points 0 and 1: 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³.
        return (t2 * (3 * t2) * t * this.x1) + (t2 * 3 * t * t * this.x2) + (t * t * t);
    }

    public final double bezierY(double t) {
        double t2 = 1 - t;
        return (t2 * (3 * t2) * t * this.y1) + (t2 * 3 * t * t * this.y2) + (t * t * t);
    }
}
