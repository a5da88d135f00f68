/*
 * Status callback that removes its pending result from the store's pendingResults map on any
 * status, so the store no longer holds results that have reported back.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class PendingResultRemover implements StatusCallback {

    public final UserStore holder;
    public final BasePendingResult pendingResult;

    public PendingResultRemover(UserStore store, BasePendingResult result) {
    	holder = store;
        pendingResult = result;
    }

	@Override
	public final void onStatus(Status status) {
		((Map) holder.pendingResults).remove(pendingResult);
	}

}
