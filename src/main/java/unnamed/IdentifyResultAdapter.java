/*
 * Shows the attributes of an identified map feature in the platform's two-line list row, the
 * attribute name on the upper line and its value below. Rows scrolled out of view are reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.GisAttributeListItem;

import java.util.List;

/** The attributes of an identified map feature, one "name: value" row each. */
public class IdentifyResultAdapter extends ArrayAdapter<GisAttributeListItem> {
    public IdentifyResultAdapter(Context context, List<GisAttributeListItem> items) {
        super(context, android.R.layout.simple_list_item_2, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row already has the two-line layout, so only its two texts are replaced.
        // Otherwise a new row is inflated without attaching it to the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        GisAttributeListItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getValue() == null ? "" : item.getValue());
        return view;
    }
}
