/*
 * Array adapter that draws attribute rows as a key and a value, with the value dimmed for hidden
 * attributes. It counts and draws from its own public items and activity fields, which the caller
 * must set after construction; the list passed to the constructor only goes to ArrayAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.model.AnlageKnotenAttribut;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class AttributeListAdapter extends ArrayAdapter
{
    public ArrayList items;
    public FragmentActivity activity;
    
    public AttributeListAdapter(Context context, int textViewResourceId, List objects)
    {
            super(context, textViewResourceId, objects);
    }
    
    public final int getCount()
    {
            // Throws if items was never set, because the superclass list is not used here.
            return this.items.size();
    }
    
    public final Object getItem(int index)
    {
            return (AnlageKnotenAttribut) this.items.get(index);
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        
        // A recycled row is reused as is; a row is inflated only when none is offered.
        if (v == null)
        {
                LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
                v = vi.inflate(R.layout.row_attribut, parent, false);
        }
        
        AnlageKnotenAttribut item = (AnlageKnotenAttribut) this.items.get(position);
        
        // A null entry leaves a recycled row showing its previous key and value.
        if(item != null)
        {
                TextView key = (TextView) v.findViewById(R.id.key_text);
                TextView value = (TextView) v.findViewById(R.id.value_text);
                
                key.setText(item.getKey());
                value.setText(item.getWert());
                if (item.isHidden())
                {
                    // Colours are resolved through the activity field, so it must be set before
                    // the list is drawn.
                    value.setTextColor(ContextCompat.getColor(this.activity, R.color.text_gedimmt));
                }
                else
                {
                    value.setTextColor(ContextCompat.getColor(this.activity, R.color.text_primaer));
                }
        }
        
        return v;
    }
}
