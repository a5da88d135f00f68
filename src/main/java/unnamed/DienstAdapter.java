/*
 * getView lets ArrayAdapter inflate or recycle the text1 row and only replaces its text, so the
 * label is rebuilt on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Dienst;

import java.util.List;

/** Rows of the Dienst choice (DiensteUebersicht): one text row per Dienst, "Nr – name" where a number is set. */
public final class DienstAdapter extends ArrayAdapter<Dienst> {

    /**
     * Same list given to super, so the adapter shows its contents.
     */
    public List items;

    public DienstAdapter(Context context, int layout, List items) {
        super(context, layout, android.R.id.text1, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Dienst dienst = getItem(position);
        // A null or empty number falls back to the name alone: "12" with "Pumpe" gives "12 –
        // Pumpe", "" gives "Pumpe".
        String nr = dienst.getDienstNr();
        ((TextView) view.findViewById(android.R.id.text1)).setText(nr == null || nr.isEmpty()
                ? dienst.getBezeichnung() : nr + " – " + dienst.getBezeichnung());
        return view;
    }
}
