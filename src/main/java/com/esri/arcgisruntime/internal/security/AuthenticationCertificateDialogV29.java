package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.esri.arcgisruntime.R;

import unnamed.ApiLog;

/**
 * This version of a Client Certificate Authentication Dialog must only be displayed on API 29 or later. Lower API
 * versions use the original <code>AuthenticationCertificateDialog</code>.
 */
public class AuthenticationCertificateDialogV29 extends AuthenticationCertificateDialog {

  /**
   * This is set when security settings are opened and is kept across recreation through the saved
   * instance state, so onResume can finish the challenge.
   */
  boolean settingsPending = false;
  private static final String SETTINGS_PENDING = "settings_pending";

  @Override
  public void buildView(AlertDialog.Builder builder, View dialogView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // set text colors
      TextView title = dialogView.findViewById(R.id.auth_title);
      title.setTextColor(primaryTextColor);

      TextView message = dialogView.findViewById(R.id.auth_message);
      message.setTextColor(secondaryTextColor);

      DialogInterface.OnClickListener positiveClick = (dialog, which) -> onOkClick(dialog, which);
      DialogInterface.OnClickListener negativeClick = (dialog, which) -> onNegativeClick(dialog, which);

      builder.setPositiveButton(R.string.arcgisruntime_client_cert_dialog_button_positive, positiveClick)
          .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, negativeClick)
          .setView(dialogView);
    } else {
      ApiLog.log("AuthenticationCertificateDialogV29 may only be invoked on API " + Build.VERSION_CODES.Q + " or later");
    }
  }

  /**
   * The real handler is attached in onDialogShown; this empty listener only exists so the button
   * is created.
   */
  private static void onOkClick(DialogInterface dialog, int id) {
    // nothing to do, this is overridden in onDialogShown in order to prevent the main OK button from automatically
    // dismissing the dialog when clicked
  }

  @Override
  public void onDialogShown(AlertDialog dialog) {
    // Replacing the listener on the shown button stops the dialog from dismissing automatically,
    // so the user can go to settings and come back.
    final Button settingsButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    settingsButton.setOnClickListener((view) -> openSettings(view));
  }

  private void openSettings(View view) {
    openSecuritySettings();
  }

  private void openSecuritySettings() {
    settingsPending = true;
    Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
    getActivity().startActivity(settingsIntent);
  }

  @Override
  public void completeChallenge() {
    final Intent serviceIntent = new Intent("arcgis_auth_challenge_complete");
    // The certificate flag is sent only if settings were opened; a cancel clears the pending flag
    // first, so it completes without the flag.
    if (settingsPending) {
      // set flag indicating that user may have selected a certificate during this challenge
      serviceIntent.putExtra("pick_certificate", true);
    }
    sendCompletionBroadcast(getActivity(), serviceIntent);
    dismiss();
  }

  private void onNegativeClick(DialogInterface dialog, int id) {
    cancelChallenge();
  }

  @Override
  public void cancelChallenge() {
    settingsPending = false;
    completeChallenge();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      settingsPending = savedInstanceState.getBoolean(SETTINGS_PENDING);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning from security settings completes the challenge once; the flag is cleared
    // afterwards so later resumes do nothing.
    if (settingsPending) {
      // if settings were opened, complete the challenge
      completeChallenge();
      settingsPending = false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(SETTINGS_PENDING, settingsPending);
    super.onSaveInstanceState(outState);
  }
}
