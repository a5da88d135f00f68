package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import ch.zenvovan.model.ErsatzteilEinzelteil;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions and counts come from items, the currently shown list, not from the list passed to the
 * superclass. allItems keeps the full set.
 */
public final class PartsListAdapter extends ArrayAdapter implements Filterable {
   /** All single parts of the definition. */
   public List items;
   /** The single parts the search text leaves (what the list shows). */
   public List filteredItems;
   public Context context;
   public Filter filter;

   /**
    * context, items and filteredItems are not set here. They must be assigned before getCount or
    * getView runs.
    */
   public PartsListAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
   }

   @Override
   public final int getCount() {
      return this.filteredItems.size();
   }

   @Override
   public final Filter getFilter() {
      // Created once on first use and reused afterwards: matches serial number, version, status,
      // description and warehouse.
      if(this.filter == null) {
         this.filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
               String text = constraint == null ? "" : constraint.toString().toLowerCase(java.util.Locale.ROOT).trim();
               ArrayList result = new ArrayList();
               for (Object o : items) {
                  ErsatzteilEinzelteil e = (ErsatzteilEinzelteil) o;
                  String all = (e.getSeriennummer() + " " + e.getVersion() + " " + e.getStatus() + " " + e.getBeschreibung() + " " + e.getLagerBezeichnung()).toLowerCase(java.util.Locale.ROOT);
                  if (text.isEmpty() || all.contains(text)) result.add(e);
               }
               FilterResults results = new FilterResults();
               results.values = result;
               results.count = result.size();
               return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
               filteredItems = (List) results.values;
               notifyDataSetChanged();
            }
         };
      }

      return this.filter;
   }

   @Override
   public final Object getItem(int position) {
      return (ErsatzteilEinzelteil)this.filteredItems.get(position);
   }

   private static void line(StringBuilder text, String value, String formatted) {
      if (value != null && !value.trim().isEmpty()) text.append("\n").append(formatted);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ErsatzteilEinzelteil einzelteil = (ErsatzteilEinzelteil)this.filteredItems.get(position);
      View view = convertView;
      if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.ersatzteile_einzelteile_auswahl_row, parent, false);
      TextView textView = view.findViewById(android.R.id.text1);
      if (textView == null && view instanceof TextView) textView = (TextView) view;
      // A blank serial number shows a fallback text; the other lines appear only when set.
      StringBuilder text = new StringBuilder(einzelteil.getSeriennummer() == null || einzelteil.getSeriennummer().trim().isEmpty()
            ? context.getString(R.string.seriennummer_keine) : context.getString(R.string.format_seriennummer, einzelteil.getSeriennummer()));
      line(text, einzelteil.getVersion(), context.getString(R.string.format_version, einzelteil.getVersion()));
      line(text, einzelteil.getStatus(), context.getString(R.string.format_status, einzelteil.getStatus()));
      line(text, einzelteil.getBeschreibung(), context.getString(R.string.format_beschreibung, einzelteil.getBeschreibung()));
      line(text, einzelteil.getLagerBezeichnung(), context.getString(R.string.format_lagerort, einzelteil.getLagerBezeichnung()));
      if (textView != null) textView.setText(text);
      return view;
   }
}
