/*
 * Sends a Google sign-in request over a binder. doExecute takes the remote proxy and the
 * GoogleSignInOptions from the SignInApiClient, writes a SignInCallbackStub that wraps this call
 * into a parcel together with the options, and transacts that parcel with code 102. The result is
 * the Status itself, which convertResult passes through unchanged.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class SignInResultCallback extends SignInApiCall {

    public SignInResultCallback(ApiConnection apiConnection) {
        super(apiConnection);
    }

    @Override
    public final ApiResult convertResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(ApiClient apiClient) {
        SignInApiClient signInApiClient = (SignInApiClient) apiClient;
        BinderProxy proxy = (BinderProxy) signInApiClient.p();
        SignInCallbackStub callbackStub = new SignInCallbackStub(this);
        GoogleSignInOptions googleSignInOptions = signInApiClient.signInOptions;
        Parcel parcel = proxy.obtainParcel();
        int parcelableFlag = ParcelHelper.marker;
        // Parcels are read back in write order, so the callback binder has to come before the
        // options.
        parcel.writeStrongBinder(callbackStub);
        ParcelHelper.writeParcelable(parcel, googleSignInOptions);
        proxy.transact(parcel, 102);
    }
}
