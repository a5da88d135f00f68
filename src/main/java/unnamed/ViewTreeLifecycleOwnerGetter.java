/*
 * Reads the view_tree_lifecycle_owner tag of the given View and returns it when it is an nt0,
 * otherwise null. One shared INSTANCE is built with arity 1.
 */
package unnamed;

import android.view.View;

public final class ViewTreeLifecycleOwnerGetter extends FunctionImpl implements ObjectInvoker {
    public static final ViewTreeLifecycleOwnerGetter INSTANCE = new ViewTreeLifecycleOwnerGetter(1);

    public ViewTreeLifecycleOwnerGetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
        if (tag instanceof nt0) {
            return (nt0) tag;
        }
        return null;
    }
}
