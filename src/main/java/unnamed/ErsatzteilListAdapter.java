/*
 * Adapts a list of ErsatzteilDefinitionMinimal rows for a list view and hands out a SearchFilter
 * created on first request. The count, item and row lookups all read visibleItems, which starts as
 * the same list as items. Each row shows title and type, and showIcons switches between an
 * Einzelteil icon and the two markers.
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

import ch.zenvovan.model.ErsatzteilDefinitionMinimal;

import java.util.List;
import java.util.Objects;

public final class ErsatzteilListAdapter extends ArrayAdapter implements Filterable {
    public final Context context;
    public final List items;
    public List visibleItems;
    public SearchFilter filter;
    public final boolean showIcons;

    public ErsatzteilListAdapter(Context context, List items, boolean showIcons) {
        super(context, R.layout.row_ersatzteil, items);
        this.context = context;
        this.items = items;
        this.visibleItems = items;
        this.showIcons = showIcons;
    }

    @Override
    public final int getCount() {
        return this.visibleItems.size();
    }

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new SearchFilter(this, 1);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int i) {
        return (ErsatzteilDefinitionMinimal) this.visibleItems.get(i);
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        ErsatzteilDefinitionMinimal list = (ErsatzteilDefinitionMinimal) this.visibleItems.get(pos);
        View view = convertView;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        ItemViewHolder2 refHolder;
        // Inflation happens only when no recycled view is passed in; a recycled row reuses the
        // ItemViewHolder2 stored in its tag.
        if (view == null) {
            // Only the inflation path needs the inflater, so a missing service fails here with a
            // NullPointerException.
            Objects.requireNonNull(layoutInflater);
            view = layoutInflater.inflate(R.layout.row_ersatzteil, parent, false);
            refHolder = new ItemViewHolder2();
            refHolder.titleText = (TextView) view.findViewById(R.id.ersatzteil_titel);
            refHolder.typeText = (TextView) view.findViewById(R.id.ersatzteil_typ);
            refHolder.einzelteilIcon = (ImageView) view.findViewById(R.id.einzelteil_icon);
            refHolder.einzelteilMarker = (ImageView) view.findViewById(R.id.einzelteil_marker);
            refHolder.dokumenteMarker = (ImageView) view.findViewById(R.id.dokumente_marker);
            view.setTag(refHolder);
        } else {
            refHolder = (ItemViewHolder2) view.getTag();
        }
        // A null entry leaves the row as inflated or as last bound.
        if (list != null) {
            refHolder.titleText.setText(list.getBezeichnung());
            refHolder.typeText.setText(list.getTyp());
            boolean isTeil = list.getIsEinzelteil();
            boolean onlyIcons = this.showIcons;
            // 8 is View.GONE and 0 is View.VISIBLE; each of the three visibilities is set in both
            // branches, so a recycled row never keeps the previous item's state.
            if (!isTeil || onlyIcons) {
                refHolder.einzelteilMarker.setVisibility(8);
            } else {
                refHolder.einzelteilMarker.setVisibility(0);
            }
            boolean isToShowIcon;
            // With showIcons the icon replaces both markers: an Einzelteil with documents shows
            // only the icon; without showIcons it shows the Einzelteil and document markers and no
            // icon.
            if (list.getIsEinzelteil()) {
                isToShowIcon = onlyIcons;
            } else {
                isToShowIcon = false;
            }
            if (isToShowIcon) {
                refHolder.einzelteilIcon.setVisibility(0);
            } else {
                refHolder.einzelteilIcon.setVisibility(8);
            }
            boolean hasDocuments = list.getHatDokumente();
            if (!hasDocuments || onlyIcons) {
                refHolder.dokumenteMarker.setVisibility(8);
            } else {
                refHolder.dokumenteMarker.setVisibility(0);
            }
        }
        return view;
    }
}
