/*
 * A tree-like list adapter over TreeNode2 rows. getCount, getItem and getView all work on
 * visibleItems, not on the list handed to ArrayAdapter. getFilter hands searching to a
 * SearchFilter of kind 0 bound to this adapter. Rows with null data are drawn as bold headers;
 * rows holding an Anlage show number, name and a type icon.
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

import ch.zenvovan.model.Anlage;

import java.util.ArrayList;
import java.util.List;

/**
 * The Anlagen list of AnlagenUebersicht: group headers (level 0, the Grunddaten name) with the
 * Anlagen below them (level 1). items holds every row, filteredItems the rows the search left,
 * visibleItems the filtered rows whose group is expanded. A header row toggles its group.
 */
public final class AnlageListAdapter extends ArrayAdapter<TreeNode2> implements Filterable {
    public Context context;
    public List<TreeNode2> items;
    public List<TreeNode2> filteredItems;
    public List<TreeNode2> visibleItems;
    public TeilgebietRepository repository;
    public final int layout;

    public AnlageListAdapter(Context context, int layout, List<TreeNode2> items) {
        super(context, layout, items);
        this.context = context;
        this.layout = layout;
        this.items = items;
        // The search starts unfiltered, so filteredItems is the same list object as items.
        this.filteredItems = items;
        // Computed once here. buildVisibleItems does not store its result, so whoever changes
        // filteredItems or a header's expanded flag has to assign the new list to visibleItems.
        this.visibleItems = buildVisibleItems();
    }

    /** Headers always show; an Anlage shows when it has no header or its header is expanded. */
    public List<TreeNode2> buildVisibleItems() {
        ArrayList<TreeNode2> visible = new ArrayList<>();
        if (this.filteredItems == null) {
            return visible;
        }
        for (TreeNode2 node : this.filteredItems) {
            // Only the direct parent is checked. Example: header A collapsed with A1 and A2,
            // header B expanded with B1, gives the rows A, B, B1.
            if (node.parent == null || node.parent.expanded) {
                visible.add(node);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return this.visibleItems == null ? 0 : this.visibleItems.size();
    }

    @Override
    public TreeNode2 getItem(int position) {
        return this.visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position among visible rows, so it shifts when a group opens or closes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is either a TextView itself or holds one with the id text1.
        View view = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(this.layout, parent, false);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        TreeNode2 node = getItem(position);
        // Header rows carry no Anlage in data; any other data type would throw a
        // ClassCastException here.
        Anlage anlage = (Anlage) node.data;
        if (anlage == null) {
            text.setText(node.title == null || node.title.isEmpty() ? "-" : node.title);
            text.setTypeface(null, Typeface.BOLD);
            // Typeface and icon are set in both branches because a recycled row may have shown the
            // other kind.
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            String nr = anlage.getAnlagenNr();
            // Example: number 12 and name Pumpe show as "12 Pumpe"; a null or empty number shows
            // just the name.
            text.setText(nr == null || nr.isEmpty() ? anlage.getName() : nr + " " + anlage.getName());
            text.setTypeface(null, Typeface.NORMAL);
            text.setCompoundDrawablesWithIntrinsicBounds(TeilgebietRepository.getIconResource(anlage.getAnlagenTypId(), true), 0, 0, 0);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new SearchFilter(this, 0);
    }
}
