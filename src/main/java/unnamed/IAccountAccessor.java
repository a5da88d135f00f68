/*
 * Callback with one method, which receives a Play services ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface IAccountAccessor {
    void onConnectionResult(ConnectionResult result);
}
