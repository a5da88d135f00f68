/*
 * Adapter that shows each Auftraggeber's Bezeichnung and builds the closed view and the drop-down
 * rows with the same method. getView and getDropDownView first store the layout to use in
 * currentResource. createItemView then inflates that layout only when no view is recycled, and
 * fills its text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Auftraggeber;

import java.util.ArrayList;

public final class AuftraggeberAdapter extends ArrayAdapter<Auftraggeber> {
    public final ArrayList<Auftraggeber> items;
    public int dropDownLayoutId;
    public final int resource;
    /**
     * Written by the most recent getView or getDropDownView call and read by createItemView, so it
     * has to be set right before each createItemView call.
     */
    public int currentResource;

    public AuftraggeberAdapter(Context context, ArrayList<Auftraggeber> list) {
        super(context, R.layout.list_item_auftraggeber, list);

        this.items = list;
        this.resource = R.layout.list_item_auftraggeber;
    }

    public final View createItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(currentResource, parent, false);
        }

        TextView textView = view.findViewById(R.id.auftraggeberName);
        // Falls back to the platform text1 id, so a layout without auftraggeberName still works;
        // if neither id exists, setText throws a NullPointerException.
        if (textView == null) textView = view.findViewById(android.R.id.text1);

        textView.setText(items.get(position).getBezeichnung());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        currentResource = dropDownLayoutId;
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentResource = resource;
        return createItemView(position, convertView, parent);
    }

    /**
     * Only stored here; the superclass is not told. dropDownLayoutId is 0 until this is called, so
     * drop-down views need it set first.
     */
    @Override
    public void setDropDownViewResource(int resource) {
        this.dropDownLayoutId = resource;
    }
}
