/*
 * Serves three roles through one value field, chosen by the constructor used. It can be an APDU
 * response whose last two bytes form a status word, a FIDO call that sends credential request
 * options to a remote service in a Parcel, or a WebView message listener that unpacks posted
 * messages and hands them to a passkey listener. Each method casts value to the type its role
 * needs, so a method works only on an instance built for that role.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.webkit.WebView;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.microsoft.identity.common.internal.providers.oauth2.PasskeyWebListener;

import java.lang.reflect.InvocationHandler;
import java.util.Arrays;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface, ClientCall {
    public final Object value;

    public WebMessageListenerAdapter(byte[] bytes) {
        // At least two bytes are required because getStatusWord reads the last two.
        if (bytes.length < 2) {
            ArgumentChecks.fail("Invalid APDU response data");
            throw null;
        }
        // A copy is kept so later changes to the caller's array do not alter the status word.
        this.value = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public void accept(Object client, Object callback) {
        FidoServiceClient serviceClient = (FidoServiceClient) client;
        ResultCallback resultCallback = (ResultCallback) callback;
        PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) this.value;
        // The binder wraps the result callback and travels in the parcel to the service.
        CallbackBinder callbackBinder = new CallbackBinder(resultCallback);
        FidoServiceProxy serviceProxy = (FidoServiceProxy) serviceClient.p();
        // Writes in order the service's interface token, the callback binder, the int 1 and the
        // options' own fields, then sends transaction 2; the receiving side reads in the same
        // order.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(serviceProxy.descriptor);
        int i = ParcelHelper.code;
        parcel.writeStrongBinder(callbackBinder);
        parcel.writeInt(1);
        publicKeyCredentialRequestOptions.writeToParcel(parcel, 0);
        serviceProxy.transact(parcel, 2);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageData messageData;

        // Casts the boundary handler to the typed message interface before ports and payload are
        // read.
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) Interpolator2.castTo(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = message.getPorts();
        SearchQueryListener[] messagePorts = new SearchQueryListener[ports.length];
        // Each port handler becomes a SearchQueryListener of kind 11 that holds the cast port
        // interface.
        for (int i = 0; i < ports.length; i++) {
            Object shared = SearchQueryListener.shared;
            InvocationHandler portHandler = ports[i];
            SearchQueryListener messagePort = new SearchQueryListener(11);
            messagePort.boundaryPort = (WebMessagePortBoundaryInterface) Interpolator2.castTo(WebMessagePortBoundaryInterface.class, portHandler);
            messagePorts[i] = messagePort;
        }
        // With array-buffer support the payload type decides: 0 builds string data, 1 array-buffer
        // data, and any other type gives null, so the message is dropped; without support
        // message.getData() is used.
        if (WebFeatureSet.arrayBufferFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) Interpolator2.castTo(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            if (type == 0) {
                messageData = new WebMessageData(payload.getAsString());
            } else if (type != 1) {
                messageData = null;
            } else {
                messageData = new WebMessageData(payload.getAsArrayBuffer());
            }
        } else {
            messageData = new WebMessageData(message.getData());
        }
        if (messageData != null) {
            // getOrCreatePeer receives a factory for a ReplyProxy wrapping the boundary reply
            // object, and the listener gets that ReplyProxy to answer the page.
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) Interpolator2.castTo(JsReplyProxyBoundaryInterface.class, replyHandler);
            ((PasskeyWebListener) this.value).onPostMessage(view, messageData, uri, isMainFrame, (ReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(() -> new ReplyProxy(jsReplyProxyBoundaryInterface)));
        }
    }

    public WebMessageListenerAdapter(Object value) {
        this.value = value;
    }

    /**
     * Only the options are kept, so value holds the request that accept sends.
     */
    public WebMessageListenerAdapter(Fido2CredentialClient fido2CredentialClient, PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions) {
        this.value = publicKeyCredentialRequestOptions;
    }

    public short getStatusWord() {
        Object obj = this.value;
        // Combines the last two bytes big-endian, e.g. ending bytes 0x12 0x34 give 0x1234; masking
        // each with 255 stops sign extension, and results of 0x8000 or more come out negative as a
        // short.
        return (short) (((((byte[]) obj)[((byte[]) obj).length - 1] & 255) << 0) | ((((byte[]) obj)[((byte[]) obj).length - 2] & 255) << 8));
    }
}
