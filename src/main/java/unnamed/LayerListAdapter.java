package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import ch.zenvovan.model.GisLayerListItem;

import java.util.List;

/**
 * The configured map layers on the GisLayer screen: one row per layer with its name (and group),
 * checked when the layer is switched on.
 */
public class LayerListAdapter extends ArrayAdapter<GisLayerListItem> {
    public final int layout;
    public final List<GisLayerListItem> items;

    public LayerListAdapter(Context context, int layout, List<GisLayerListItem> items) {
        super(context, layout, items);
        this.layout = layout;
        this.items = items;
    }

    /** "Name" or "Group: Name", with a check mark when visible. */
    public static String label(GisLayerListItem item) {
        String name = item.getBezeichnung() == null ? "" : item.getBezeichnung();
        String group = item.getGruppenname();
        // Example: group "Basis" with name "Strassen" gives "Basis: Strassen". A null or empty
        // group gives just the name.
        return (group == null || group.isEmpty() ? "" : group + ": ") + name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        GisLayerListItem item = getItem(position);
        // Works with a bare TextView layout or with a layout holding text1.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        if (text instanceof CheckedTextView)
            ((CheckedTextView) text).setChecked(item.isVisible());
        text.setText((item.isVisible() ? "\u2611 " : "\u2610 ") + label(item));
        return view;
    }
}
