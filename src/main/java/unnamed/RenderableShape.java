/*
 * Base shape whose isSpecial picks out SegmentDrawer instances and whose default applyOffset moves
 * the target to (f, 0).
 */
package unnamed;

public class RenderableShape {
    public boolean isSpecial() {
        return this instanceof SegmentDrawer;
    }

    public void applyOffset(float f, float f2, float f3, DrawTarget drawTarget) {
        drawTarget.moveTo(f, 0.0f);
    }
}
