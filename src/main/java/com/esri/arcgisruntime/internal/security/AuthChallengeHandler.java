package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.CertificateCredential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Provides a mechanism to create and manage authentication challenge dialogs.
 */
public final class AuthChallengeHandler {

  private final Activity mContext;
  private final Object mLock = new Object();
  private AuthenticationDialogBase mDialogFrag;
  private Object mResults;

  public AuthChallengeHandler(Activity context) {
    mContext = context;
  }

  private AuthenticationDialogBase createDialogFragment(int dialogId) {
    if (dialogId == R.layout.arcgisruntime_cred_dialog) {
      return new UserCredentialDialogFragment();
    } else if (dialogId == R.layout.arcgisruntime_selfsigned_dialog) {
      return new SelfSignedDialogFragment();
    } else if (dialogId == R.layout.arcgisruntime_cert_dialog) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new AuthenticationCertificateDialogV29() : new AuthenticationCertificateDialog();
    } else {
      return null;
    }
  }

  /**
   * Gets the context associated with the dialog creation.
   *
   * @return the Context provided upon object creation.
   */
  public Context getContext() {
    return mContext;
  }

  /**
   * Requests a credential from the user.
   *
   * @param challenge Description of the credential to prompt for.
   * @param dialogId  The ID of the layout resource associated with the required dialog.
   * @return User credential.
   */
  public Object requestCredential(AuthenticationChallenge challenge, int dialogId) {
    // Blocks the calling thread until a completion broadcast arrives, so this must never run on
    // the thread that delivers that broadcast or shows the dialog. Holding mLock also keeps a
    // second request from starting until this one finishes.
    synchronized (mLock) {
      ChallengeResultReceiver receiver = new ChallengeResultReceiver(challenge);
      // The receiver is registered before any dialog or chooser is shown, so a completion
      // broadcast sent right away is still caught.
      LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("arcgis_auth_challenge_complete"));
      // Use the key chooser for certificate requests on API 29+ or when the device has a secure lock screen.
      if (dialogId == R.layout.arcgisruntime_cert_dialog && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isDeviceSecure())) {
        chooseKeyAlias(challenge);
      } else {
        mDialogFrag = createDialogFragment(dialogId);
        mDialogFrag.setChallenge(dialogId, challenge);
        mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
      }
      // wait() gives up mLock, which lets signalWaiter take it from the receiver. An interrupt
      // ends the wait early, and whatever mResults holds at that point is returned.
      try {
        // Wait for our signal from the dialog interaction.
        mLock.wait();
      } catch (InterruptedException ignore) {
        /* ignored */
      }
      // The result is read and cleared while the lock is still held, so the next request starts
      // with null results and no dialog.
      Object results = mResults;
      mResults = null;
      mDialogFrag = null;
      LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
      return results;
    }
  }

  private void chooseKeyAlias(AuthenticationChallenge challenge) {
    // The callback can run on a thread other than the one blocked in requestCredential, so it
    // hands its result back through mResults and a broadcast.
    KeyChainAliasCallback callback = alias -> onCertificateAliasChosen(challenge, alias);
    KeyChain.choosePrivateKeyAlias(mContext, callback, null, null, challenge.getRemoteResource().getUri(), -1, null);
  }

  /**
   * Fills mResults from the chosen alias. A null alias on API 29+ falls back to the certificate
   * dialog. In every other case, including an exception, the waiter is released, and mResults then
   * stays null unless it was already set.
   */
  private void onCertificateAliasChosen(AuthenticationChallenge challenge, String alias) {
    boolean dialogShown = false;
    try {
      if (alias != null) {
        X509Certificate[] chain = KeyChain.getCertificateChain(mContext, alias);
        PrivateKey key = KeyChain.getPrivateKey(getContext(), alias);
        mResults = new CertificateCredential(alias, key, chain);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Alias is null if the user closes the certificate chooser dialog. Show the AuthenticationCertificateDialogV29.
        int dialogId = R.layout.arcgisruntime_cert_dialog;
        mDialogFrag = createDialogFragment(dialogId);
        mDialogFrag.setChallenge(dialogId, challenge);
        mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
        // Once the dialog is showing, its own broadcast ends the wait, so the finally block must
        // not send one here.
        dialogShown = true;
      }
    } catch (Exception e) {
      /* ignored */
    } finally {
      // Signal that the challenge handling is done, unless the dialog has been shown.
      if (!dialogShown) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
      }
    }
  }

  /**
   * Reports false when the keyguard service is unavailable, so the dialog path is taken.
   */
  private boolean isDeviceSecure() {
    KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
    return keyguardManager != null && keyguardManager.isKeyguardSecure();
  }

  private void signalWaiter() {
    synchronized (mLock) {
      // Notify the waiters.
      mLock.notify();
    }
  }

  /**
   * One receiver exists per request. It either restarts key selection or copies the dialog's
   * result into mResults and wakes the waiting thread.
   */
  public class ChallengeResultReceiver extends BroadcastReceiver {
    AuthenticationChallenge challenge;

    public ChallengeResultReceiver(AuthenticationChallenge challenge) {
      this.challenge = challenge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast with "pick_certificate" starts the system chooser again and does not release
      // the waiter.
      if (intent.getBooleanExtra("pick_certificate", false)) {
        chooseKeyAlias(challenge);
      } else {
        // Update any attached data received from the dialog
        if (mDialogFrag != null && !(mDialogFrag instanceof AuthenticationCertificateDialog)) {
          mResults = mDialogFrag.getAttachedData();
        }

        signalWaiter();
      }
    }
  }
}
