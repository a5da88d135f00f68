/*
 * Passes clicks in the spinner popup's list on to the spinner. The clicked position becomes the
 * selection. If the spinner has an item click listener, the click is replayed on it with the
 * adapter's id for that row. The popup is then dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickForwarder implements AdapterView.OnItemClickListener {
    public final SpinnerPopupTouchListener popup;

    public SpinnerItemClickForwarder(SpinnerPopupTouchListener spinnerPopupTouchListener) {
        this.popup = spinnerPopupTouchListener;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SpinnerPopupTouchListener spinnerPopupTouchListener = this.popup;
        AdapterView adapterView2 = spinnerPopupTouchListener.spinner;
        adapterView2.setSelection(i);
        if (adapterView2.getOnItemClickListener() != null) {
            adapterView2.performItemClick(view, i, spinnerPopupTouchListener.adapter.getItemId(i));
        }
        spinnerPopupTouchListener.dismiss();
    }
}
