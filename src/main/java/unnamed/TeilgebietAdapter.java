package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.helper.TeilgebietItem;

import java.util.List;

/**
 * Spinner adapter of the Teilgebiet choice (all Anlagen, one Teilgebiet, the current Anlage) of the cockpit
 * and the process descriptions. 
 */
public final class TeilgebietAdapter extends ArrayAdapter<TeilgebietItem> {
    public final boolean showAllAreas;

    public TeilgebietAdapter(Context context, List<TeilgebietItem> items, boolean showAllAreas) {
        // ArrayAdapter fills text1 with toString(); bind then replaces it with the Bezeichnung.
        super(context, ch.zenvovan.R.layout.spinner_dropdown_teilgebiet, android.R.id.text1, items);
        this.showAllAreas = showAllAreas;
    }

    private View bind(View view, int position) {
        TeilgebietItem item = getItem(position);
        TextView text = view.findViewById(android.R.id.text1);
        // A layout without text1, or a null item, leaves the view unchanged.
        if (text != null && item != null) {
            text.setText(item.getTeilgebietBezeichnung());
            // The process descriptions (showAllAreas) mark the "all areas" entry in bold.
            text.setTypeface(null, showAllAreas && item.getTeilgebietTyp() == 1 ? android.graphics.Typeface.BOLD
                    : android.graphics.Typeface.NORMAL);
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner and the dropdown both go through bind, so the bold mark shows in
        // both.
        return bind(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(super.getDropDownView(position, convertView, parent), position);
    }
}
