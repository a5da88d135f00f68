/*
 * Checks each edit of a measurement field. Commas become dots, and text that is not a number
 * reverts to the last accepted text. Accepted text on the edit_messwert field is parsed into the
 * Messwert attached as the view's tag. The limits read from that Messwert decide whether its
 * exceed flag is set and which status icon appears. A second icon switches between an info marker
 * and an unknown marker depending on whether a value is present, and only afterTextChanged does
 * any work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import ch.zenvovan.model.Messwert;

public final class MeasurementTextWatcher implements TextWatcher {
    public final MesswertAdapter adapter;

    public MeasurementTextWatcher(MesswertAdapter host, EditText editText, ImageView imageView, ImageView imageView2, boolean showStatusIcon) {
        this.adapter = host;
        this.lowerBound = null;
        this.lowerWarning = null;
        this.upperWarning = null;
        this.upperBound = null;
        this.nominalValue = null;
        this.value = 0.0d;
        this.lastText = null;
        this.editText = editText;
        this.statusIcon = imageView;
        this.infoIcon = imageView2;
        this.showIcon = showStatusIcon;
    }

    /**
     * The limit fields are refreshed from the Messwert on each accepted edit; null means that
     * limit is not set.
     */
    public Double lowerBound;
    public Double lowerWarning;
    public Double upperWarning;
    public Double upperBound;
    public Double nominalValue;
    public double value;
    /**
     * The last text that passed the check; it stays null until then, so an invalid first entry
     * clears the field.
     */
    public String lastText;
    public final EditText editText;
    public final ImageView statusIcon;
    public final ImageView infoIcon;
    public final boolean showIcon;

    @Override
    public void afterTextChanged(Editable editable) {
        Context context = this.adapter.context;
        String text = editable.toString().replaceAll(",", ".");
        // A lone sign or dot is left as typed without reverting, so the user can go on to enter a
        // number such as '-3'.
        if (text.equals("-") || text.equals(".") || text.equals("+")) {
            return;
        }
        // Accepts an optional sign, digits, an optional dot and fraction, an exponent and an f or
        // d suffix, with surrounding whitespace, or the empty string. At least one digit must come
        // before the dot, so '.5' is rejected and reverted.
        if (text.matches("^(?:[\\x00-\\x20]*[+-]?\\d+\\.?\\d*([eE][+-]?\\d+)?[fFdD]?[\\x00-\\x20]*)?$")) {
            this.lastText = text;
            EditText editText = this.editText;
            // Stays 0 for other fields or a missing tag, and then the status icon is left
            // unchanged.
            int bitmapResId = 0;
            if (editText.getId() == R.id.edit_messwert) {
                Messwert messwert = (Messwert) editText.getTag();
                if (messwert != null) {
                    this.lowerBound = messwert.getGrenzwertMin();
                    this.lowerWarning = messwert.getGrenzwertWarnungMin();
                    this.upperWarning = messwert.getGrenzwertWarnungMax();
                    this.upperBound = messwert.getGrenzwertMax();
                    this.nominalValue = messwert.getSollwert();
                    bitmapResId = R.drawable.ic_status_ok_bemerkung;
                    if (!text.equals("")) {
                        // When the text is later emptied, value keeps the previous number.
                        this.value = Double.parseDouble(text);
                        messwert.setMesswertValue(this.value);
                        // A value strictly between two set warning values is OK; otherwise the
                        // chain below checks limits before warnings, with inclusive bounds. With
                        // warnings 10 and 20 and limits 5 and 25: 15 is OK, 20 and 22 are over the
                        // warning, 25 and 30 are over the limit, and 3 is under the limit.
                        if (this.lowerWarning == null || this.upperWarning == null || this.value <= this.lowerWarning.doubleValue() || this.value >= this.upperWarning.doubleValue()) {
                            // Without any warning values, a value strictly between both limits is
                            // OK.
                            if (this.lowerWarning == null && this.upperWarning == null && this.lowerBound != null && this.upperBound != null && this.value > this.lowerBound.doubleValue() && this.value < this.upperBound.doubleValue()) {
                                messwert.setGrenzwertUeberschreitung(false);

                                bitmapResId = R.drawable.ic_messwert_ok;
                            } else if (this.upperBound != null && this.value >= this.upperBound.doubleValue()) {
                                messwert.setGrenzwertUeberschreitung(true);
                                bitmapResId = R.drawable.ic_messwert_ueber_grenzwert;
                            } else if (this.lowerBound != null && this.value <= this.lowerBound.doubleValue()) {
                                messwert.setGrenzwertUeberschreitung(true);
                                bitmapResId = R.drawable.ic_messwert_unter_grenzwert;
                            } else if (this.lowerWarning != null && this.value <= this.lowerWarning.doubleValue()) {
                                messwert.setGrenzwertUeberschreitung(true);
                                bitmapResId = R.drawable.ic_messwert_unter_warnwert;
                            } else if (this.upperWarning != null && this.value >= this.upperWarning.doubleValue()) {
                                messwert.setGrenzwertUeberschreitung(true);
                                bitmapResId = R.drawable.ic_messwert_ueber_warnwert;
                            } else if (this.lowerWarning == null && this.upperWarning == null && this.lowerBound == null && this.upperBound == null && this.nominalValue == null) {
                                messwert.setGrenzwertUeberschreitung(false);

                                bitmapResId = R.drawable.ic_unbekannt;
                            } else if (this.lowerWarning == null && this.upperWarning == null && this.lowerBound == null && this.upperBound == null) {
                                messwert.setGrenzwertUeberschreitung(false);
                            } else {
                                messwert.setGrenzwertUeberschreitung(false);

                                bitmapResId = R.drawable.ic_messwert_ok;
                            }
                        } else {
                            messwert.setGrenzwertUeberschreitung(false);

                            bitmapResId = R.drawable.ic_messwert_ok;
                        }
                    } else {
                        // Empty text clears the stored value and the flag; the icon stays
                        // ic_status_ok_bemerkung unless no limit and no nominal value exist.
                        messwert.setMesswertValue(null);
                        messwert.setGrenzwertUeberschreitung(false);
                        if (this.lowerWarning == null && this.upperWarning == null && this.lowerBound == null && this.upperBound == null && this.nominalValue == null) {
                            bitmapResId = R.drawable.ic_unbekannt;
                        }
                    }
                    // With showIcon and an enabled field, a present value shows a disabled unknown
                    // marker and a missing value shows a clickable info marker; otherwise the icon
                    // is hidden.
                    if (this.showIcon && editText.isEnabled()) {
                        if (messwert.getMesswertValue() != null) {
                            this.infoIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),  R.drawable.ic_unbekannt));
                            this.infoIcon.setEnabled(false);
                            this.infoIcon.setVisibility(View.VISIBLE);
                        } else {
                            this.infoIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),  R.drawable.ic_messwert_info));
                            this.infoIcon.setEnabled(true);
                            this.infoIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.infoIcon.setVisibility(View.GONE);
                    }
                }
            }
            if (bitmapResId > 0) {
                Bitmap resultBitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResId);
                this.statusIcon.setImageBitmap(resultBitmap);
            }
        } else {
            // Removing the watcher during setText keeps the revert from running afterTextChanged
            // again.
            this.editText.removeTextChangedListener(this);
            this.editText.setText(this.lastText);
            this.editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
