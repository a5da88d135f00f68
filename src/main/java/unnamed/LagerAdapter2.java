/*
 * Shows each stock entry of a spare-part definition as one text row built by rowText, using the
 * given layout. Rows are read by position from items, the same list handed to the ArrayAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.ErsatzteilLager;

import java.text.NumberFormat;
import java.util.List;

/**
 * Stock entries of one spare-part definition (the warehouse tab of ErsatzteileDetail): warehouse,
 * place, quantity, and the serial number of a single part.
 */
public final class LagerAdapter2 extends ArrayAdapter<ErsatzteilLager> {
    public Context context;
    public List<ErsatzteilLager> items;
    /**
     * NumberFormat.getInstance uses the device's default locale, so quantity separators follow the
     * device language.
     */
    public NumberFormat numberFormat = NumberFormat.getInstance();
    public final int layoutId;

    public LagerAdapter2(Context context, int layoutId, List<ErsatzteilLager> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    /** The row text of one stock entry. */
    public final String rowText(ErsatzteilLager l) {
        // Each piece is appended only when present, giving for example "Lager A · Regal 3: 12"
        // plus a second line "S/N 4711". A missing warehouse name starts the text empty.
        StringBuilder text = new StringBuilder(l.getLagerbezeichnung() == null ? "" : l.getLagerbezeichnung());
        if (l.getLagerort() != null && !l.getLagerort().isEmpty()) text.append(" · ").append(l.getLagerort());
        // The quantity goes through numberFormat, so 1500 may show as "1,500" or "1'500" depending
        // on the locale.
        if (l.getLagerbestand() != null) text.append(": ").append(numberFormat.format(l.getLagerbestand()));
        if (l.getSeriennummer() != null && !l.getSeriennummer().isEmpty()) text.append("\nS/N ").append(l.getSeriennummer());
        return text.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // A layout that is itself a TextView with no text1 child gets the text directly.
        if (text == null && view instanceof TextView) text = (TextView) view;
        if (text != null) text.setText(rowText(items.get(position)));
        return view;
    }
}
