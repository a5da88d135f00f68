package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.helper.SpinnerListItem;

import java.util.List;

/**
 * Spinner adapter over SpinnerListItem choices: shows each item's name, in the selected view with
 * the platform's simple spinner item and in the drop-down list with dropDownViewResource (a layout
 * whose text view is android.R.id.text1).
 */
public class LayoutArrayAdapter extends ArrayAdapter {
    public int dropDownViewResource = android.R.layout.simple_spinner_dropdown_item;

    public LayoutArrayAdapter(Context context, List items) {
        super(context, android.R.layout.simple_spinner_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, dropDownViewResource);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // The tag records which layout a view came from. getView and getDropDownView use different
        // layouts, so a recycled view of the other kind is inflated anew.
        View view = convertView != null && Integer.valueOf(layout).equals(convertView.getTag())
                ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // Set on every bind, so freshly inflated views pass the reuse check later.
        view.setTag(layout);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        Object item = getItem(position);
        if (text != null)
            text.setText(item instanceof SpinnerListItem ? ((SpinnerListItem) item).getName() : String.valueOf(item));
        return view;
    }
}
