/*
 * Abstract base for drawing a shape on a canvas. Subclasses implement the frame, arc, tick and
 * indicator drawing and report their size. They share the owner spec, a matrix and two reusable
 * paths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class ShapeRenderer {
    public final RendererSpec owner;
    public final Matrix matrix;
    public final Path outerPath = new Path();
    public final Path innerPath = new Path();
    /**
     * Declared after outerPath so that the path exists when the measure is built. The measure
     * reads the path when it is built, so setPath must be called again after outerPath changes and
     * before measuring.
     */
    public final PathMeasure measure = new PathMeasure(this.outerPath, false);

    public ShapeRenderer(RendererSpec owner) {
        this.owner = owner;
        this.matrix = new Matrix();
    }

    public static float angleDegrees(float[] floatValues) {
        // Returns atan2(y, x) in degrees, in the range (-180, 180]. For example, [0, 1] gives 90
        // and [-1, 0] gives 180.
        return (float) Math.toDegrees(Math.atan2(floatValues[1], floatValues[0]));
    }

    public abstract void drawArc(Canvas canvas, Paint paint, float arcStart, float arcLength, int x, int y, int text);
    public abstract void drawFrame(Canvas canvas, Rect rect, float newScale, boolean clockwise, boolean isRtl);
    public abstract void drawIndicator(int canvasLeft, int textTotalWidth, Canvas canvas, Paint paint);
    public abstract void drawTicks(Canvas canvas, Paint paint, RenderSegment segment, int min);
    public abstract int getHeight();
    public abstract int getWidth();
    public abstract void reset();
}
