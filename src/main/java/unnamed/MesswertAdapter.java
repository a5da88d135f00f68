/*
 * Fills each row of a measured-value list from its Messwert: the name with an optional node name,
 * the limits, the last value rounded to the value's decimals, the current value and the remark.
 * Row views are reused through a MesswertViewHolder stored under a view tag. The watchers of a
 * reused row are detached first and attached again only after the texts are set. Clicks on the
 * info icon and on the name go to listeners that get this adapter and the holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Messwert;

import java.util.List;

/**
 * The measured values of a task (or a Betriebsbuch day): per row the name, limits, last value,
 * an input for the new value, which MeasurementTextWatcher checks against the limits while it is
 * typed, and a remark. Read-only lists show the values without inputs.
 */
public final class MesswertAdapter extends ArrayAdapter<Messwert> {

    public final Context context;
    public final List<Messwert> items;
    public final boolean editable;
    public final boolean showCurrentValue;
    public final boolean showLimitHighlight;

    public MesswertAdapter(Context context, List<Messwert> items, boolean editable, boolean showCurrentValue,
            boolean showLimitHighlight) {
        super(context, R.layout.row_messwert, items);
        this.context = context;
        this.items = items;
        this.editable = editable;
        this.showCurrentValue = showCurrentValue;
        this.showLimitHighlight = showLimitHighlight;
    }

    /**
     * Null becomes a dash, so a missing limit still fills its slot in the limits text.
     */
    private static String text(Double d) {
        return d == null ? "–" : number(d);
    }

    /** The value without trailing zeros ("12.5", "3"). */
    public static String number(double d) {
        // BigDecimal.valueOf goes through the double's decimal text. stripTrailingZeros turns
        // 100.0 into 1E+2, and toPlainString gives it back as "100" rather than in exponent form.
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** The value with the measured value's decimals ("-0.8" for 1), as {@link #text(Double)} if it has none. */
    private static String text(Double d, Integer decimals) {
        // HALF_UP on the exact decimal text: 2.345 with 2 decimals gives "2.35", and 3 with 2
        // decimals gives "3.00".
        return d == null || decimals == null ? text(d)
                : java.math.BigDecimal.valueOf(d).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MesswertViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_messwert, parent, false);
            holder = new MesswertViewHolder();
            holder.view = view;
            holder.bezeichnungText = view.findViewById(R.id.messwert_bezeichnung);
            holder.grenzwerteText = view.findViewById(R.id.messwert_grenzwerte);
            holder.letzterText = view.findViewById(R.id.messwert_letzter);
            holder.valueEdit = view.findViewById(R.id.edit_messwert);
            holder.einheitText = view.findViewById(R.id.messwert_einheit);
            holder.statusIcon = view.findViewById(R.id.messwert_status);
            holder.infoIcon = view.findViewById(R.id.messwert_info);
            holder.bemerkungEdit = view.findViewById(R.id.messwert_bemerkung);
            // The holder sits under the key R.id.messwert_bezeichnung, so the view's plain tag
            // stays free for the row's Messwert, which RemarkWatcher reads.
            view.setTag(R.id.messwert_bezeichnung, holder);
        } else {
            holder = (MesswertViewHolder) view.getTag(R.id.messwert_bezeichnung);
            // Without this, each reuse would add another pair of watchers to the same fields, and
            // the old ones would fire on the setText calls below.
            holder.valueEdit.removeTextChangedListener(holder.valueWatcher);
            holder.bemerkungEdit.removeTextChangedListener(holder.remarkWatcher);
        }
        Messwert messwert = getItem(position);
        // The tag is switched to the new item before any text is set, so a watcher that reads the
        // row tag never sees the previous item.
        view.setTag(messwert);
        holder.valueEdit.setTag(messwert);

