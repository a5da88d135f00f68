/*
 * Renders each staff entry of a day as one multi-line text. getView reuses or inflates the row
 * layout, finds text1 (or uses the row itself when it is a TextView) and fills it with rowText.
 * rowText joins the name, the function in brackets, a star for day responsibility, the duty times
 * and the remark.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.BetriebsbuchPersonal;

import java.util.ArrayList;

/**
 * Rows of the staff on duty of one day (BetriebsbuchPersonalUebersicht): name and function, the
 * duty times when the Anlage shows them (isAnlageEnabled), a marker for the person responsible for
 * the day and the remark.
 */
public final class BetriebsbuchPersonalAdapter extends ArrayAdapter<BetriebsbuchPersonal> {
    public Context context;
    public ArrayList<BetriebsbuchPersonal> entries;
    /**
     * Set by the caller after construction; the duty times appear only when this flag is on and
     * app is set as well.
     */
    public boolean isAnlageEnabled;
    /** The screen's helper bundle; not needed for the rows. */
    public Object services;
    public SambesiMobile app;
    public final int layoutId;

    public BetriebsbuchPersonalAdapter(Context context, int layoutId, ArrayList<BetriebsbuchPersonal> entries) {
        super(context, layoutId, entries);
        this.context = context;
        this.layoutId = layoutId;
        this.entries = entries;
    }

    /** The row text of one staff entry. */
    public final String rowText(BetriebsbuchPersonal p) {
        StringBuilder text = new StringBuilder(p.getPersonName() == null ? "" : p.getPersonName());
        // Example: name Muster with function Maschinist and day responsibility gives "Muster
        // (Maschinist) *".
        if (p.getPersonFunktion() != null && !p.getPersonFunktion().isEmpty())
            text.append(" (").append(p.getPersonFunktion()).append(")");
        if (p.isHatTagesverantwortung()) text.append(" *");
        // Times are shown only when at least one is above 0. An unset begin with a set end gives
        // an empty start, then " – " and the end time, formatted in the server time zone.
        if (isAnlageEnabled && app != null && (p.getDienstbeginn() > 0 || p.getDienstende() > 0)) {
            text.append("\n").append(p.getDienstbeginn() > 0 ? DateFactory.formatTime(p.getDienstbeginn(), app.serverTimeZone) : "")
                    .append(" – ").append(p.getDienstende() > 0 ? DateFactory.formatTime(p.getDienstende(), app.serverTimeZone) : "");
        }
        if (p.getBemerkung() != null && !p.getBemerkung().isEmpty()) text.append("\n").append(p.getBemerkung());
        return text.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // Covers a row layout whose root is itself a TextView without the text1 id.
        if (text == null && view instanceof TextView) text = (TextView) view;
        // If no TextView is found the row is returned without text.
        if (text != null) text.setText(rowText(entries.get(position)));
        return view;
    }
}
