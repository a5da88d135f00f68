/*
 * Builds the API client as a ServiceClient; extras must be a ClientOptions and both callback
 * arguments RecyclerHost instances, or the casts throw.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ClientBuilder {
   public ClientFactory() {
   }

   @Override
   public final ApiClient createClient(Context context, Looper looper, KonfigRepository clientSettings, Object extras, StatusCallback connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
      return new ServiceClient(context, looper, clientSettings, (ClientOptions)extras, (RecyclerHost)connectionCallbacks, (RecyclerHost)connectionFailedListener);
   }
}
