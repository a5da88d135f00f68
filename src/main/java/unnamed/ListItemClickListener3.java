package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Messwert;

/**
 * Shared click listener; type selects the behavior. Type 0 opens the stock dialog, and every other
 * value treats the adapter as a MesswertAdapter.
 */
public final class ListItemClickListener3 implements View.OnClickListener {
    public final int type;
    public final ArrayAdapter adapter;
    public final Object target;

    public ListItemClickListener3(ArrayAdapter arrayAdapter, Object obj, int i) {
        this.type = i;
        this.adapter = arrayAdapter;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        ArrayAdapter arrayAdapter = this.adapter;
        switch (i) {
            case 0:
                SparePartStockAdapter stockAdapter = (SparePartStockAdapter) arrayAdapter;
                // The row view's tag must hold the Ersatzteil for this row, or the cast fails.
                Ersatzteil ersatzteil = (Ersatzteil) ((SparePartStockHolder) obj).rowView.getTag();
                Context context = stockAdapter.context;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_lager);
                dialog.setTitle(ersatzteil.getBezeichnung());
                TextView textView = (TextView) dialog.findViewById(R.id.txvBlanko);
                ListView listView = (ListView) dialog.findViewById(R.id.lvLager);
                // With an empty stock list the dialog shows txvBlanko, whose text is set below.
                listView.setEmptyView(textView);
                listView.setOnItemClickListener(new SparePartItemClickListener(stockAdapter, listView, ersatzteil, dialog));
                listView.setChoiceMode(1);
                // The list is built from the stock adapter's lagerList at click time, so later
                // changes to that list do not reach an open dialog.
                listView.setAdapter(new LagerAdapter(context.getApplicationContext(), stockAdapter.lagerList));
                textView.setText(context.getString(R.string.txvNoLageristated));
                dialog.show();
                return;
            default:
                ((MesswertAdapter) arrayAdapter).onMesswertClicked((Messwert) ((MesswertViewHolder) obj).view.getTag());
                return;
        }
    }
}