        // A null or empty node name shows the name alone; otherwise the name is followed by the
        // node name in parentheses, as in "Druck (Pumpe 1)".
        holder.bezeichnungText.setText(messwert.getAnlageKnotenBezeichnung() == null || messwert.getAnlageKnotenBezeichnung().isEmpty()
                ? messwert.getBezeichnung()
                : messwert.getBezeichnung() + " (" + messwert.getAnlageKnotenBezeichnung() + ")");
        holder.grenzwerteText.setText(context.getString(R.string.messwert_grenzwerte_text,
                text(messwert.getGrenzwertMin()), text(messwert.getGrenzwertMax()),
                text(messwert.getGrenzwertWarnungMin()), text(messwert.getGrenzwertWarnungMax()),
                text(messwert.getSollwert())));
        String letzter = context.getString(R.string.messwert_letzter_text, text(messwert.getLetzterMesswert(), messwert.getAnzahlNachkommastellen()));
        // The Δ part is appended only with limit highlighting on and a known difference, and it is
        // rounded with the same decimals as the last value.
        if (showLimitHighlight && messwert.getDiffNaechsteFaelligkeit() != null) {
            letzter = letzter + " / Δ " + text(messwert.getDiffNaechsteFaelligkeit(), messwert.getAnzahlNachkommastellen());
        }
        holder.letzterText.setText(letzter);
        // The text is built even when hidden; showCurrentValue only toggles visibility.
        holder.letzterText.setVisibility(showCurrentValue ? View.VISIBLE : View.GONE);
        holder.einheitText.setText(messwert.getEinheit());

        // Read-only lists keep both inputs in the row but disable them.
        holder.valueEdit.setEnabled(editable);
        holder.bemerkungEdit.setEnabled(editable);
        // A missing current value leaves the field empty instead of showing a dash.
        holder.valueEdit.setText(messwert.getMesswertValue() != null
                ? number(messwert.getMesswertValue()) : "");
        holder.bemerkungEdit.setText(messwert.getBemerkung());

        SambesiMobile app = (SambesiMobile) context.getApplicationContext();
        // The last flag is true only when the list is editable, the app setting
        // isMesswertUebernehmenVisible is on and a last value exists.
        holder.valueWatcher = new MeasurementTextWatcher(this, holder.valueEdit, holder.statusIcon, holder.infoIcon,
                editable && app.isMesswertUebernehmenVisible && messwert.getLetzterMesswert() != null);
        holder.remarkWatcher = new MesswertViewHolder.RemarkWatcher(holder);
        // rates the shown value once, then on every change
        holder.valueWatcher.afterTextChanged(holder.valueEdit.getText());
        // Attaching only now keeps the setText calls above from reaching the new watchers.
        holder.valueEdit.addTextChangedListener(holder.valueWatcher);
        holder.bemerkungEdit.addTextChangedListener(holder.remarkWatcher);
        holder.infoIcon.setOnClickListener(new MessageClickListener(this, holder));
        holder.bezeichnungText.setOnClickListener(new ListItemClickListener3(this, holder, 1));
        return view;
    }

    /** The info icon of an empty value: takes the last measured value over. */
    public void onMesswertSelected(Messwert messwert) {
        // A null item, a read-only list or a missing last value makes this a no-op. Otherwise
        // notifyDataSetChanged redraws the rows, so getView writes the value taken over into the
        // field.
        if (messwert != null && editable && messwert.getLetzterMesswert() != null) {
            messwert.setMesswertValue(messwert.getLetzterMesswert());
            notifyDataSetChanged();
        }
    }

    /** The name of a value: shows its rule and limits. */
    public void onMesswertClicked(Messwert messwert) {
        if (messwert == null) {
            return;
        }
        // The message is the rule and a line break, then the same limits text as the row. A null
        // rule leaves only the limits.
        new AlertDialog.Builder(context)
                .setTitle(messwert.getBezeichnung())
                .setMessage((messwert.getMesswertregel() == null ? "" : messwert.getMesswertregel() + "\n")
                        + context.getString(R.string.messwert_grenzwerte_text,
                                text(messwert.getGrenzwertMin()), text(messwert.getGrenzwertMax()),
                                text(messwert.getGrenzwertWarnungMin()), text(messwert.getGrenzwertWarnungMax()),
                                text(messwert.getSollwert())))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
