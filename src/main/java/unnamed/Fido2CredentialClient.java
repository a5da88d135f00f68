/*
 * Creates a client bound to the FIDO2 API descriptor. The descriptor is built once at class load
 * from the name "Fido.FIDO2_API", fresh options and a NoOpHandler. The constructor hands every
 * argument to ClientBase unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

public final class Fido2CredentialClient extends ClientBase {

    public static final GisLayerQuery API;

    static {
        NoOpHandler handler = new NoOpHandler();
        API = new GisLayerQuery("Fido.FIDO2_API", new ApiOptions(), handler);
    }

    public Fido2CredentialClient(Context context, HiddenActivity activity, GisLayerQuery api, Defaults2 defaults, ClientOptions options) {
        super(context, activity, api, defaults, options);
    }
}
