/*
 * Spinner-style adapter that shows each EreignisGruppe's Bezeichnung in the TextView with id name,
 * inflating one layout for the closed view and another for the drop-down list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.EreignisGruppe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EventGroupAdapter extends ArrayAdapter {
    public ArrayList items;
    public int currentResource;

    public int dropDownResource;
    public int viewResource;

    public EventGroupAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    /**
     * Inflates currentResource only when no view is recycled, so a recycled row keeps its old
     * layout. Rows are read from the items field, not the list given to the constructor, so items
     * must be filled first.
     */
    public final View bindView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
            Objects.requireNonNull(inflater);
            view = inflater.inflate(currentResource, parent, false);
        } else {
            view = convertView;
        }
        ((TextView) view.findViewById(R.id.name)).setText(((EreignisGruppe) this.items.get(position)).getBezeichnung());
        return view;
    }

    @Override
    public final View getDropDownView(int i, View convertView, ViewGroup parent) {
        // currentResource is set right before binding because bindView reads it; a drop-down row
        // uses whatever setDropDownViewResource stored.
        this.currentResource = this.dropDownResource;
        return bindView(i, convertView, parent);
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        // viewResource is not set anywhere in this class, so it stays 0 until other code assigns
        // it.
        this.currentResource = this.viewResource;
        return bindView(i, convertView, parent);
    }

    @Override
    public final void setDropDownViewResource(int i) {
        this.dropDownResource = i;
    }
}
