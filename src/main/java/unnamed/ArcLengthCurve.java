/*
 * Builds a 2D path through timed points, with one segment for each consecutive pair of points.
 * Each segment is either a straight line or a quarter ellipse that carries a lookup table from
 * fraction of arc length to fraction of angle. The constructor fills the arcs array once. Every
 * query then either clamps or extrapolates t against the first and last segment times, and uses
 * the first segment whose end time is at or after t. getValue and the getValueAndDerivative pair
 * return coordinates, while getPosition and getPositionInto return rates of change. For an arc,
 * the code calls setPoint(t) on the segment first and only then reads its getters.
 */
package unnamed;

import java.util.Arrays;

public final class ArcLengthCurve extends Interpolator2 {
    /**
     * Segment boundary times, expected in ascending order, since lookups take the first segment
     * with t <= time2.
     */
    public final double[] timePoints;
    /**
     * One segment per consecutive pair of time points, so its length is timePoints.length - 1.
     * Every getter reads arcs[0], so at least two time points are needed.
     */
    public final ArcSegment[] arcs;

    /**
     * orientation[i] sets the shape of segment i. A value of 0 makes it linear, and 1 or 2 picks
     * one of two ellipse orientations. A value of 3 flips to the opposite of the last ellipse
     * orientation, and any other value reuses the previous segment's mode (mode 1 for the first
     * segment). points[i] holds x at [0] and y at [1].
     */
    public ArcLengthCurve(int[] orientation, double[] timePoints, double[][] points) {
        this.timePoints = timePoints;
        this.arcs = new ArcSegment[timePoints.length - 1];
        boolean vertical = false;
        int index = 0;
        // lastMode remembers the last ellipse orientation and is kept across linear segments. So
        // for orientation {2, 0, 3}, the third segment flips from 2 to 1.
        int lastMode = 1;
        int mode = 1;

        while (true) {
            ArcSegment[] arcs = this.arcs;
            if (index >= arcs.length) {
                return;
            }

            int arcMode = orientation[index];
            if (arcMode == 0) {
                mode = 3;
            } else if (arcMode != 1) {
                if (arcMode == 2) {
                    lastMode = 2;
                    mode = lastMode;
                } else if (arcMode == 3) {
                    // Toggle: 1 becomes 2, and 2 becomes 1.
                    if (lastMode != 1) {
                        lastMode = 1;
                    } else {
                        lastMode = 2;
                    }

                    mode = lastMode;
                }
            } else {
                lastMode = 1;
                mode = lastMode;
            }

            double time1 = timePoints[index];
            int next = index + 1;
            double time2 = timePoints[next];
            double[] start = points[index];
            double x1 = start[0];
            double y1 = start[1];
            double[] end = points[next];
            double x2 = end[0];
            double y2 = end[1];
            ArcSegment arc = new ArcSegment();
            arc.linear = false;
            if (mode == 1) {
                // vertical is reset to false at the end of each pass, so it is true only for
                // segments whose mode is 1.
                vertical = true;
            }
            arc.vertical = vertical;
            double startTime = arc.time1 = time1;
            arc.time2 = time2;
            double timeSpan = time2 - startTime;
            // Equal neighbouring times make timeSpan 0, which makes inverseTimeSpan and the
            // velocities derived from it infinite or NaN.
            double inverseSpan = arc.inverseTimeSpan = 1.0 / timeSpan;
            if (3 == mode) {
                arc.linear = true;
            }
            double dx = x2 - x1;
            double dy = y2 - y1;
            // An ellipse is built only when both |dx| and |dy| are at least 0.001. A nearly
            // horizontal or vertical segment is stored as a straight line even when its mode asks
            // for an arc.
            if (!arc.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                double[] lut = arc.lut = new double[101];
                // Signs and center depend on orientation. Vertical arcs are centered at (x2, y1)
                // and the others at (x1, y2), so the two orientations bow to opposite sides of the
                // chord.
                arc.ellipseA = (vertical ? -1 : 1) * dx;
                arc.ellipseB = dy * (vertical ? 1 : -1);
                arc.centerX = vertical ? x2 : x1;
                arc.centerY = vertical ? y1 : y2;
                double dyReversed = y1 - y2;
                int angle = 0;
                double length = 0.0;
                double lastX = 0.0;
                double lastY = 0.0;
                double[] percent;
                // accumulate the arc length over a quarter ellipse in 1 degree steps
                while (true) {
                    // percent is the static ArcSegment.arcPercent array, shared by all segments.
                    // It is rewritten for each segment, so it holds only the latest segment's
                    // cumulative lengths.
                    percent = ArcSegment.arcPercent;
                    if (angle >= 91) {
                        break;
                    }
                    // angle * 90.0 / 90.0 equals angle, so the samples fall on whole degrees from
                    // 0 to 90.
                    double radians = Math.toRadians(angle * 90.0 / 90.0);
                    double sin = Math.sin(radians);
                    double cos = Math.cos(radians);
                    // Sample offsets: at 0 degrees the point is (0, y1 - y2) and at 90 degrees it
                    // is (dx, 0), so the step between them equals (dx, dy).
                    double pointX = sin * dx;
                    double pointY = cos * dyReversed;
                    // percent[k] becomes the polyline length up to degree k. Degree 0 adds nothing
                    // because no step comes before it.
                    if (angle > 0) {
                        length += Math.hypot(pointX - lastX, pointY - lastY);
                        percent[angle] = length;
                    }
                    angle++;
                    lastY = pointY;
                    lastX = pointX;
                }
                // Total length, approximated by the 90 chords between samples.
                arc.arcLength = length;
                // Dividing by the total makes percent[90] exactly 1.0 and keeps the table
                // non-decreasing, which the binary search below needs.
                for (int step = 0; step < 91; step++) {
                    percent[step] /= length;
                }
                // lookup table from length fraction to angle fraction
                for (int step = 0; step < 101; step++) {
                    // lut[step] is the angle fraction, from 0 to 1, at which step percent of the
                    // arc length has been covered.
                    double fraction = step / 100.0;
                    int position = Arrays.binarySearch(percent, fraction);
                    if (position >= 0) {
                        lut[step] = position / 90.0;
                    } else if (position == -1) {
                        lut[step] = 0.0;
                    } else {
                        // On a miss, binarySearch returns -(insertion point) - 1. So insertion - 1
                        // is the first index above fraction, lower is the index below it, and the
                        // result interpolates linearly between those degrees. Example: with
                        // percent[44] = 0.49 and percent[45] = 0.51, fraction 0.5 gives (0.01 /
                        // 0.02 + 44) / 90 = 44.5 / 90, about 0.494.
                        int insertion = -position;
                        int lower = insertion - 2;
                        double lowerValue = percent[lower];
                        lut[step] = ((fraction - lowerValue) / (percent[insertion - 1] - lowerValue) + lower) / 90.0;
                    }
                }
                // Speed along the arc is total length divided by the time span.
                arc.arcVelocity = arc.arcLength * arc.inverseTimeSpan;
            } else {
                // Linear segments store their endpoints and reuse centerX and centerY as constant
                // x and y velocities, which the getters use as slopes. Example: a segment from (0,
                // 0) to (3, 4) over 2 time units gives arcLength 5, arcVelocity 2.5, centerX 1.5
                // and centerY 2.
                arc.linear = true;
                arc.x1 = x1;
                arc.x2 = x2;
                arc.y1 = y1;
                arc.y2 = y2;
                arc.arcVelocity = (arc.arcLength = Math.hypot(dy, dx)) * inverseSpan;
                arc.centerX = dx / timeSpan;
                arc.centerY = dy / timeSpan;
            }
            arcs[index] = arc;
            index = next;
            vertical = false;
        }
    }

