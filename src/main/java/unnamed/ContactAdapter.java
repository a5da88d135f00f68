/*
 * Shows each Kontakt of the list as one text row with its name, inflating the given layout only
 * when no recycled row is passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Kontakt;

import java.util.ArrayList;

/** Rows of the contact chooser (KontakteUebersicht): the contact's name. */
public final class ContactAdapter extends ArrayAdapter<Kontakt> {
    public Context context;
    public ArrayList<Kontakt> contacts;
    public final int layoutId;

    public ContactAdapter(Context context, int layoutId, ArrayList<Kontakt> contacts) {
        super(context, layoutId, contacts);
        this.context = context;
        this.layoutId = layoutId;
        this.contacts = contacts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when one is given, so only rows that come into view are inflated.
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // Layouts without android.R.id.text1 still work when the row itself is a TextView;
        // otherwise no text is set and the row is returned as it is.
        if (text == null && view instanceof TextView) text = (TextView) view;
        String name = contacts.get(position).getName();
        // A null name shows as an empty text, so a recycled row never keeps the previous contact's
        // name.
        if (text != null) text.setText(name == null ? "" : name);
        return view;
    }
}
