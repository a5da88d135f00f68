/*
 * Holds shared presenter state (contexts, inflater, callback, layout resources, menu view and id)
 * for subclasses; expandItem and collapseItem are final and always return false, so no subclass
 * can handle item expansion.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base class for Menu Presenters to extend
 */
public abstract class BaseMenuPresenter implements MenuPresenterSpec {
    public Context context;
    public Context popupContext;
    public PopupPresenter menu;
    public LayoutInflater inflater;
    public MenuCallback callback;

    public int menuLayoutRes;
    public int itemLayoutRes;

    public MenuViewSpec menuView;
    public int id;

    @Override
    public final boolean expandItem(ValueSource item) {
        return false;
    }

    @Override
    public final boolean collapseItem(ValueSource item) {
        return false;
    }

    @Override
    public final int getId() {
        return id;
    }

}
