/*
 * Backs the navigation drawer with its own NavigationItem list, overriding count and item lookup
 * to read that list directly. Each item is drawn into one TextView: the top text, plus a second
 * line when the bottom text is non-empty. Headers are bold with no icon; other items show their
 * icon on the left. Headers are reported as disabled, so they cannot be clicked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.helper.NavigationItem;

import java.util.List;

/**
 * The entries of the navigation drawer: section headers (key 10, not selectable) and items with
 * icon, text and a second line (the chosen Anlage, the user, the Dienst).
 */
public final class NavigationDrawerAdapter extends ArrayAdapter<NavigationItem> {
    public Context context;
    public List<NavigationItem> navigationItems;
    public final int layout;

    public NavigationDrawerAdapter(Context context, int layout, List<NavigationItem> navigationItems) {
        super(context, layout, navigationItems);
        this.context = context;
        this.layout = layout;
        this.navigationItems = navigationItems;
    }

    @Override
    public int getCount() {
        // A null list gives an empty drawer instead of a NullPointerException.
        return this.navigationItems == null ? 0 : this.navigationItems.size();
    }

    @Override
    public NavigationItem getItem(int position) {
        return this.navigationItems.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // A disabled position is neither clickable nor selectable in the ListView, which keeps
        // clicks off section headers.
        return !getItem(position).isHeader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(this.layout, parent, false);
        // The layout may be a bare TextView or may contain one with id android.R.id.text1; a
        // layout with neither fails here.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        NavigationItem item = getItem(position);
        String bottom = item.getItemBottomText();
        // Top "A" and bottom "B" give "A\nB"; a null or empty bottom gives "A" alone.
        text.setText(bottom == null || bottom.isEmpty() ? item.getItemTopText() : item.getItemTopText() + "\n" + bottom);
        text.setTypeface(null, item.isHeader() ? Typeface.BOLD : Typeface.NORMAL);
        // Typeface and icon are set on every call, with 0 removing the icon, because a reused view
        // would otherwise keep the look of its previous item.
        text.setCompoundDrawablesWithIntrinsicBounds(item.isHeader() ? 0 : item.getImageResourceId(), 0, 0, 0);
        return view;
    }
}
