/*
 * Lists stock items whose count and rows are read from filteredItems, not from the list handed to
 * the superclass. Each row is a single text built by rowText. It is put into android.R.id.text1 of
 * the inflated layout, or into the row itself when that is a TextView. One ErsatzteilFilter is
 * created on the first getFilter call and then reused, and filtering swaps filteredItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import ch.zenvovan.model.ErsatzteilMinimal;

import java.text.NumberFormat;
import java.util.List;

/**
 * Rows of one warehouse's stock (ErsatzteileLagerUebersicht, DownloadType 39): name, type, serial
 * number of a single part and the stock quantity. items is the full list, filteredItems what the
 * search text leaves (name, type or serial number containing it).
 */
public final class StockItemAdapter extends ArrayAdapter<ErsatzteilMinimal> {
    public Context context;
    public List<ErsatzteilMinimal> items;
    public List<ErsatzteilMinimal> filteredItems;
    /**
     * Uses the device's default locale, so the stock's grouping and decimal signs follow the
     * user's settings.
     */
    public NumberFormat numberFormat = NumberFormat.getInstance();
    public final int layoutId;
    private Filter filter;

    public StockItemAdapter(Context context, int layoutId, List<ErsatzteilMinimal> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        // Starts as the same list object as items, so every item shows until a filter result
        // replaces it.
        this.filteredItems = items;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public ErsatzteilMinimal getItem(int position) {
        return filteredItems.get(position);
    }

    /** The row text of one stock item. */
    public final String rowText(ErsatzteilMinimal item) {
        // A null name starts the row empty. Name "Pump", type "A2", a single part with serial
        // "123" and stock 5 give "Pump (A2)", "S/N 123" and "5" on three lines.
        StringBuilder text = new StringBuilder(item.getBezeichnung() == null ? "" : item.getBezeichnung());
        if (item.getTyp() != null && !item.getTyp().isEmpty()) text.append(" (").append(item.getTyp()).append(")");
        // The serial number appears only for single parts, and only when it is not empty.
        if (item.isEinzelteil() && item.getSeriennummer() != null && !item.getSeriennummer().isEmpty())
            text.append("\nS/N ").append(item.getSeriennummer());
        if (item.getLagerbestand() != null) text.append("\n").append(numberFormat.format(item.getLagerbestand()));
        return text.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused; otherwise the layout is inflated without being attached, since
        // the list adds it itself.
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        // Covers layouts whose root is the TextView itself rather than a container holding text1.
        if (text == null && view instanceof TextView) text = (TextView) view;
        if (text != null) text.setText(rowText(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new ErsatzteilFilter(this);
        return filter;
    }
}
