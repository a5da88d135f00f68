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
        super(fragmentActivity, 2131427621, arrayList);
        this.items = arrayList;
    }

    /**
     * Reuses convertView and inflates only when it is null. Both the closed spinner and its
     * drop-down share this layout.
     */
    public final View bindView(int i, View view, ViewGroup viewGroup) {
        int iconRes;
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131427621, viewGroup, false);
        }
        ((TextView) view.findViewById(2131232181)).setText(((SpinnerListItem) this.items.get(i)).getName());
        ImageView imageView = (ImageView) view.findViewById(2131232182);
        // The icon depends on the position, not on the item, so reordering items changes which
        // icon each one gets. Positions 1 to 9 have their own icons. Position 0 and anything past
        // 9 use the default.
        if (i == 1) {
            iconRes = 2131165721;
        } else if (i == 2) {
            iconRes = 2131165722;
        } else if (i == 3) {
            iconRes = 2131165715;
        } else if (i == 4) {
            iconRes = 2131165723;
        } else if (i == 5) {
            iconRes = 2131165716;
        } else if (i == 6) {
            iconRes = 2131165719;
        } else if (i == 7) {
            iconRes = 2131165720;
        } else if (i == 8) {
            iconRes = 2131165717;
        } else {
            iconRes = i != 9 ? 2131165429 : 2131165718;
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
