/*
 * Adapter that lists event messages, showing each Ereignismeldung's date and message text in a
 * monitoringpunkt row. Rows, count and items all come from the items field. The date goes through
 * the DateFactory held by the formatters repository.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Ereignismeldung;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

public final class EventMessageAdapter extends ArrayAdapter {
    public ArrayList items;
    public TeilgebietRepository formatters;

    public EventMessageAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    /**
     * Uses items instead of the constructor's list, so items must be non-null before the list view
     * asks for rows.
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Ereignismeldung) items.get(i);
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
            Objects.requireNonNull(inflater);
            // A new row is inflated only when there is no view to recycle.
            view = inflater.inflate(R.layout.monitoringpunkt, parent, false);
        } else {
            view = convertView;
        }

        Ereignismeldung ereignismeldung = (Ereignismeldung) items.get(i);
        // A null entry leaves the row's old texts in place, which on a recycled view are another
        // message's values.
        if (ereignismeldung != null) {
            TextView meldungsdatumView = (TextView) view.findViewById(R.id.meldungsdatum);
            TextView meldungsTextView = (TextView) view.findViewById(R.id.meldungsText);
            DateFactory dateFactory = this.formatters.lockState;
            // The event date is turned into a long of epoch milliseconds and formatted with medium
            // date and time styles in the device's default zone.
            long epochMillis = Long.valueOf(ereignismeldung.getEreignisdatum());
            ZoneId gregorianCalendar = ZoneId.systemDefault();
            // Only checks that formatters holds a DateFactory; the formatting call itself is
            // static.
            Objects.requireNonNull(dateFactory);
            meldungsdatumView.setText(DateFactory.formatDateTime(FormatStyle.MEDIUM,FormatStyle.MEDIUM, epochMillis, gregorianCalendar));
            meldungsTextView.setText(ereignismeldung.getMeldung());
        }

        return view;
    }
}
