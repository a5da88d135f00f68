package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.internal.util.BaseDialogFragment;
import com.esri.arcgisruntime.security.AuthenticationChallenge;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base class for all Authentication Dialog Fragments.
 */
public abstract class AuthenticationDialogBase extends BaseDialogFragment {

  protected Object attachedData;

  // UI Elements
  protected int primaryTextColor;
  protected int secondaryTextColor;

  // Layout ID of the current layout being used for the dialog.
  private int mLayoutId;

  public abstract void buildView(AlertDialog.Builder builder, View dialogView);

  /**
   * The values are stored as fragment arguments rather than fields, so they survive recreation of
   * the fragment; "invalid_challenge_creds" is true when the resource already had a credential.
   */
  public void setChallenge(int layoutId, AuthenticationChallenge challenge) {
    // Initialize the dialog with arguments, so that it can be recreated with appropriate values during a configuration
    // change.
    Bundle args = new Bundle();
    args.putInt("layout_id", layoutId);
    args.putString("challenge_type", challenge.getType().toString());
    args.putString("challenge_uri", challenge.getRemoteResource().getUri());
    args.putBoolean("invalid_challenge_creds", (challenge.getRemoteResource().getCredential() != null));
    args.putSerializable("exception", challenge.getException());
    setArguments(args);
  }

  /**
   * Only represents a *CANCEL* in this case, so list that as the response.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    // A null intent makes sendCompletionBroadcast send a bare completion intent with no extras.
    sendCompletionBroadcast(getActivity(), null);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Create a themed context for the dialog.
    ContextThemeWrapper dialogContext = new ContextThemeWrapper(getActivity(), R.style.arcgisruntime_theme_auth_dialog);

    int[] attrs = new int[]{ android.R.attr.textColorPrimary, android.R.attr.textColorSecondary };
    TypedArray a = dialogContext.getTheme().obtainStyledAttributes(attrs);
    // White is used when the theme does not define one of the text color attributes.
    primaryTextColor = a.getColor(0, Color.WHITE);
    secondaryTextColor = a.getColor(1, Color.WHITE);
    a.recycle();

    // Load the base information -- layoutID and arguments.
    final Bundle args = getArguments();
    mLayoutId = args.getInt("layout_id");
    final String challengeUrl = args.getString("challenge_uri");

    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);

    // Inflate and set the layout for the dialog.
    // Pass null as the parent view because its going in the dialog layout.
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // The layout must contain auth_hostname and auth_separator views, because they are looked up
    // and used without a null check.
    View dialogView = inflater.inflate(mLayoutId, null);

    // All dialog views have a hostname section.
    TextView hostname = dialogView.findViewById(R.id.auth_hostname);
    hostname.setText(challengeUrl);
    hostname.setTextColor(primaryTextColor);

    View viewSeparator = dialogView.findViewById(R.id.auth_separator);
    viewSeparator.setBackgroundColor(secondaryTextColor);

    // Subclasses add their buttons to the builder before show is called.
    buildView(builder, dialogView);

    // The dialog is shown here so that onDialogShown can reach its buttons, which exist only after
    // show.
    final AlertDialog dialog = builder.show();
    onDialogShown(dialog);
    return dialog;
  }

  public void onDialogShown(AlertDialog dialog) {
    // override in subclasses
  }

  /**
   * Send a broadcast to indicate that the authentication challenge is complete.
   */
  public void sendCompletionBroadcast(Activity parentActivity, Intent serviceIntent) {
    if (serviceIntent == null) {
      serviceIntent = new Intent("arcgis_auth_challenge_complete");
    }
    LocalBroadcastManager.getInstance(parentActivity).sendBroadcast(serviceIntent);
  }

  /**
   * Returns data that has been attached to this dialog
   */
  public Object getAttachedData() {
    return attachedData;
  }

}
