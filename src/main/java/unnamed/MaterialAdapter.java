package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Material;

import java.util.ArrayList;

/**
 * Spinner adapter of the trip form's material list (table material). The closed spinner uses
 * list_item_material, the open list dropDownLayoutId (set by the caller). The first entry, built
 * with Material(0), has no name and stands for "no material".
 */
public final class MaterialAdapter extends ArrayAdapter<Material> {
    public final ArrayList<Material> items;
    public final int resource;
    public int dropDownLayoutId;

    public MaterialAdapter(Context context, ArrayList<Material> list) {
        // The same list goes to the superclass, so getCount and getItem follow items.
        super(context, R.layout.list_item_material, list);
        this.items = list;
        this.resource = R.layout.list_item_material;
    }

    private View bind(int layout, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // Looks for the text by materialName, then text1, then the row itself, so simple drop-down
        // layouts also work. If none is found, the row is returned unlabelled.
        TextView text = view.findViewById(R.id.materialName);
        if (text == null) text = view.findViewById(android.R.id.text1);
        if (text == null && view instanceof TextView) text = (TextView) view;
        String name = items.get(position).getBezeichnung();
        // A null name becomes "" so a recycled row does not keep the previous name.
        if (text != null) text.setText(name == null ? "" : name);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(resource, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Always inflates a new row; no drop-down row is reused. A layout id of 0 falls back to
        // the closed-spinner layout.
        return bind(dropDownLayoutId != 0 ? dropDownLayoutId : resource, position, null, parent);
    }

    @Override
    public void setDropDownViewResource(int resource) {
        // Does not call super; getDropDownView reads only this field.
        this.dropDownLayoutId = resource;
    }
}
