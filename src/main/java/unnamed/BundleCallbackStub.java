/*
 * Binder endpoint that unpacks incoming transactions and hands their payload to a callback read
 * from the same parcel. Transaction 2 carries a callback binder and an optional Bundle, and
 * transaction 3 adds a string key between them. A descriptor query returns BundleListener's
 * descriptor, and any other code goes to the Binder default.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleCallbackStub
        extends Binder
        implements BundleListener {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = BundleListener.descriptor;
        Bundle bundle = null;
        // Codes in the Binder user-call range must carry the interface token, so enforceInterface
        // rejects parcels written for another descriptor before any field is read.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(descriptor);
        }
        // Interface descriptor query
        if (code == 0x5F4E5446) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 2) {
            BundleStub callback = ServiceBinder.asCallback(data.readStrongBinder());
            // A nonzero int comes before a Bundle that is present; zero means the callback
            // receives null.
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            callback.deliver(bundle);
            reply.writeNoException();
            return true;
        }
        if (code == 3) {
            BundleStub callback = ServiceBinder.asCallback(data.readStrongBinder());
            String key = data.readString();
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            callback.deliverWithKey(key, bundle);
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
