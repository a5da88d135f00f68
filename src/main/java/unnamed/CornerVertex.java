/*
 * A shape feature for one corner: besides the curve list held by the base class it keeps the
 * vertex and center as packed float pairs and a convexity flag. transformed maps every curve and
 * both points through the same transformer, keeps the flag, and returns a new instance.
 */
package unnamed;

import java.util.List;

public final class CornerVertex extends ShapeFeature {
    public final long vertex;
    public final long center;
    public final boolean convex;

    public CornerVertex(List list, long vertex, long center, boolean convex) {
        super(list);
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    @Override
    public final ShapeFeature transformed(PointTransformer transformer) {
        MutableItemList sourcePoints = new MutableItemList();

        List list = cubics;
        for (int i = 0, count = list.size(); i < count; i++) {
            CubicCurve point = (CubicCurve) list.get(i);
            sourcePoints.add(point.transformed(transformer));
        }

        sourcePoints = CommonUtils.build(sourcePoints);

        // vertex and center are FloatPair-packed longs, so they are transformed as points, not as
        // plain numbers.
        long vertex = PointMath.transformPoint(this.vertex, transformer);
        long center = PointMath.transformPoint(this.center, transformer);
        boolean convex = this.convex;
        return new CornerVertex(sourcePoints, vertex, center, convex);
    }

    @Override
    public final String toString() {
        return "Corner: vertex=" + FloatPair.formatFloats(vertex) + ", center=" + FloatPair.formatFloats(center)
                + ", convex=" + convex;
    }
}
