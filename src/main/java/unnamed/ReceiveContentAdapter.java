/*
 * Connects the platform content listener to a ContentCallback, which must be a ContentReceiver.
 * The incoming ContentInfo is wrapped, passed on, and the result is turned back into a
 * ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ReceiveContentAdapter implements OnReceiveContentListener {
    public final ContentCallback callback;

    public ReceiveContentAdapter(ContentCallback receiver) {
        this.callback = receiver;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo payload) {
        ContentPayload contentPayload = new ContentPayload(new ContentInfoWrapper(payload));
        ContentPayload result = ((ContentReceiver) callback).onReceive(view, contentPayload);
        // A null result means all content was taken. Getting back the same wrapper returns the
        // original ContentInfo unchanged; any other result has its own ContentInfo unwrapped.
        if (result == null) {
            return null;
        }
        if (result == contentPayload) {
            return payload;
        }
        ContentInfo contentInfo = result.wrapper.getContentInfo();
        Objects.requireNonNull(contentInfo);
        return contentInfo;
    }
}
