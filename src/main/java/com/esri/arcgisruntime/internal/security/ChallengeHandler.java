/*
 * Answers authentication challenges on Android by choosing a response for each challenge type.
 * Self-signed, certificate and user-credential challenges go through dialogs shown by the
 * AuthChallengeHandler built from the activity. A certificate credential whose alias is already in
 * the Android KeyChain is applied without a dialog. OAuth challenges build a static login manager,
 * start DefaultOAuthIntentReceiver, and block the calling thread on a static latch until
 * deliverOAuthResult supplies a credential or an error. The manager, the latch and the Chrome
 * Custom Tabs settings are static, so every instance shares them, and each OAuth challenge
 * replaces the previous manager and latch.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.security.KeyChain;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthLoginManager;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.concurrent.CountDownLatch;

import unnamed.ExceptionThrower;
import unnamed.MessageFormatter;

/**
 * Implementation class of AuthenticationChallengeHandler for Android.
 */
public final class ChallengeHandler extends Object implements AuthenticationChallengeHandler {

  /**
   * Replaced on each OAuth challenge that finds a configuration, and read back through
   * getOAuthLoginManager.
   */
  private static OAuthLoginManager sOAuthLoginManager;
  private static boolean mChromeCustomTabsEnabled = true;
  /**
   * Stays null until setChromeCustomTabsToolbarColor is called.
   */
  private static Integer mChromeCustomTabsToolbarColor = null;
  /**
   * Created at the start of each OAuth challenge and set to null once that challenge's wait ends;
   * deliverOAuthResult fills it in.
   */
  private static OAuthResultLatch sOAuthCountDownLatch;

  private final AuthChallengeHandler mViewController;

  public ChallengeHandler(Activity activity) {
    mViewController = new AuthChallengeHandler(activity);
  }

  public static OAuthLoginManager getOAuthLoginManager() {
    return sOAuthLoginManager;
  }

  public static boolean isChromeCustomTabsEnabled() {
    return mChromeCustomTabsEnabled;
  }


