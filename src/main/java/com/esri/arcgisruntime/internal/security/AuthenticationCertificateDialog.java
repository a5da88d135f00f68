/*
 * Shows the client-certificate dialog for Android versions before 10, styling its title and
 * message and wiring both buttons; on Android 10 and later it only logs a pointer to the V29
 * dialog. The positive button, the negative button and cancelling all go through cancelChallenge
 * to completeChallenge, which broadcasts completion with the pick_certificate flag set and then
 * dismisses the dialog.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;

import unnamed.ApiLog;

public class AuthenticationCertificateDialog extends AuthenticationDialogBase {

  @Override
  public void buildView(AlertDialog.Builder builder, View dialogView) {

    // This dialog works on devices running Android P or earlier; we have a separate version of this dialog for Android
    // 10 and above.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // set text colors
      TextView title = dialogView.findViewById(R.id.auth_title);
      title.setTextColor(primaryTextColor);

      TextView message = dialogView.findViewById(R.id.auth_message);
      message.setTextColor(secondaryTextColor);

      DialogInterface.OnClickListener positiveClick = (dialog, which) -> onPositiveClick(dialog, which);
      DialogInterface.OnClickListener negativeClick = (dialog, which) -> onNegativeClick(dialog, which);

      builder.setPositiveButton(R.string.arcgisruntime_client_cert_dialog_button_positive, positiveClick)
          .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, negativeClick)
          .setView(dialogView);

    } else {
      // In this branch no buttons or view are set on the builder.
      ApiLog.log("Please use AuthenticationCertificateDialogV29 on API " + Build.VERSION_CODES.Q + " or later");
    }
  }

  private void onPositiveClick(DialogInterface dialog, int id) {
    cancelChallenge();
  }

  public void completeChallenge() {
    final Intent serviceIntent = new Intent("arcgis_auth_challenge_complete");
    // set flag indicating that user selected a certificate during this challenge
    serviceIntent.putExtra("pick_certificate", true);
    sendCompletionBroadcast(getActivity(), serviceIntent);
    dismiss();
  }

  private void onNegativeClick(DialogInterface dialog, int id) {
    cancelChallenge();
  }

  /**
   * Overrides the base class's onCancel, which would broadcast a plain completion intent, so
   * cancelling also sends the pick_certificate flag.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    cancelChallenge();
  }

  public void cancelChallenge() {
    completeChallenge();
  }
}
