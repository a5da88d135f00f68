/*
 * Shows warehouses by name and narrows them by a search text. getCount and getItem read
 * visibleItems. visibleItems starts as the full list items and is replaced by each filter result,
 * so a position always refers to the filtered order. The filter object is created on first use and
 * then reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import ch.zenvovan.model.Lager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a warehouse list (table lager): the warehouse name. items is the full list; the filter
 * (search text of the spare-parts overview) narrows what is shown to names containing the text.
 */
public final class LagerAdapter extends ArrayAdapter<Lager> {
    public final Context context;
    public final List<Lager> items;
    public List<Lager> visibleItems;
    private Filter filter;

    public LagerAdapter(Context context, List<Lager> items) {
        // A null list becomes empty. The row count and row items come from the overrides below,
        // not from the list handed to super.
        super(context, R.layout.lager_listrow, items == null ? new ArrayList<>() : items);
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.visibleItems = this.items;
    }

    @Override
    public int getCount() {
        // With 5 warehouses and a filter that matches 2, the list shows 2 rows.
        return visibleItems.size();
    }

    @Override
    public Lager getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.lager_listrow, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // The row layout may be a TextView itself with no text1 child; that view then takes the
        // name. If neither is found, the row stays as it was.
        if (text == null && view instanceof TextView) text = (TextView) view;
        String name = getItem(position).getBezeichnung();
        if (text != null) text.setText(name == null ? "" : name);
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Lager> result = new ArrayList<>();
                    // Locale.ROOT keeps the lower-casing independent of the device language. Empty
                    // text keeps every warehouse.
                    String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                    for (Lager l : items) {
                        String name = l.getBezeichnung() == null ? "" : l.getBezeichnung().toLowerCase(Locale.ROOT);
                        // The text "lager" keeps "Hauptlager", because "hauptlager" contains it.
                        // Only the search text is trimmed, not the name.
                        if (text.isEmpty() || name.contains(text)) result.add(l);
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // visibleItems gets the filter's new list here, never items itself.
                    visibleItems = (List<Lager>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