    /**
     * Returns the x rate of change at t after clamping t to the curve's time range. Linear
     * segments return their stored x velocity, and arcs return getDX() after setPoint(t). A NaN t
     * fails every comparison and reaches the final NaN return.
     */
    @Override
    public final double getPosition(double t) {
        ArcSegment[] arcs = this.arcs;
        int index = 0;
        double start = arcs[0].time1;
        if (t < start) {
            t = start;
        }

        if (t > arcs[arcs.length - 1].time2) {
            t = arcs[arcs.length - 1].time2;
        }

        for (; index < arcs.length; index++) {
            ArcSegment arc = arcs[index];
            // A t equal to a boundary time belongs to the earlier of the two segments.
            if (t <= arc.time2) {
                if (arc.linear) {
                    return arc.centerX;
                }

                arc.setPoint(t);
                return arcs[index].getDX();
            }
        }

        return Double.NaN;
    }

    /**
     * Vector form of getPosition: writes the x and y rates into result[0] and result[1]. A NaN t
     * matches no segment and leaves result unchanged.
     */
    @Override
    public final void getPositionInto(double t, double[] result) {
        ArcSegment[] arcs = this.arcs;
        double start = arcs[0].time1;
        if (t < start) {
            t = start;
        } else if (t > arcs[arcs.length - 1].time2) {
            t = arcs[arcs.length - 1].time2;
        }

        for (int index = 0; index < arcs.length; index++) {
            ArcSegment arc = arcs[index];
            if (t <= arc.time2) {
                if (arc.linear) {
                    result[0] = arc.centerX;
                    result[1] = arc.centerY;
                    return;
                }

                arc.setPoint(t);
                result[0] = arcs[index].getDX();
                result[1] = arcs[index].getDY();
                return;
            }
        }
    }

