/*
 * An animatable Property that reads and writes a Drawable's alpha as a boxed Integer, so property
 * animators can fade drawables; values are passed to setAlpha unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property
{
	public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
	
	@Override
	public final Object get(final Object obj)
	{
		return Integer.valueOf(((Drawable) obj).getAlpha());
	}
	
	@Override
	public final void set(final Object obj, final Object value)
	{
		((Drawable) obj).setAlpha(((Integer) value).intValue());
	}
	
	public DrawableAlphaProperty(final Class type, final String name)
	{
		super(type, name);
	}
}
