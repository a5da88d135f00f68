/*
 * List adapter that shows plant nodes as rows, each with a name and a type icon. It counts,
 * returns and draws rows from its own items list rather than the superclass list, so a
 * KnotenFilter created on demand can change what is shown. The constructor does not set the public
 * fields, including items, context, the icon resolver and the app state, so they must be assigned
 * before the list is drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnoten;

import java.util.ArrayList;
import java.util.List;

public final class KnotenListAdapter extends ArrayAdapter implements Filterable {
    public ArrayList allItems;
    public KnotenFilter filter;
    public List items;
    public Context context;
    public TeilgebietRepository iconResolver;
    public SambesiMobile mobile;

    @Override
    public final int getCount() {
        // Reads this.items rather than the list handed to the constructor, so it throws
        // NullPointerException until items is assigned.
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        // One filter is created lazily and reused by every later call.
        if (this.filter == null) {
            this.filter = new KnotenFilter(this);
        }

        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        return (AnlageKnoten)this.items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SambesiMobile mobile = this.mobile;
        AnlageKnoten knoten = (AnlageKnoten)this.items.get(position);
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        KnotenViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the two child lookups run only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_knoten, parent, false);
            holder = new KnotenViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.knoten_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.knoten_icon);
            convertView.setTag(holder);
        } else {
            holder = (KnotenViewHolder)convertView.getTag();
        }

        // A null node leaves a recycled row showing whatever it showed before.
        if (knoten != null) {
            holder.label.setText(knoten.getDisplayName(mobile.showAksCode));
            int anlageType = knoten.getAnlageknotentyp();
            int resourceId;
            switch (anlageType) {
                case 1:
                    TeilgebietRepository iconMapper = this.iconResolver;
                    // Type 1 nodes take their icon from the plant type currently selected in the
                    // app state, not from the node itself.
                    int selectedDropdownItemId = mobile.selectedAnlagenTypId;
                    iconMapper.getClass();
                    resourceId = TeilgebietRepository.getIconResource(selectedDropdownItemId, true);
                    break;
                case 2:
                    resourceId = R.drawable.ic_knoten_teilanlage;
                    break;
                case 3:
                    resourceId = R.drawable.ic_knoten_baugruppe;
                    break;
                default:
                    resourceId = R.drawable.ic_allgemein;
            }

            // A resource of zero leaves the image view unchanged, so it may still show the icon of
            // a recycled row.
            if (resourceId != 0) {
                holder.icon.setImageResource(resourceId);
            }
        }

        return convertView;
    }

    public KnotenListAdapter(Context context, int loadingText, List items) {
        super(context, loadingText, items);
    }
}
