/*
 * Client for a sign-in API registered under one fixed API object, plus a static helper that reads
 * a sign-in result from an Intent. The helper deserializes a status byte array and then a
 * credential byte array from the intent's extras. It throws StatusException for any missing or
 * failing part and returns the credential only when every check passes. Each instance gets its own
 * sessionId when constructed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;

/**
 * Client to use SignIn API.
 */
public final class SignInClient extends AuthClientBase {
  public static final GisLayerQuery API;
  public final String sessionId = RequestIds.generate();

  static {
    NoOpHandler noOpHandler = new NoOpHandler();
    ClientFactory3 clientFactory = new ClientFactory3();
    API = new GisLayerQuery("Auth.Api.Identity.SignIn.API", clientFactory, noOpHandler);
  }

  public SignInClient(Context context, IdentityClientOptions setting) {
    // The Context constructor passes null as the second argument, while the HiddenActivity
    // constructor passes the activity for both.
    super(context, null, SignInClient.API, setting, ApiClientSettings.DEFAULT);
  }

  public SignInClient(HiddenActivity hiddenActivity, IdentityClientOptions setting) {
    super(hiddenActivity, hiddenActivity, SignInClient.API, setting, ApiClientSettings.DEFAULT);
  }

  public static SignInCredential getSignInCredentialFromIntent(Intent intent) throws StatusException {
    Status status = Status.h;
    // A null intent fails with Status.h, the same status used when the credential is missing.
    if(intent == null) {
      throw new StatusException(status);
    }
    Parcelable.Creator<Status> statusCreator = Status.CREATOR;
    byte[] statusBytes = intent.getByteArrayExtra("status");
    Status resultStatus = (Status) (statusBytes == null ? null : AbstractFutureBase.deserialize(statusBytes, statusCreator));
    // A missing status extra, or one that deserializes to null, gives Status.j.
    if(resultStatus == null) {
      throw new StatusException(Status.j);
    }
    // A status whose b field is above zero is thrown as it is, so the caller sees the reported
    // status itself.
    if(resultStatus.b > 0) {
      throw new StatusException(resultStatus);
    }
    Parcelable.Creator<SignInCredential> credentialCreator = SignInCredential.CREATOR;
    byte[] credentialBytes = intent.getByteArrayExtra("sign_in_credential");
    SignInCredential signInCredential = credentialBytes == null ? null : ((SignInCredential)AbstractFutureBase.deserialize(credentialBytes, credentialCreator));
    // The status passed, but without a credential extra the result still fails with Status.h.
    if(signInCredential == null) {
      throw new StatusException(status);
    }
    return signInCredential;
  }
}
