/*
 * Adapter for a filterable list of events grouped under expandable headers. Each entry is a
 * TreeNode2. Type 0 is a header showing its subtitle and an open or closed icon. Other types are
 * event rows that draw, from the Ereignisliste in data, a formatted date and time, three text
 * lines, type and status icons and a documents marker. allItems holds the whole tree and
 * getRootItems picks the nodes whose ancestors are all expanded. Counting, items, ids, view types
 * and views all read filteredItems, which must be filled before the list is shown, and getFilter
 * creates an EventFilter over this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Ereignisliste;

import java.util.ArrayList;
import java.util.List;
import org.threeten.bp.format.FormatStyle;

public final class EventListAdapter extends ArrayAdapter
{
        public static final int VIEW_TYPE_HEADER = 0;
        /**
         * context, sambesi and formatter are set by the caller and used by getView for resources,
         * the server time zone and date formatting.
         */
        public Context context;
        public ArrayList items;
        public List allItems;
        public ArrayList filteredItems;
        public SambesiMobile sambesi;
        public TeilgebietRepository formatter;
        public EventFilter filter;
        
        public EventListAdapter(Context context, int textViewResourceId, List objects)
        {
                super(context, textViewResourceId, objects);
        }
        
        // Items whose ancestors are all expanded
        public final ArrayList getRootItems()
        {
                        List items = null;
                        ArrayList roots = new ArrayList();
                        items = this.allItems;
                        
                        // A null allItems gives an empty list rather than an exception.
                        if (items != null)
                        {
                                // allItems must hold only TreeNode2 objects, or the loop throws a
                                // ClassCastException.
                                for (TreeNode2 item : (List<TreeNode2>) items)
                                {
                                        // Top-level nodes are always included, whatever their own
                                        // expanded flag.
                                        if (item.parent == null)
                                        {
                                                roots.add(item);
                                        }
                                        else
                                        {
                                             // The walk climbs one level per pass and continues
                                             // only while the ancestor just reached is expanded.
                                             // It adds the item on reaching a node without a
                                             // parent. Example: with root R expanded, child C
                                             // collapsed and grandchild G under C, C is added but
                                             // G is not, because the walk stops at C. The item's
                                             // own expanded flag is never checked.
                                             TreeNode2 currentParent = item;

                                            do
                                            {
                                                    if (currentParent.parent == null)
                                                    {
                                                            roots.add(item);
                                                            break;
                                                }

                                               currentParent = currentParent.parent;
                                           }
                                            while (currentParent.expanded);
                                        }
                                }
                        }

                        
                        return roots;

        }
        
        public final int getCount()
        {
                // Uses filteredItems rather than the superclass list, so it throws until
                // filteredItems has been assigned.
                return this.filteredItems.size();
        }
        
        public final Filter getFilter()
        {
                // Created lazily once and reused, so repeated filter calls share one EventFilter
                // bound to this adapter.
                if (this.filter == null)
                {
                        this.filter = new EventFilter(this);
                }
               
            return (Filter) this.filter;
        }
        
        public final Object getItem(int index)
        {
                return (TreeNode2) this.filteredItems.get(index);
        }
        
        public final long getItemId(int position)
        {
                // The id comes from the identity hash, since TreeNode2 does not override hashCode;
                // ids stay stable only while the same objects are kept.
                return (long) ((TreeNode2) this.filteredItems.get(position)).hashCode();
        }
        
        public final int getItemViewType(int position)
        {
            TreeNode2 item = (TreeNode2) this.filteredItems.get(position);
            
            // A null entry is reported as header type 0.
            return item != null ? item.type : 0;
        }
        
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            View viewToUse = convertView;
            Context ctx = this.context;
            SambesiMobile sm = this.sambesi;
            TeilgebietRepository df = this.formatter;
            LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
			// A null entry at this position returns convertView unchanged, or null when none was
			// offered.
			final TreeNode2 item = (TreeNode2) this.filteredItems.get(position);
            if(item != null)
            {
            	// The cast happens before the type check, so a header's data must also be an
            	// Ereignisliste or null.
            	final Ereignisliste ereignis = (Ereignisliste) item.data;
            	if (item.type == 0)
            	{
                    // getItemViewType returns item.type, which is 0 on this branch, so the
                    // condition always holds and a header row is inflated on every call.
                    if (convertView == null || this.getItemViewType(position) == 0)
                    {
                            viewToUse = vi.inflate(R.layout.row_gruppe_4, parent, false);
                    }
                    
                    ((TextView) viewToUse.findViewById(R.id.group_title)).setText(item.subtitle);
                    ImageView expanded = (ImageView) viewToUse.findViewById(R.id.expand_icon);
                    
                    if (item.expanded)
                    {
                            expanded.setImageResource(R.drawable.ic_gruppe_offen);
                    }
                    else
                    {
                            expanded.setImageResource(R.drawable.ic_gruppe_zu);
                    }
                    
                    ((ImageView) viewToUse.findViewById(R.id.type_icon)).setVisibility(8);
                    ImageView gear = (ImageView) viewToUse.findViewById(R.id.row_action_icon);
                    
                    gear.setVisibility(8);
                	}
            	else
            	{
                    // For positive types the condition holds too, so an event row is inflated anew
                    // on every call.
                    if (convertView == null || this.getItemViewType(position) > 0)
                    {
			viewToUse = vi.inflate(R.layout.row_ereignis, parent, false);
                    }
		
                	ImageView iconView = (ImageView) viewToUse.findViewById(R.id.ereignis_typ_icon);
                        ImageView stateView = (ImageView) viewToUse.findViewById(R.id.ereignis_status_icon);
                        ImageView hatDoks = (ImageView) viewToUse.findViewById(R.id.dokumente_marker);
                        TextView titleView = (TextView) viewToUse.findViewById(R.id.tv_ereignis_titel);
                        TextView position1View = (TextView) viewToUse.findViewById(R.id.tv_position1);
                        TextView position2View = (TextView) viewToUse.findViewById(R.id.tv_position2);
                        TextView position3View = (TextView) viewToUse.findViewById(R.id.tv_position3);

                        // Date and time are both formatted in the server's time zone through the
                        // formatter's DateFactory, and the title becomes "<medium date> <time>".
                        DateFactory dateFactory = df.lockState;
                        String str1 = dateFactory.formatDate(FormatStyle.MEDIUM, ereignis.getEreignisdatum(), sm.serverTimeZone);
                        dateFactory = df.lockState;
                        String str2 = dateFactory.formatTime(ereignis.getEreignisdatum(), sm.serverTimeZone);
                        StringBuilder date = new StringBuilder();
                        date.append(str1);
                        date.append(" ");
                        date.append(str2);
                        titleView.setText(date.toString());
                        position1View.setText(ereignis.getHergang());
                        position2View.setText(ereignis.getAnlageknotenName());
                        position3View.setText(ereignis.getVerantwortlichePerson());
                        int typeIcon;
                        // Types 1, 3, 5, 6 and 7 have their own icons; 0, 2, 4 and any other value
                        // get the unknown icon.
                        switch(ereignis.getEreignisTyp())
                        {
                                case 0:
                                        typeIcon = R.drawable.ic_unbekannt;
                                        break;
                                case 1:
                                        typeIcon = R.drawable.ic_ereignis_unfall;
                                        break;
                                case 2:
                                        typeIcon = R.drawable.ic_unbekannt;
                                        break;
                                case 3:
                                        typeIcon = R.drawable.ic_ereignis_stoerung;
                                        break;
                                case 4:
                                        typeIcon = R.drawable.ic_unbekannt;
                                        break;
                                case 5:
                                        typeIcon = R.drawable.ic_ereignis_betriebsausfall;
                                        break;
                                case 6:
                                        typeIcon = R.drawable.ic_ereignis_aktivitaet;
                                        break;
                                case 7:
                                        typeIcon = R.drawable.ic_ereignis_reparatur;
                                        break;
                                default:
                                        typeIcon = R.drawable.ic_unbekannt;
                        }

                        // Each bind decodes a new bitmap from the resource instead of setting the
                        // drawable id.
                        iconView.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), typeIcon));
                        int statusIcon;
                        // Statuses 1 to 3 have their own icons; every other value gets the unknown
                        // icon.
                        switch (ereignis.getEreignisStatus())
                        {
                        case 0:
                                statusIcon = R.drawable.ic_unbekannt;
                                break;
                        case 1:
                                statusIcon = R.drawable.ic_status_neu;
                                break;
                        case 2:
                                statusIcon = R.drawable.ic_status_in_bearbeitung;
                                break;
                        case 3:
                                statusIcon = R.drawable.ic_status_erledigt;
                                break;
                        default:
                                statusIcon = R.drawable.ic_unbekannt;
                        }

                        stateView.setImageBitmap(BitmapFactory.decodeResource(ctx.getResources(), statusIcon));
                        if (ereignis.isHatDokumente())
                        {
                            // 0 is View.VISIBLE, so the marker shows only for events that have
                            // documents.
                            hatDoks.setVisibility(0);
                        }
                        else
                        {
                            hatDoks.setVisibility(8);
                        }

                    }
               
            }
            
            return viewToUse;
        }

        public final int getViewTypeCount()
        {
            // ListView expects getItemViewType to return values from 0 to getViewTypeCount() - 1,
            // so node types must be 0 or 1.
            return 2;
        }
}
