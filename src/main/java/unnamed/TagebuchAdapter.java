/*
 * Keeps the full node list and a derived list of visible nodes. Every count, item and view lookup
 * goes through the visible list, which notifyDataSetChanged rebuilds before the list view redraws.
 * Header rows show an arrow that follows their expanded flag. Change rows join the
 * LetzteAenderung's Anlage, node, job, date and person into a title and a subtitle line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.LetzteAenderung;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

/**
 * The cockpit's list of recent changes: date-group headers (type 0) and their changes (type 1). A change
 * row is shown only while its group is expanded.
 */
public final class TagebuchAdapter extends ArrayAdapter<TreeNode2> {
    public Context context;
    public List<TreeNode2> nodes;
    public List<TreeNode2> visibleNodes;
    /**
     * Only checked for null: a change row shows its date only while this is set.
     */
    public TeilgebietRepository repository;
    public SambesiMobile application;

    public TagebuchAdapter(Context context, int layout, List<TreeNode2> nodes) {
        super(context, layout, nodes);
        this.context = context;
        this.nodes = nodes;
        // Computed once here; later changes to nodes or to expanded flags show only after
        // notifyDataSetChanged.
        this.visibleNodes = collectVisibleNodes();
    }

    public List<TreeNode2> collectVisibleNodes() {
        List<TreeNode2> result = new ArrayList<>();
        // A null node list gives an empty result, so getCount returns 0.
        if (nodes != null) {
            for (TreeNode2 node : nodes) {
                // Only the direct parent's flag is checked, not any further ancestors.
                if (node.parent == null || node.parent.expanded) {
                    result.add(node);
                }
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public TreeNode2 getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the visible list, so a row's id changes when a group above it opens
        // or closes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and all other node types use separate view types, so a recycled view only goes
        // to a row of the same kind.
        return getItem(position).type == 0 ? 0 : 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // The rebuild must come first: getCount and getItem read visibleNodes, so calling super
        // first would draw the old rows.
        visibleNodes = collectVisibleNodes();
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNode2 node = getItem(position);
        // Both kinds inflate the same layout, so each branch sets the typeface and subtitle
        // visibility itself to undo what a recycled view kept.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(ch.zenvovan.R.layout.row_tree_entry, parent, false);
        TextView title = view.findViewById(ch.zenvovan.R.id.treeRowTitle);
        TextView subtitle = view.findViewById(ch.zenvovan.R.id.treeRowSubtitle);
        if (node.type == 0) {
            // An expanded header with subtitle "Mon" reads "▼ Mon" and a collapsed one "▶ Mon".
            // The node's title is not shown.
            title.setText((node.expanded ? "\u25BC " : "\u25B6 ") + (node.subtitle == null ? "" : node.subtitle));
            title.setTypeface(null, Typeface.BOLD);
            subtitle.setVisibility(View.GONE);
        } else {
            // Every non-header row must carry a LetzteAenderung in data, or this cast throws.
            LetzteAenderung change = (LetzteAenderung) node.data;
            StringBuilder head = new StringBuilder();
            // For example, Kuerzel "A1", Bezeichnung "Pump" and node "N3" give "A1 Pump / N3"; an
            // empty Kuerzel or node name is left out.
            if (change.getAnlageKuerzel() != null && change.getAnlageKuerzel().length() > 0) {
                head.append(change.getAnlageKuerzel()).append(" ");
            }
            head.append(change.getAnlageBezeichnung() == null ? "" : change.getAnlageBezeichnung());
            if (change.getAnlageKnotenBezeichnung() != null && change.getAnlageKnotenBezeichnung().length() > 0) {
                head.append(" / ").append(change.getAnlageKnotenBezeichnung());
            }
            title.setText(head.toString());
            // Unread changes are shown in bold.
            title.setTypeface(null, change.isGelesen() ? Typeface.NORMAL : Typeface.BOLD);
            StringBuilder detail = new StringBuilder();
            if (change.getJobBezeichnung() != null) {
                detail.append(change.getJobBezeichnung());
            }
            // The newline goes in only when a job name is already present. The person then follows
            // after a comma, or alone if nothing came before.
            if (change.getDatum() > 0 && repository != null) {
                detail.append(detail.length() > 0 ? "\n" : "").append(DateFactory.formatDateTime(
                        FormatStyle.MEDIUM, FormatStyle.SHORT, change.getDatum(), ZoneId.systemDefault()));
            }
            if (change.getZustaendigePerson() != null && change.getZustaendigePerson().length() > 0) {
                detail.append(detail.length() > 0 ? ", " : "").append(change.getZustaendigePerson());
            }
            subtitle.setText(detail.toString());
            subtitle.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
