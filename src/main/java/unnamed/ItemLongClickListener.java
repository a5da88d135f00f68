package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

/**
 * Long clicks on list rows, chosen by kind: 0 a staff entry (BetriebsbuchPersonalUebersicht), 1 a
 * trip (FahrtenlogUebersicht). Both open the row's action mode (DelegatingCallback), whose tag is
 * the row position; only one action mode runs at a time.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final Object target;
    public final int kind;

    public ItemLongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                BetriebsbuchPersonalUebersicht screen = (BetriebsbuchPersonalUebersicht) target;
                // An action mode is already open: the long press is not consumed and no second
                // mode starts.
                if (screen.adapterHolder != null) return false;
                screen.adapterHolder = screen.startSupportActionMode(new DelegatingCallback(3, screen));
                // The tag carries the row position as text for the callback. It is set only when
                // an action mode actually started.
                if (screen.adapterHolder != null) screen.adapterHolder.setTag(String.valueOf(position));
                screen.listView.setItemChecked(position, true);
                return true;
            }
            case 1: {
                FahrtenlogUebersicht screen = (FahrtenlogUebersicht) target;
                // Same rule as kind 0, with the field listener of the trip screen holding the
                // action mode.
                if (screen.listener != null) return false;
                screen.listener = screen.startSupportActionMode(new DelegatingCallback(4, screen));
                if (screen.listener != null) screen.listener.setTag(String.valueOf(position));
                screen.listView.setItemChecked(position, true);
                return true;
            }
            default:
                return false;
        }
    }
}
