/*
 * Shows warehouse names in a spinner. getView and getDropDownView share bind and differ only in
 * the layout resource. Both start as the constructor's layout, and the dropdown changes only when
 * dropdownLayoutResource is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Lager;

import java.util.List;

/**
 * Warehouse choice of a stock entry (ErsatzteileLagerDetail): the closed spinner uses
 * layoutResource, the open list dropdownLayoutResource. An entry without name (Lager(0)) stands
 * for "in no warehouse".
 */
public final class LagerSpinnerAdapter extends ArrayAdapter<Lager> {
    public List<Lager> items;
    public int layoutResource;
    public int dropdownLayoutResource;

    public LagerSpinnerAdapter(Context context, int layoutResource, List<Lager> items) {
        super(context, layoutResource, items);
        this.items = items;
        this.layoutResource = layoutResource;
        // Dropdown rows use the closed spinner's layout until a caller sets
        // dropdownLayoutResource.
        this.dropdownLayoutResource = layoutResource;
    }

    private View bind(int layout, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // If the layout has no text1 but is itself a TextView, that view shows the name.
        if (text == null && view instanceof TextView) text = (TextView) view;
        String name = items.get(position).getBezeichnung();
        // A warehouse without a name, such as the "in no warehouse" entry, shows an empty row.
        if (text != null) text.setText(name == null ? "" : name);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(layoutResource, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is passed as null, so each dropdown row is newly inflated with
        // dropdownLayoutResource rather than reused.
        return bind(dropdownLayoutResource, position, null, parent);
    }
}
