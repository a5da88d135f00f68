/*
 * Exposes a settable IBinder through BinderInterface, returning the field as is.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderInterface {
    public IBinder binder;


    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
