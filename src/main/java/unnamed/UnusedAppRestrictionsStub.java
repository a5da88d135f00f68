/*
 * Binder stub that serves the IUnusedAppRestrictionsService interface for an
 * UnusedAppRestrictionsBackportService. The constructor registers this object under the interface
 * descriptor, so a caller in the same process gets it back from queryLocalInterface without a
 * proxy. onTransact checks the interface token, answers the descriptor query, and for code 1 reads
 * a callback binder and then calls the service.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsStub extends Binder implements IUnusedAppRestrictionsService {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService service) {
        this.service = service;
        this.attachInterface(this, IUnusedAppRestrictionsService.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        IUnusedAppRestrictionsCallback unusedAppRestrictionsCallbackProxy;
        String DESCRIPTOR = IUnusedAppRestrictionsService.DESCRIPTOR;
        // Codes from 1 to 16777215 carry the interface token first; enforceInterface checks it
        // before any payload is read.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(DESCRIPTOR);
        }
        if (i == 1598968902) {
            parcel2.writeString(DESCRIPTOR);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder == null) {
                unusedAppRestrictionsCallbackProxy = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(IUnusedAppRestrictionsCallback.DESCRIPTOR);
                // A callback from this process is used as is; a remote one is wrapped in a proxy
                // that holds its binder.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IUnusedAppRestrictionsCallback)) {
                    UnusedAppRestrictionsCallbackProxy unusedAppRestrictionsCallbackProxy2 = new UnusedAppRestrictionsCallbackProxy();
                    unusedAppRestrictionsCallbackProxy2.binder = readStrongBinder;
                    unusedAppRestrictionsCallbackProxy = unusedAppRestrictionsCallbackProxy2;
                } else {
                    unusedAppRestrictionsCallbackProxy = (IUnusedAppRestrictionsCallback) queryLocalInterface;
                }
            }
            // A null callback binder ends the call with true and skips the service.
            if (unusedAppRestrictionsCallbackProxy == null) {
                return true;
            }
            this.service.a();
            return true;
        }
    }
}
