/*
 * Renders ErsatzteilEinzelteil entries as rows with a serial number line and up to four optional
 * detail lines, and supplies a PartsFilter for narrowing the list. getCount, getItem and getView
 * read the items and context fields, not the list given to the superclass constructor, so both
 * fields must be assigned before the adapter is shown. Rows keep a PartsViewHolder in their view
 * tag.
 */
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

public final class PartsListAdapter extends ArrayAdapter implements Filterable {
   public List items;
   public ArrayList allItems;
   public Context context;
   public PartsFilter filter;

   public PartsListAdapter(Context context, int resource, List objects) {
      super(context, resource, objects);
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Filter getFilter() {
      // Created on first request and reused afterwards, so every caller gets the same filter bound
      // to this adapter.
      if(this.filter == null) {
         this.filter = new PartsFilter(this, 0);
      }

      return this.filter;
   }

   @Override
   public final Object getItem(int position) {
      return (ErsatzteilEinzelteil)this.items.get(position);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ErsatzteilEinzelteil einzelteil = (ErsatzteilEinzelteil)this.items.get(position);
      Context context = this.context;
      LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      PartsViewHolder holder;
      // Only a fresh row is inflated and searched with findViewById; recycled rows get their
      // holder back from the tag set here.
      if(convertView == null) {
         convertView = inflater.inflate(R.layout.row_einzelteil, parent, false);
         holder = new PartsViewHolder();
         holder.serialNumber = (TextView)convertView.findViewById(R.id.tv_seriennummer);
         holder.version = (TextView)convertView.findViewById(R.id.tv_version);
         holder.status = (TextView)convertView.findViewById(R.id.tv_teil_status);
         holder.description = (TextView)convertView.findViewById(R.id.tv_beschreibung);
         holder.storageLocation = (TextView)convertView.findViewById(R.id.tv_lagerort);
         convertView.setTag(holder);
      } else {
         holder = (PartsViewHolder)convertView.getTag();
      }

      // A null entry returns the row untouched, so a recycled row keeps the text it last showed.
      if(einzelteil == null) {
         return convertView;
      } else {
         String serialText;
         // The serial number line is never hidden: a blank value shows the seriennummer_keine text
         // instead.
         if(StringUtils.isBlank(einzelteil.getSeriennummer())) {
            serialText = context.getString(R.string.seriennummer_keine);
         } else {
            serialText = context.getString(R.string.format_seriennummer, new Object[]{einzelteil.getSeriennummer()});
         }

         holder.serialNumber.setText(serialText);
         // Each optional line is set to GONE when blank and explicitly back to VISIBLE otherwise,
         // because a recycled row may arrive with that line hidden by its previous entry.
         if(StringUtils.isBlank(einzelteil.getVersion())) {
            holder.version.setVisibility(8);
         } else {
            holder.version.setVisibility(0);
            holder.version.setText(context.getString(R.string.format_version, new Object[]{einzelteil.getVersion()}));
         }

         if(StringUtils.isBlank(einzelteil.getStatus())) {
            holder.status.setVisibility(8);
         } else {
            holder.status.setVisibility(0);
            holder.status.setText(context.getString(R.string.format_status, new Object[]{einzelteil.getStatus()}));
         }

         if(StringUtils.isBlank(einzelteil.getBeschreibung())) {
            holder.description.setVisibility(8);
         } else {
            holder.description.setVisibility(0);
            holder.description.setText(context.getString(R.string.format_beschreibung, new Object[]{einzelteil.getBeschreibung()}));
         }

         if(StringUtils.isBlank(einzelteil.getLagerBezeichnung())) {
            holder.storageLocation.setVisibility(8);
            return convertView;
         } else {
            holder.storageLocation.setVisibility(0);
            holder.storageLocation.setText(context.getString(R.string.format_lagerort, new Object[]{einzelteil.getLagerBezeichnung()}));
            return convertView;
         }
      }
   }
}
