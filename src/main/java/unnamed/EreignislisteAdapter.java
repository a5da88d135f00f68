/*
 * Serves a ListView with a two-level list of day headers and executed-task entries, but only a
 * visible subset of them. allItems and filteredItems point at the same list until a filter
 * replaces filteredItems. loadItems then derives items from both, and getCount, getItem, getItemId
 * and getView read only items, never the list handed to the ArrayAdapter superclass. After
 * filteredItems or a header's expanded flag changes, items must be rebuilt with loadItems before
 * the list is redrawn. getView draws headers with an expand arrow and entries with number, job,
 * component, execution time, executor and remarks.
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
import ch.zenvovan.model.AnlageKnotenHistorie;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

/**
 * Expandable list of executed tasks (Anlageknoten history, Pendenzen history): day headers (type 0) and
 * AnlageKnotenHistorie entries (type 1). allItems holds every node, filteredItems those passing the search
 * (AdapterFilter mode 0), items the rows shown: filtered nodes whose group is expanded.
 */
public final class EreignislisteAdapter extends ArrayAdapter<TreeNode2> implements Filterable {
    public final Context context;
    public final SambesiMobile mobile;
    public List<TreeNode2> allItems;
    public List<TreeNode2> filteredItems;
    public List<TreeNode2> items;
    /** The search also matches the component name (entries of several nodes are listed). */
    public final boolean searchContacts;
    /** Entries show the Anlage's name (entries of several Anlagen are listed). */
    public final boolean showAnlage;
    /**
     * Created on the first getFilter call and reused afterwards, so every search goes through the
     * same AdapterFilter instance.
     */
    public AdapterFilter filter;

    public EreignislisteAdapter(Context context, List<TreeNode2> nodes, boolean searchContacts, boolean showAnlage) {
        super(context, ch.zenvovan.R.layout.row_tree_entry, nodes);
        this.context = context;
        this.mobile = (SambesiMobile) context.getApplicationContext();
        this.allItems = nodes;
        this.filteredItems = nodes;
        this.searchContacts = searchContacts;
        this.showAnlage = showAnlage;
        // Must run last, because loadItems reads filteredItems and allItems and both have to be
        // set first.
        this.items = loadItems();
    }

    /** The filtered nodes whose group header is expanded (headers always). */
    public List<TreeNode2> loadItems() {
        // For example, headers H1 (expanded) and H2 (collapsed) with entries a, b under H1 and c
        // under H2, filtered to H1, H2, b, c, give H1, b, H2: c is left out because H2 is
        // collapsed.
        List<TreeNode2> result = new ArrayList<>();
        List<TreeNode2> source = filteredItems != null ? filteredItems : allItems;
        // With neither list set the result is empty, and getCount reports 0.
        if (source == null) {
            return result;
        }
        for (TreeNode2 node : source) {
            // A node without a parent is a header; an entry is listed only when its own header is
            // expanded, whether or not that header itself ends up in the result.
            if (node.parent == null) {
                // A header is shown only while one of its entries passes the filter.
                if (source == allItems || hasChildIn(node, source)) {
                    result.add(node);
                }
            } else if (node.parent.expanded) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * Linear scan that compares parents by reference and stops at the first node of source whose
     * parent is this header.
     */
    private static boolean hasChildIn(TreeNode2 header, List<TreeNode2> source) {
        for (TreeNode2 node : source) {
            if (node.parent == header) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TreeNode2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the node's hashCode, so two nodes with equal hashes get the same id.
        return items.get(position).hashCode();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every type other than 0 maps to view type 1, which matches the two view types declared
        // above.
        return getItem(position).type == 0 ? 0 : 1;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AdapterFilter(this, 0);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNode2 node = getItem(position);
        // The ListView hands back only a row of the same view type, so a recycled header row is
        // reused only for a header.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(ch.zenvovan.R.layout.row_tree_entry, parent, false);
        TextView title = view.findViewById(ch.zenvovan.R.id.treeRowTitle);
        TextView subtitle = view.findViewById(ch.zenvovan.R.id.treeRowSubtitle);
        // A type-1 node whose data is not an AnlageKnotenHistorie is also drawn as a header.
        if (node.type == 0 || !(node.data instanceof AnlageKnotenHistorie)) {
            // ▼ marks an expanded header and ▶ a collapsed one; a null subtitle leaves the arrow
            // alone.
            title.setText((node.expanded ? "\u25BC " : "\u25B6 ") + (node.subtitle == null ? "" : node.subtitle));
            // Both branches set the typeface and the subtitle visibility, because a recycled row
            // keeps whatever the previous bind left.
            title.setTypeface(null, Typeface.BOLD);
            subtitle.setVisibility(View.GONE);
            return view;
        }
        AnlageKnotenHistorie historie = (AnlageKnotenHistorie) node.data;
        StringBuilder head = new StringBuilder();
        // The mobile setting chooses between the AKS code and the job number. For example, number
        // "12" and job "Pumpe" give "12 Pumpe", and an empty number gives just "Pumpe".
        String number = mobile.showAksCode ? historie.getCalculatedKnotenAKSCode() : historie.getCalculatedJobNumber();
        if (number != null && number.length() > 0) {
            head.append(number).append(" ");
        }
        head.append(historie.getJobbezeichnung() == null ? "" : historie.getJobbezeichnung());
        title.setText(head.toString());
        title.setTypeface(null, Typeface.NORMAL);
        StringBuilder detail = new StringBuilder();
        // The subtitle reads "Anlage / component", then a new line with the time and ", executor",
        // then a new line with the remarks; each part is left out when absent.
        if (showAnlage && historie.getAnlagenName() != null) {
            detail.append(historie.getAnlagenName()).append(" / ");
        }
        if (historie.getKomponentenbezeichnung() != null) {
            detail.append(historie.getKomponentenbezeichnung());
        }
        // A time of zero or less skips the date line, so ", executor" then follows the component
        // directly.
        if (historie.getAusgefuehrtAm() > 0) {
            detail.append("\n").append(DateFactory.formatDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT,
                    historie.getAusgefuehrtAm(), ZoneId.systemDefault()));
        }
        if (historie.getAusgefuehrtDurch() != null && historie.getAusgefuehrtDurch().length() > 0) {
            detail.append(", ").append(historie.getAusgefuehrtDurch());
        }
        if (historie.getBemerkungen() != null && historie.getBemerkungen().length() > 0) {
            detail.append("\n").append(historie.getBemerkungen());
        }
        subtitle.setText(detail.toString());
        subtitle.setVisibility(View.VISIBLE);
        return view;
    }
}
