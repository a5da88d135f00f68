package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.Serializable;

import unnamed.SelfSignedDialogClickListener;

/**
 * A dialog that presents either an untrusted certificate response or a mismatched host response, as
 * returned by a challenge.
 */
public class SelfSignedDialogFragment extends AuthenticationDialogBase {

  @Override
  public void buildView(AlertDialog.Builder builder, View v) {
    Bundle args = getArguments();
    // The "exception" argument must be an Exception, or the cast below fails. Only a
    // MismatchedHostnameException changes the title and message. Any other exception keeps the
    // texts from the layout.
    Serializable serializable = args.getSerializable("exception");

    TextView title = v.findViewById(R.id.auth_title);
    TextView messageView = v.findViewById(R.id.auth_message);

    Exception exception = (Exception) serializable;
    if (exception instanceof MismatchedHostnameException) {
      title.setText(R.string.arcgisruntime_self_signed_dialog_mismatched_title);
      messageView.setText(R.string.arcgisruntime_self_signed_dialog_mismatched_host);
    }

    title.setTextColor(primaryTextColor);
    messageView.setTextColor(secondaryTextColor);

    CheckedTextView remember = v.findViewById(R.id.auth_remember);
    // Tapping the remember row toggles its check state. The state is read only when a button is
    // pressed.
    remember.setOnClickListener(view -> onRememberClick(remember, view));

    remember.setTextColor(secondaryTextColor);

    SelfSignedDialogClickListener listener = new SelfSignedDialogClickListener(this, remember, 1);
    builder
        .setPositiveButton(
            R.string.arcgisruntime_self_signed_dialog_button_positive,
            listener)
        .setNegativeButton(
            R.string.arcgisruntime_self_signed_dialog_button_negative,
            listener)
        .setView(v);
  }

  private static void toggleView(CheckedTextView remember, View v) {
    remember.toggle();
  }

  public static void onRememberClick(CheckedTextView remember, View v) {
    toggleView(remember, v);
  }

  /**
   * Builds a response to pass into the main activity based on what the user clicked on the dialog
   * buttons.
   *
   * @param remember The check box telling whether the user wishes to remember this response.
   * @param which    The dialog button that was clicked on, the response to return.
   */
  private void handleDialogResult(CheckedTextView remember, DialogInterface dialog, int which) {
    // Buttons other than positive and negative leave attachedData unchanged, but the completion
    // broadcast is still sent.
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        attachedData = new SelfSignedResponse(true, remember.isChecked());
        break;
      case DialogInterface.BUTTON_NEGATIVE:
        attachedData = new SelfSignedResponse(false, remember.isChecked());
        break;
    }
    // The broadcast is sent for both buttons. The waiting side tells accept from reject through
    // attachedData.
    sendCompletionBroadcast(getActivity(), null);
  }

  public static void onDialogButtonClick(
      SelfSignedDialogFragment fragment,
      CheckedTextView remember, DialogInterface dialog, int which) {
    fragment.handleDialogResult(remember, dialog, which);
  }
}
