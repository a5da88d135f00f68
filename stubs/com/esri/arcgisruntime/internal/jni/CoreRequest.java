// Stand-in for the GIS SDK's internal.jni.CoreRequest: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Each method here is empty or returns null, false or 0, so responses and cancels never reach a
 * native request, unlike the SDK class, which passes them to the native core.
 */
public class CoreRequest {
    public CoreRequest() {
    }

    public void a() {
    }

    public static CoreRequest a(long value) {
        return null;
    }

    public void close() {
    }

    public void dispose() {
    }

    public static CoreRequest fromHandle(long value) {
        return null;
    }

    public String getApiKey() {
        return null;
    }

    public CoreArray getAttachments() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCachedEtag() {
        return null;
    }

    public String getContentType() {
        return null;
    }

    public HttpMethod getMethod() {
        return null;
    }

    public CoreDictionary getParameters() {
        return null;
    }

    public Object getRequestInfo() {
        return null;
    }

    public Object getRequestType() {
        return null;
    }

    public Object getToken() {
        return null;
    }

    public String getUri() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public boolean isCanceled() {
        return false;
    }

    public boolean isNotModifiedAllowed() {
        return false;
    }

    public static void nativeDestroy(Object value) {
    }

    public void onCancelRequest() {
    }

    public void release() {
    }

    public void removeCancelRequestListener() {
    }

    public void sendNotModified() {
    }

    public void sendResponse(byte[] arg, String text, int value, Throwable throwable) {
    }

    public void setCancelCallback(Runnable runnable) {
    }

    public void setCancelListener(Runnable runnable) {
    }

    public void setCancelRequestCallbackListener(CancelRequestCallbackListener cancelRequestCallbackListener) {
    }

    public void setCancelRequestListener(CancelRequestListener cancelRequestListener) {
    }

    public void setResponse(byte[] arg, String text, int value, Object value2) {
    }

    public long handle;
}
