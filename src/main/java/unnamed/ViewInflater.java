/*
 * Creates views for layout inflation. The create methods return AppCompat versions of five
 * standard widgets, and createView loads a view class by name, optionally prefixed with a package,
 * through the context's class loader and calls its (Context, AttributeSet) constructor.
 * Constructors found by reflection are kept in a static map shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * Parameter types for getConstructor, so a view class needs a public constructor taking
     * exactly these.
     */
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ONCLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    public static final String[] WIDGET_PACKAGE_PREFIXES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    /**
     * Static, so cached constructors are shared across instances and kept for the life of the
     * class.
     */
    public static final SimpleArrayMap CONSTRUCTOR_MAP = new SimpleArrayMap(0);
    /**
     * Argument array passed to newInstance, its two slots matching CONSTRUCTOR_SIGNATURE; each
     * instance has its own array.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatAutoCompleteTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        Class cls;
        SimpleArrayMap simpleArrayMap = CONSTRUCTOR_MAP;
        Constructor constructor = (Constructor) simpleArrayMap.get(name);
        try {
            if (constructor == null) {
                // Constructors are cached under the unprefixed name
                cls = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class);
                constructor = cls.getConstructor(CONSTRUCTOR_SIGNATURE);
                simpleArrayMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