  // Provides the OAuth result to the challenge waiting on the latch.
  public static void deliverOAuthResult(final OAuthTokenCredential credential, IOException error) {
    // With no challenge waiting, the result is dropped. Both fields are set before countDown, so
    // the thread in await sees them when it wakes.
    if (sOAuthCountDownLatch != null) {
      sOAuthCountDownLatch.setCredential(credential);
      sOAuthCountDownLatch.setAuthenticationError(error);
      sOAuthCountDownLatch.countDown();
    }
  }

  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {

    // Stays null when a dialog yields null or the type has no case, and null is then returned.
    AuthenticationChallengeResponse response = null;
    switch (challenge.getType()) {
      case SELF_SIGNED_CHALLENGE:
        SelfSignedResponse selfSignedResponse = (SelfSignedResponse)mViewController.requestCredential(challenge, R.layout.arcgisruntime_selfsigned_dialog);
        if (selfSignedResponse != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE, selfSignedResponse);
        }
        break;
      case CERTIFICATE_CHALLENGE:
        // Cleared only when the KeyChain supplies both a chain and a key, which skips the dialog.
        boolean showDialog = true;
        // First try to load the certificate for the credential's alias from the KeyChain.
        Credential credential = challenge.getRemoteResource().getCredential();
        if (credential instanceof CertificateCredential) {
          CertificateCredential certIdent = (CertificateCredential)credential;
          String alias = certIdent.getAlias();
          // Only an alias whose private key has not been loaded yet is looked up.
          if (alias != null && certIdent.getPrivateKey() == null) {
            Context appContext = this.mViewController.getContext().getApplicationContext();
            try {
              // Any exception from the KeyChain calls is swallowed, leaving showDialog true so the
              // dialog path runs instead.
              final X509Certificate[] certificateChain = KeyChain.getCertificateChain(appContext, alias);
              final PrivateKey privateKey = KeyChain.getPrivateKey(appContext, alias);
              if (certificateChain != null && privateKey != null) {
                // The key entry is stored with HttpClientManager, and the existing credential is
                // filled in and marked as in the key store. The response carries a new
                // CertificateCredential built from the same alias, key and chain.
                HttpClientManager.storePrivateKeyEntry(alias, privateKey, certificateChain);
                certIdent.getInternal().setCertificateChain(certificateChain);
                certIdent.getInternal().setPrivateKey(privateKey);
                certIdent.getInternal().setInKeyStore(true);
                showDialog = false;
                response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, new CertificateCredential(alias, privateKey, certificateChain));
              }
            } catch (Exception e) {
            }
          }
        }
        if (showDialog) {
          // The dialog result is passed on without a cast.
          Object certResponse = mViewController.requestCredential(challenge, R.layout.arcgisruntime_cert_dialog);
          if (certResponse != null) {
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, certResponse);
          }
        }
        break;
      case USER_CREDENTIAL_CHALLENGE:
        UserCredential userCredential = (UserCredential)mViewController.requestCredential(challenge, R.layout.arcgisruntime_cred_dialog);
        if (userCredential != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, userCredential);
        }
        break;
      case OAUTH_CREDENTIAL_CHALLENGE:
        // The latch is created before the activity starts, so a result delivered through
        // deliverOAuthResult reaches this challenge.
        sOAuthCountDownLatch = new OAuthResultLatch(1);

        String serviceRoot;
        // A federated resource is looked up by its owning system's URL, and any other resource by
        // its own URI. The resulting root is the key for the configuration lookup.
        if (challenge.isRemoteResourceFederated()) {
          serviceRoot = ServiceAuthHelper.buildServerContextUrl(challenge.getRemoteResourceOwningSystemUrl());
        } else {
          serviceRoot = ServiceAuthHelper.buildServerContextUrl(challenge.getRemoteResource().getUri());
        }
        OAuthConfiguration oAuthConfiguration = null;
        try {
          // A malformed URL leaves the configuration null and leads to the missing-configuration
          // branch.
          oAuthConfiguration = AuthenticationManager.getOAuthConfiguration(serviceRoot);
        } catch (MalformedURLException e) {
        }

        if (oAuthConfiguration != null) {
          sOAuthLoginManager = new OAuthLoginManager(serviceRoot, oAuthConfiguration.getClientId(), oAuthConfiguration.getRedirectUri(), oAuthConfiguration.getExpiration());
          sOAuthLoginManager.setCulture(oAuthConfiguration.getCulture());
          // PKCE parameters are added only when the challenge reports support for them.
          if (challenge.isPKCESupported()) {
            sOAuthLoginManager.setupPKCEParameters();
          }
          // fire intent for custom authorize activity
          Intent intent = new Intent(mViewController.getContext(), DefaultOAuthIntentReceiver.class);
          intent.putExtra("redirectUri", oAuthConfiguration.getRedirectUri());

          // Start a new activity, then wait for the activity to complete.
          mViewController.getContext().startActivity(intent);

          try {
            // Blocks until deliverOAuthResult counts down. An interruption is ignored, and
            // whatever credential or error is present is then read, which may be neither.
            sOAuthCountDownLatch.await();
          } catch (InterruptedException ignored) {
          }

          OAuthTokenCredential oAuthTokenCredential = sOAuthCountDownLatch.getCredential();
          IOException authError = sOAuthCountDownLatch.getAuthenticationError();
          // A credential wins over an error. If both are null, the response stays null.
          if (oAuthTokenCredential != null) {
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, oAuthTokenCredential);
          } else if (authError != null) {
            // to bubble up exception to app
            response = new AuthenticationChallengeResponse(authError);
          }
          // Cleared so that later calls to deliverOAuthResult are dropped instead of touching a
          // finished latch.
          sOAuthCountDownLatch = null;
        } else {
          // Reached when no configuration was registered for serviceRoot. The method returns null
          // here if raise returns.
          ExceptionThrower.raise(MessageFormatter.concat("Missing OAuthConfiguration for host name ", serviceRoot,
              ". Unable to authenticate, make sure an OAuthConfiguration was added via " +
              "AuthenticationManager for the specified host name."));
          return null;
        }
        break;
      default:
        break;
    }

    return response;
  }

  /**
   * Sets whether Chrome Custom Tabs are used for OAuth 2.0 authentication.
   *
   * @param enabled the flow control bit which determines whether to use Chrome Custom Tabs.
   */
  public static void setChromeCustomTabsEnabled(boolean enabled) {
    mChromeCustomTabsEnabled = enabled;
  }

  public static void setChromeCustomTabsToolbarColor(Integer color) {
    mChromeCustomTabsToolbarColor = color;
  }

  public static Integer getChromeCustomTabsToolbarColor() {
    return mChromeCustomTabsToolbarColor;
  }
  /**
   * Carries the OAuth outcome from deliverOAuthResult to the thread waiting in handleChallenge.
   * Its count is 1, so one countDown releases that thread.
   */
  public static final class OAuthResultLatch extends CountDownLatch {
    private OAuthTokenCredential mCredential;
    private IOException mAuthenticationError; // allow bubbling up the exception

    public OAuthResultLatch(int count) {
      super(count);
    }

    public void setCredential(final OAuthTokenCredential credential) {
      mCredential = credential;
    }

    public OAuthTokenCredential getCredential() {
      return mCredential;
    }

    public IOException getAuthenticationError() {
      return mAuthenticationError;
    }

    public void setAuthenticationError(IOException e) {
      mAuthenticationError = e;
    }
  }
}
