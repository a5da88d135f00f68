package unnamed;

import com.esri.arcgisruntime.internal.io.handler.request.ResponseCallback;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;

import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.ClassicHttpResponse;

/**
 * Keeps the response of a fetch in the first slot of the given array.
 */
public final class ResponseSlotHandler implements ResponseCallback {

    /**
     * Shared with the caller, who reads the fetched response from slot[0] once the fetch is done.
     */
    public final ClassicHttpResponse[] slot;

    public ResponseSlotHandler(ClassicHttpResponse[] slot) {
        this.slot = slot;
    }

    @Override
    public void onResponse(CloseableHttpResponse response) {
        // Each response overwrites whatever slot[0] held before.
        ServiceAuthHelper.storeResponse(slot, response);
    }
}
