/*
 * Holds the child views of one MesswertAdapter row and the two watchers now attached to its
 * fields, so the adapter can find and detach them when it reuses the row. RemarkWatcher looks up
 * the Messwert through the row view's plain tag on each change instead of keeping one. A reused
 * row therefore writes remarks into whichever item it shows at that moment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one MesswertAdapter row; the row view's tag holds its Messwert. */
public final class MesswertViewHolder {
    public View view;
    public TextView bezeichnungText;
    public TextView grenzwerteText;
    public TextView letzterText;
    public EditText valueEdit;
    public TextView einheitText;
    public ImageView statusIcon;
    public ImageView infoIcon;
    public EditText bemerkungEdit;
    public MeasurementTextWatcher valueWatcher;
    public RemarkWatcher remarkWatcher;

    /** Writes the remark typed into the row back to the row's Messwert. */
    public static final class RemarkWatcher implements android.text.TextWatcher {
        public final MesswertViewHolder holder;

        public RemarkWatcher(MesswertViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // A tag that is not a Messwert, null included, makes the change a no-op.
            Object tag = holder.view.getTag();
            if (tag instanceof ch.zenvovan.model.Messwert) {
                ((ch.zenvovan.model.Messwert) tag).setBemerkung(s.toString());
            }
        }
    }
}
