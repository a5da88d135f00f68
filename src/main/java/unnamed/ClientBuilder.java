/*
 * Builds a ClientImpl from the given context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends BitmapLoader {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings2 clientSettings2, Object object, RecyclerHost connectionCallbacks, RecyclerHost onConnectionFailedListener) {
        // Options arrive untyped; a non-null object of another type throws ClassCastException
        // here.
        ClientOptions clientOptions = (ClientOptions) object;
        return new ClientImpl(context, looper, clientSettings2, clientOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