    /**
     * Returns the array given to the constructor, not a copy. The segments keep their own time1
     * and time2 values.
     */
    @Override
    public final double[] getBreakpoints() {
        return timePoints;
    }

    /**
     * Returns x at t. Before the first time, it extends the first segment along its slope from its
     * start. Example: start 1.0, x there 3.0, slope 2.0 and t = 0.5 give 3.0 + (0.5 - 1.0) * 2.0 =
     * 2.0. After the last time, it extends the last segment the same way from its end.
     */
    @Override
    public final double getValue(double t) {
        ArcSegment[] arcs = this.arcs;
        int index = 0;
        ArcSegment first = arcs[0];
        double start = first.time1;
        if (t < start) {
            double offset = t - start;
            if (first.linear) {
                double value = first.getLinearX(start);
                return offset * arcs[0].centerX + value;
            }

            first.setPoint(start);
            double value = arcs[0].getX();
            return arcs[0].getDX() * offset + value;
        }

        if (t > arcs[arcs.length - 1].time2) {
            double end = arcs[arcs.length - 1].time2;
            int last = arcs.length - 1;
            if (!arcs[last].linear) {
                arcs[last].setPoint(end);
                return arcs[last].getDX() * (t - end) + arcs[last].getX();
            }
            double value = arcs[last].getLinearX(end);
            return (t - end) * arcs[last].centerX + value;
        }

        for (; index < arcs.length; index++) {
            ArcSegment arc = arcs[index];
            if (t <= arc.time2) {
                if (arc.linear) {
                    return arc.getLinearX(t);
                }

                arc.setPoint(t);
                return arcs[index].getX();
            }
        }

        return Double.NaN;
    }

