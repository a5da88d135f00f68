/*
 * Stores a Boolean on a view through ViewTagHelper and reads it back, for a generic view-property
 * contract. Its comparison counts null as false.
 */
package unnamed;

import android.view.View;

public final class BooleanViewProperty extends TableView {
    @Override
    public final Object getValue(View view) {
        return ViewTagHelper.getTag(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewTagHelper.setTag(view, (Boolean) value);
    }

    @Override
    public final boolean areEqual(Object v1, Object v2) {
        Boolean boxed1 = (Boolean) v1;
        Boolean boxed2 = (Boolean) v2;
        // Null counts as false, so null and FALSE match. The result is true only when the two
        // normalized values differ, for example TRUE against null.
        return !((boxed1 != null && boxed1) == (boxed2 != null && boxed2));
    }

    public BooleanViewProperty(int id, Class type, int tag, int sdk) {
        super(id, type, tag, sdk);
    }
}
