/*
 * Android Property that animates an AnimatedPath by writing a float array into the path's values
 * and then asking it to update.
 */
package unnamed;

import android.util.Property;

public final class FloatArrayProperty extends Property {
    public FloatArrayProperty(Class valueType, String name) {
        super(valueType, name);
    }

    @Override
    public final Object get(Object object) {
        AnimatedPath path = (AnimatedPath) object;
        return null;
    }

    @Override
    public final void set(Object object, Object value) {
        AnimatedPath path = (AnimatedPath) object;
        float[] values = (float[]) value;
        // The copy takes values.length entries from index 0, so path.values must be at least that
        // long; update runs after the copy and sees the new numbers.
        System.arraycopy(values, 0, path.values, 0, values.length);
        path.update();
    }
}
