/*
 * Builds a ConnectedApiClient from the context, looper, repository and both host callbacks. The
 * options object must be a ClientOptions, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory2 extends BitmapLoader {
    @Override // unnamed.BitmapLoader
    public final ApiClient buildClient(Context context, Looper looper, KonfigRepository konfigRepository, Object obj, RecyclerHost recyclerHost, RecyclerHost recyclerHost2) {
        ClientOptions options = (ClientOptions) obj;
        return new ConnectedApiClient(context, looper, konfigRepository, recyclerHost, recyclerHost2);
    }
}
