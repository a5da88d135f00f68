/*
 * Handles taps on the cockpit list. For kind 1, a tap on a date-group node (type 0) of the
 * TagebuchAdapter toggles the group and stores its new state under the group title in
 * expanderStates. It then rebuilds the visible rows. Taps on other rows or on another adapter
 * change nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.view.cockpit.CockpitUebersicht;

/**
 * List item click, by kind. Kind 1: the cockpit opens or closes the tapped date group and remembers its
 * state.
 */
public final class ItemClickListener3 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                CockpitUebersicht cockpit = (CockpitUebersicht) target;
                // While the list shows another adapter, the tap is ignored.
                if (!(cockpit.listView.getAdapter() instanceof TagebuchAdapter)) {
                    return;
                }
                TagebuchAdapter adapter = (TagebuchAdapter) cockpit.listView.getAdapter();
                TreeNode2 node = adapter.getItem(position);
                if (node.type == 0) {
                    node.toggleExpanded();
                    // The state is keyed by title, so two groups with the same title share one
                    // stored entry.
                    cockpit.expanderStates.put(node.title, node.expanded);
                    // The visible node list must be rebuilt before notifyDataSetChanged, or the
                    // positions would still follow the old expansion.
                    adapter.visibleNodes = adapter.collectVisibleNodes();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
