/*
 * Wraps a ShapeRenderer and draws it with posY reduced by offset, so posY 100 and offset 10 draw
 * at 90; isEnabled always returns true.
 */
package unnamed;

public final class OffsetRenderer extends RenderableShape
{
    public final float offset;
    public final ShapeRenderer delegate;

    public OffsetRenderer(ShapeRenderer delegate, float offset)
    {
        super();
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    @Override
    public final void drawOffset(float posX, float posY, float heightRatio, DrawTarget callback)
    {
        delegate.draw(posX, posY - offset, heightRatio, callback);
    }
}
