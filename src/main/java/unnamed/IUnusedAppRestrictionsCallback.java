package unnamed;

import android.os.IInterface;

public interface IUnusedAppRestrictionsCallback extends IInterface {
    /**
     * The '$' characters are replaced by '.' once, when the interface is initialised, giving the
     * dotted descriptor string.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
