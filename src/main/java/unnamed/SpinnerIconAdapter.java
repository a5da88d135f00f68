/*
 * Shows SpinnerListItem entries as a name plus an icon, using the same row layout and binding for
 * the closed spinner and its drop-down list. A recycled row passed in by the framework is
 * refilled; otherwise a new row is inflated. The icon depends only on the row position, not on the
 * item, so the list order must follow the fixed mapping from position to icon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.model.helper.SpinnerListItem;

import java.util.ArrayList;

public final class SpinnerIconAdapter extends ArrayAdapter {
    public final ArrayList items;

    public SpinnerIconAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, R.layout.spinner_icon_zeile, arrayList);
        this.items = arrayList;
    }

    /**
     * Fills one row: the text comes from the item at position i, the icon from i alone.
     */
    public final View bindView(int i, View view, ViewGroup viewGroup) {
        int iconRes;
        if (view == null) {
            // attachToRoot is false because the adapter view attaches the returned row itself.
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.spinner_icon_zeile, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.text_spinner_icon)).setText(((SpinnerListItem) this.items.get(i)).getName());
        ImageView imageView = (ImageView) view.findViewById(R.id.image_spinner_icon);
        // Positions 1 to 9 each get their own ic_wetter drawable; position 0 and any position
        // above 9 fall through to ic_unbekannt, so position 9 gives ic_wetter_sonnig and position
        // 10 gives ic_unbekannt.
        if (i == 1) {
            iconRes = R.drawable.ic_wetter_bedeckt;
        } else if (i == 2) {
            iconRes = R.drawable.ic_wetter_bewoelkt;
        } else if (i == 3) {
            iconRes = R.drawable.ic_wetter_gewitter;
        } else if (i == 4) {
            iconRes = R.drawable.ic_wetter_leicht_bewoelkt;
        } else if (i == 5) {
            iconRes = R.drawable.ic_wetter_nebel;
        } else if (i == 6) {
            iconRes = R.drawable.ic_wetter_regen;
        } else if (i == 7) {
            iconRes = R.drawable.ic_wetter_schnee;
        } else if (i == 8) {
            iconRes = R.drawable.ic_wetter_schneeregen;
        } else {
            iconRes = i != 9 ? R.drawable.ic_unbekannt : R.drawable.ic_wetter_sonnig;
        }
        imageView.setImageResource(iconRes);
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }
}
