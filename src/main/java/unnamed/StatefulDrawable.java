/*
 * A ShapedDrawable that always reports itself as stateful, so views pass it their state changes.
 */
package unnamed;

public final class StatefulDrawable extends ShapedDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(ShapeSpec shape) {
        super(shape);
    }
}
