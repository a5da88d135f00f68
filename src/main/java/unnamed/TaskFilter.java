package unnamed;

import android.widget.Filter;

import ch.zenvovan.model.Aufgabe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The search of a task list (TaskListAdapter): a task row stays when its text (job number,
 * name, component, place, Anlage, NFC tag) contains the search text, ignoring case; a group row
 * stays when a task below it stays. An empty text shows every row.
 */
public final class TaskFilter extends Filter {

    public final TaskListAdapter adapter;
    public final int kind;

    public TaskFilter(TaskListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /** Whether the task matches the (lower-case) search text. */
    public static boolean matches(Aufgabe aufgabe, String needle) {
        String[] texts = {aufgabe.getCalculatedJobNumber(), aufgabe.getBezeichnung(), aufgabe.getKomponente(),
                aufgabe.getOrt(), aufgabe.getAnlagenName(), aufgabe.getNfcTag(), aufgabe.getNfcTagBezeichnung()};
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of all that remain for the search text, in their order. */
    public static List<TreeNode2> filter(List<TreeNode2> all, CharSequence constraint) {
        // The text is trimmed and lower-cased once here with Locale.ROOT, so matches() can compare
        // it against lower-cased fields. A null or blank constraint counts as empty.
        String needle = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            // A copy, so the filtered list never shares its instance with allItems.
            return new ArrayList<>(all);
        }
        Set<TreeNode2> keep = new HashSet<>();
        for (TreeNode2 node : all) {
            if (node.data instanceof Aufgabe && matches((Aufgabe) node.data, needle)) {
                // Walks up the parent chain so every enclosing group of a matching task stays. The
                // set absorbs repeats when tasks share a parent.
                for (TreeNode2 n = node; n != null; n = n.parent) {
                    keep.add(n);
                }
            }
        }
        List<TreeNode2> result = new ArrayList<>();
        // The second pass over all restores the original row order, which the HashSet does not
        // keep.
        for (TreeNode2 node : all) {
            if (keep.contains(node)) {
                result.add(node);
            }
        }
        return result;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Runs on the Filter's worker thread. publishResults then runs on the UI thread.
        List<TreeNode2> list = filter((List<TreeNode2>) adapter.allItems, constraint);
        FilterResults results = new FilterResults();
        results.values = list;
        results.count = list.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (List) results.values;
        adapter.displayItems = adapter.buildVisibleList();
        adapter.notifyDataSetChanged();
    }
}
