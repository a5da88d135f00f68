package unnamed;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * Binds the edit field of a settings entry, one case per kind. Kind 8: the server timeout takes
 * digits only.
 */
public final class Logger2 implements EditTextPreference.OnBindEditTextListener {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    /**
     * The GIS SDK's debug log: the message goes to the "ArcGISRuntime" logger.
     */
    public static void d(String message) {
        // Uses ApiLog.log, unlike LogUtil and Logger, which use warn.
        ApiLog.log(message);
    }

    @Override
    public void onBindEditText(EditText editText) {
        switch (this.kind) {
            case 8:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Puts the cursor after the stored value so it can be edited at once.
                editText.setSelection(editText.getText().length());
                return;
            default:
                // A kind without a case fails when the dialog binds, instead of leaving the field
                // unconfigured.
                throw new IllegalStateException("Logger2: no binder for kind " + this.kind);
        }
    }
}
