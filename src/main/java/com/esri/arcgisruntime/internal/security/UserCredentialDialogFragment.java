/*
 * Builds a username and password dialog whose positive button stays disabled until both fields
 * hold text. buildView must run first, because it binds the two fields that the click handler, the
 * text watcher and the static accessors read. A positive click stores a UserCredential in
 * attachedData; any other button leaves attachedData unchanged. Either way, a completion broadcast
 * is then sent.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.UserCredential;


/**
 * A dialog that presents an interface to handle user credentials.
 */
public class UserCredentialDialogFragment extends AuthenticationDialogBase {

  private EditText mUserName;
  private EditText mPassword;

  @Override
  public void buildView(AlertDialog.Builder builder, View v) {
    BaseBundle args = getArguments();

    TextView title = v.findViewById(R.id.auth_title);
    title.setTextColor(primaryTextColor);

    // Set when an earlier credential was rejected; it shows the error view, which otherwise keeps
    // its layout visibility.
    boolean error = args.getBoolean("invalid_challenge_creds");
    if (error) {
      TextView errorView = v.findViewById(R.id.auth_error);
      errorView.setVisibility(View.VISIBLE);
    }

    mUserName = v.findViewById(R.id.auth_username);
    mUserName.setTextColor(secondaryTextColor);
    mPassword = v.findViewById(R.id.auth_password);
    mPassword.setTextColor(secondaryTextColor);

    // Positive and negative buttons share one listener, which tells them apart by the which code.
    DialogInterface.OnClickListener listener = (dialog, which) -> handleButtonClick(this, dialog, which);
    builder
        .setPositiveButton(
            R.string.arcgisruntime_http_auth_request_dialog_button_positive,
            listener)
        .setNegativeButton(
            R.string.arcgisruntime_http_auth_request_dialog_button_negative,
            listener)
        .setView(v);
  }

  private void onDialogButtonClicked(DialogInterface i, int which) {
    // Only the positive button builds a credential. For negative, attachedData keeps whatever it
    // already held, normally nothing.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      String username = mUserName.getText().toString();
      String password = mPassword.getText().toString();
      attachedData = new UserCredential(username, password);
    }

    // Sent for every button, so the waiting side is always released whether or not a credential
    // was made.
    sendCompletionBroadcast(getActivity(), null);
  }

  public static void handleButtonClick(
      UserCredentialDialogFragment fragment,
      DialogInterface dialog, int which) {
    fragment.onDialogButtonClicked(dialog, which);
  }

  @Override
  public void onDialogShown(final AlertDialog dialog) {
    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    // Starts disabled because both fields begin empty. No watcher fires until the text changes.
    positiveButton.setEnabled(false);

    TextWatcher watcher = new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only a non-empty length is checked, so text made only of spaces still enables the
        // button.
        boolean usernameValid = mUserName.getText().length() > 0;
        boolean passwordValid = mPassword.getText().length() > 0;
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setEnabled(usernameValid && passwordValid);
      }
    };
    mUserName.addTextChangedListener(watcher);
    mPassword.addTextChangedListener(watcher);
  }

  /**
   * Returns null if called before buildView has run.
   */
  public static EditText getUserNameField(UserCredentialDialogFragment userCredentialDialogFragment) {
      return userCredentialDialogFragment.mUserName;
  }

  public static EditText getPasswordField(UserCredentialDialogFragment userCredentialDialogFragment) {
      return userCredentialDialogFragment.mPassword;
  }
}