    /**
     * Writes x into result[0] and y into result[1]. Before the start, each coordinate is the first
     * segment's value at its start plus its slope times the negative offset.
     */
    @Override
    public final void getValueAndDerivative(double t, double[] result) {
        ArcSegment[] arcs = this.arcs;
        ArcSegment first = arcs[0];
        double start = first.time1;
        if (t < start) {
            double offset = t - start;
            if (first.linear) {
                double valueX = first.getLinearX(start);
                ArcSegment arc = arcs[0];
                result[0] = arc.centerX * offset + valueX;
                double valueY = arc.getLinearY(start);
                result[1] = offset * arcs[0].centerY + valueY;
                return;
            }

            first.setPoint(start);
            double valueX = arcs[0].getX();
            result[0] = arcs[0].getDX() * offset + valueX;
            double valueY = arcs[0].getY();
            result[1] = arcs[0].getDY() * offset + valueY;
            return;
        }

        if (t > arcs[arcs.length - 1].time2) {
            double end = arcs[arcs.length - 1].time2;
            double offset = t - end;
            int last = arcs.length - 1;
            ArcSegment lastArc = arcs[last];
            // A linear last segment extends from its end point along its stored x and y
            // velocities.
            if (lastArc.linear) {
                double valueX = lastArc.getLinearX(end);
                ArcSegment arc = arcs[last];
                result[0] = arc.centerX * offset + valueX;
                double valueY = arc.getLinearY(end);
                result[1] = offset * arcs[last].centerY + valueY;
                return;
            }

            lastArc.setPoint(t);
            double valueX = arcs[last].getX();
            result[0] = arcs[last].getDX() * offset + valueX;
            double valueY = arcs[last].getY();
            result[1] = arcs[last].getDY() * offset + valueY;
            return;
        }

        for (int index = 0; index < arcs.length; index++) {
            ArcSegment arc = arcs[index];
            if (t <= arc.time2) {
                if (arc.linear) {
                    result[0] = arc.getLinearX(t);
                    result[1] = arcs[index].getLinearY(t);
                    return;
                }

                arc.setPoint(t);
                result[0] = arcs[index].getX();
                result[1] = arcs[index].getY();
                return;
            }
        }
    }

    /**
     * Same lookups as getValueAndDerivative, computed in double and narrowed to float when stored.
     */
    @Override
    public final void getValueAndDerivativeF(double t, float[] result) {
        ArcSegment[] arcs = this.arcs;
        ArcSegment first = arcs[0];
        double start = first.time1;
        if (t < start) {
            double offset = t - start;
            if (first.linear) {
                double valueX = first.getLinearX(start);
                ArcSegment arc = arcs[0];
                result[0] = (float) (arc.centerX * offset + valueX);
                double valueY = arc.getLinearY(start);
                result[1] = (float) (offset * arcs[0].centerY + valueY);
                return;
            }

            first.setPoint(start);
            double valueX = arcs[0].getX();
            result[0] = (float) (arcs[0].getDX() * offset + valueX);
            double valueY = arcs[0].getY();
            result[1] = (float) (arcs[0].getDY() * offset + valueY);
            return;
        }

        if (t > arcs[arcs.length - 1].time2) {
            double end = arcs[arcs.length - 1].time2;
            double offset = t - end;
            int last = arcs.length - 1;
            ArcSegment lastArc = arcs[last];
            if (lastArc.linear) {
                double valueX = lastArc.getLinearX(end);
                ArcSegment arc = arcs[last];
                result[0] = (float) (arc.centerX * offset + valueX);
                double valueY = arc.getLinearY(end);
                result[1] = (float) (offset * arcs[last].centerY + valueY);
                return;
            }

            // For an arc past the end, result holds getX and getY after setPoint(t), with no
            // offset added.
            lastArc.setPoint(t);
            result[0] = (float) arcs[last].getX();
            result[1] = (float) arcs[last].getY();
            return;
        }

        for (int index = 0; index < arcs.length; index++) {
            ArcSegment arc = arcs[index];
            if (t <= arc.time2) {
                if (arc.linear) {
                    result[0] = (float) arc.getLinearX(t);
                    result[1] = (float) arcs[index].getLinearY(t);
                    return;
                }

                arc.setPoint(t);
                result[0] = (float) arcs[index].getX();
                result[1] = (float) arcs[index].getY();
                return;
            }
        }
    }
}
