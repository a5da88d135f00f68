/*
 * Final subclass that adds nothing; its constructor hands binder, client name and api to
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceClient extends BinderProxy {
  public BinderServiceClient(final IBinder binder, final String clientName, final int api) {
    super(binder, clientName, api);
  }
}
