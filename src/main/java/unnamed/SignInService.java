/*
 * Binder interface with two remote calls, a version number and a wrapped response, each of which
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInService extends IInterface
{

    public abstract int getVersion()
        throws RemoteException;

    public abstract WrappedObject getResponse()
        throws RemoteException;
}
