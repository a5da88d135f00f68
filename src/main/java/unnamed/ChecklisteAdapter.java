/*
 * Presents a tree of season groups and checklists as a flat list in which the children of folded
 * groups are hidden. The adapter keeps the full list it was given and derives a separate visible
 * list from the expanded flags of each node's ancestors. After a group's expanded flag changes,
 * refresh must be called, because the count, the items and the ids all come from the visible list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Checkliste;

import org.threeten.bp.format.FormatStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the checklist overview: group rows (type 0, season) that fold their checklists, and
 * checklist rows (type 1, data = Checkliste) with due date and task counters. Positions refer to
 * the visible rows.
 */
public final class ChecklisteAdapter extends ArrayAdapter<TreeNode2> {

    /**
     * Held as the same list that was passed in, so nodes added to it later appear only after
     * refresh.
     */
    public final List<TreeNode2> allItems;
    public final List<TreeNode2> visibleItems = new ArrayList<>();
    public final Context context;

    public ChecklisteAdapter(Context context, List<TreeNode2> items) {
        super(context, R.layout.row_checkliste);
        this.context = context;
        this.allItems = items;
        buildVisible();
    }

    private void buildVisible() {
        visibleItems.clear();
        for (TreeNode2 node : allItems) {
            boolean visible = true;
            // A node is shown only if every ancestor is expanded, so folding a group also hides
            // rows nested below its children; nodes without a parent always show.
            for (TreeNode2 p = node.parent; p != null; p = p.parent) {
                visible &= p.expanded;
            }
            if (visible) {
                visibleItems.add(node);
            }
        }
    }

    /** Shows the rows again after a group was folded or unfolded. */
    public void refresh() {
        buildVisible();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public TreeNode2 getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < visibleItems.size() ? visibleItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are visible positions, so the same checklist gets another id when a group above it
        // folds or unfolds.
        return position;
    }

    /** Icon of a checklist by its type (as in the task lists). */
    public static int iconOf(int checklistenTyp) {
        switch (checklistenTyp) {
            case 0:
                return R.drawable.ic_checkliste_ohne;
            case 4:
                return R.drawable.ic_checkliste_revision;
            default:
                return R.drawable.ic_checkliste;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.row_checkliste, parent, false);
        TreeNode2 node = getItem(position);
        ImageView icon = view.findViewById(R.id.checkliste_icon);
        TextView title = view.findViewById(R.id.checkliste_titel);
        TextView due = view.findViewById(R.id.checkliste_faellig);
        TextView counts = view.findViewById(R.id.checkliste_aufgaben);
        // Group rows show only the fold icon and the subtitle, with the due date and counters
        // hidden.
        if (node.type == 0) {
            icon.setImageResource(node.expanded ? R.drawable.ic_gruppe_offen : R.drawable.ic_gruppe_zu);
            title.setText(node.subtitle);
            due.setVisibility(View.GONE);
            counts.setVisibility(View.GONE);
            return view;
        }
        Checkliste c = (Checkliste) node.data;
        SambesiMobile app = (SambesiMobile) context.getApplicationContext();
        icon.setImageResource(iconOf(c.getTyp()));
        title.setText(c.getChecklistenBezeichnung());
        // A due date of 0 or less leaves the due text empty instead of formatting it in the server
        // time zone.
        due.setText(c.getFaelligAm() > 0
                ? context.getString(R.string.checkliste_faellig, DateFactory.formatDate(FormatStyle.MEDIUM, c.getFaelligAm(), app.serverTimeZone))
                : "");
        // A checklist with sync 1 shows the finished text instead of the open, done and due task
        // counts.
        counts.setText(c.getSync() == 1
                ? context.getString(R.string.checkliste_abgeschlossen)
                : context.getString(R.string.checkliste_aufgaben, c.getAufgabenOffen(), c.getAufgabenAbgeschlossen(), c.getAufgabenFaellig()));
        return view;
    }
}
