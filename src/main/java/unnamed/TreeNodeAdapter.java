/*
 * Shows accident protocols grouped under day headers in a ListView, with a text search that keeps
 * only headers that still have a matching protocol. The constructor sets allItems and items to the
 * given list, but visibleItems starts empty, and getCount, getItem and getView read only
 * visibleItems. visibleItems changes only in publishResults, so no rows appear until the filter
 * has run once, and a header whose expanded flag changes stays as it was until visibleItems is
 * rebuilt with flattenVisible. The app field is not set by the constructor, and describe omits the
 * date while it is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.FormatStyle;

/**
 * The accident list of UnfallUebersicht as an expandable two-level list: day headers (type 0) and
 * protocols (type 1) below them. allItems holds every node, items the nodes that pass the search,
 * visibleItems those of items whose header is expanded (flattenVisible).
 */
public class TreeNodeAdapter extends ArrayAdapter implements Filterable {
    public Context context;
    public final int layout;
    public List<TreeNode2> allItems;
    public List<TreeNode2> items;
    /**
     * Starts empty, so getCount is 0 until publishResults replaces it with flattenVisible's
     * result.
     */
    public List<TreeNode2> visibleItems = new ArrayList<>();
    public TeilgebietRepository repository;
    public SambesiMobile app;
    public Filter filter;

    public TreeNodeAdapter(Context context, int layout, ArrayList<TreeNode2> nodes) {
        super(context, layout);
        this.context = context;
        this.layout = layout;
        // At first allItems and items are the same list object; the filter later gives items a new
        // list and only ever reads allItems.
        this.allItems = nodes;
        this.items = nodes;
    }

    /** The rows to show: every header, and each protocol whose header is expanded. */
    public final List<TreeNode2> flattenVisible() {
        List<TreeNode2> result = new ArrayList<>();
        if (items == null)
            return result;
        for (TreeNode2 node : items) {
            // A null parent marks a header, which always shows. A protocol shows only under an
            // expanded header, and rows keep the order of items, so protocols must follow their
            // header in that list.
            if (node.parent == null || node.parent.expanded)
                result.add(node);
        }
        return result;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever filtering or expanding changes the visible
        // rows.
        return position;
    }

    /** The line of one protocol: time, person, place and the user who recorded it. */
    public final String describe(Unfallprotokoll prot) {
        StringBuilder text = new StringBuilder();
        // The date needs app for the server time zone and is skipped when unset or not positive;
        // two spaces separate it from the person.
        if (app != null && prot.getUnfalldatum() > 0)
            text.append(DateFactory.formatDateTime(FormatStyle.SHORT, prot.getUnfalldatum(), app.serverTimeZone)).append("  ");
        // Name before first name, and a missing part becomes empty before trimming: ("Muster",
        // null) gives "Muster"; both null gives "", which the next line shows as "-".
        String person = ((prot.getName() == null ? "" : prot.getName()) + " " + (prot.getVorname() == null ? "" : prot.getVorname())).trim();
        text.append(person.isEmpty() ? "-" : person);
        if (prot.getAnlageknotenName() != null && !prot.getAnlageknotenName().isEmpty())
            text.append("\n").append(prot.getAnlageknotenName());
        if (prot.getErfasstVon() != null && !prot.getErfasstVon().isEmpty())
            text.append(" (").append(prot.getErfasstVon()).append(")");
        return text.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; the inflated layout must have a
        // TextView as its root, or the cast fails.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TreeNode2 node = visibleItems.get(position);
        if (node.type == 0) {
            view.setTypeface(null, Typeface.BOLD);
            // A down-pointing triangle marks an expanded header and a right-pointing one a
            // collapsed header.
            view.setText((node.expanded ? "\u25BE " : "\u25B8 ") + node.title);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
            // Indents the protocol by four spaces, and the replace indents the place line that
            // describe puts after a newline too.
            view.setText("    " + describe((Unfallprotokoll) node.data).replace("\n", "\n    "));
        }
        return view;
    }

    /** True when the query is empty or one of the protocol's texts contains it (ignoring case). */
    public static boolean matches(Unfallprotokoll prot, String query) {
        if (query == null || query.isEmpty())
            return true;
        // Both sides are upper-cased in the default locale, so the query "mül" matches "MÜLLER".
        String q = query.toUpperCase();
        // Bemerkung is searched even though describe never shows it, so a row can match on text
        // the user cannot see.
        for (String field : new String[]{prot.getName(), prot.getVorname(), prot.getAnlageknotenName(), prot.getErfasstVon(), prot.getBemerkung()}) {
            if (field != null && field.toUpperCase().contains(q))
                return true;
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint == null ? "" : constraint.toString();
                    List<TreeNode2> result = new ArrayList<>();
                    // For each header it scans all of allItems again, so the work grows with the
                    // square of the node count.
                    for (TreeNode2 node : allItems) {
                        if (node.type == 0) {
                            // With an empty query, matches is always true, so a header shows if it
                            // has at least one protocol; a header with none is dropped even then.
                            boolean any = false;
                            for (TreeNode2 child : allItems)
                                if (child.parent == node && matches((Unfallprotokoll) child.data, query))
                                    any = true;
                            if (any)
                                result.add(node);
                        } else if (matches((Unfallprotokoll) node.data, query)) {
                            result.add(node);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list from performFiltering becomes items, and the visible rows are
                    // rebuilt from it before the view is told to redraw.
                    items = (List<TreeNode2>) results.values;
                    visibleItems = flattenVisible();
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
