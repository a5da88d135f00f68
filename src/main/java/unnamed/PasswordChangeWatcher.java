/*
 * Revalidates the password form after each change to the watched text. It passes the new password,
 * the old password's length and the confirmation text to the activity's validateInput. The two
 * other callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ch.zenvovan.view.einstellungen.PasswortAendern;

import java.util.Objects;

public final class PasswordChangeWatcher implements TextWatcher {
    public final PasswortAendern activity;

    public PasswordChangeWatcher(PasswortAendern activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PasswortAendern activity = this.activity;
        int oldLength = activity.oldPasswordField.length();
        String newPassword = StringUtils2.readText(activity.newPasswordField);
        Editable confirmation = activity.confirmPasswordField.getText();
        // A null Editable from the confirmation field throws NullPointerException here, before
        // validateInput runs.
        Objects.requireNonNull(confirmation);
        activity.validateInput(newPassword, oldLength, confirmation.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
