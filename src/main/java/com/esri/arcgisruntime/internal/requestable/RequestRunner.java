/*
 * Runs native core requests on the Java side. execute and executeAsync each wrap the request in a
 * RequestTask, which turns its parameters into a map and picks a handler by request type and HTTP
 * method: a file download for file requests, otherwise a raw-body, single-attachment multipart or
 * parameter request. When the resulting future finishes, its value or translated exception goes
 * back to the core request through RequestHelper.sendResponse. While it runs, each task sits in a
 * shared pending list, and the core request's cancel listener cancels its future.
 */
package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ExceptionTranslator;
import com.esri.arcgisruntime.internal.io.handler.request.AttachmentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.io.handler.request.ByteArrayRequest;
import com.esri.arcgisruntime.internal.io.handler.request.ParamsRequest2;
import com.esri.arcgisruntime.internal.io.util.FileDownloader;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.jni.HttpMethod;
import com.esri.arcgisruntime.internal.jni.RequestType;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.io.RemoteResource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RequestRunner {

    /**
     * Tasks whose futures have not finished yet; guarded by synchronizing on the list itself.
     */
    private final List<RequestTask> mPendingRequests = new ArrayList<>();

    /**
     * Same as executeAsync except that handlers are told setAsync(false); the file-request path
     * does not read the flag.
     */
    public void execute(CoreRequest coreRequest, RemoteResource remoteResource) {
        ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
        ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

        RequestTask processor = new RequestTask(coreRequest, remoteResource);
        processor.process(false /* sync */);
    }

    public void executeAsync(CoreRequest coreRequest, RemoteResource remoteResource) {
        ArgumentChecks.checkNotNull(coreRequest, "coreRequest");
        ArgumentChecks.checkNotNull(remoteResource, "remoteResource");

        RequestTask processor = new RequestTask(coreRequest, remoteResource);
        processor.process(true /* async */);
    }

    public final class RequestTask {
        private final CoreRequest mCoreRequest;
        private final RemoteResource mRemoteResource;
        /**
         * Set only when the task handles a file request, in downloadFile.
         */
        private FileDownloader mFileDownloadHelper = null;

        public RequestTask(CoreRequest coreRequest, RemoteResource remoteResource) {
            mCoreRequest = coreRequest;
            mRemoteResource = remoteResource;
        }

        public void process(boolean async) {
            // convert parameters to map
            CoreDictionary params = mCoreRequest.getParameters();
            Map<String, String> paramsMap = JniValueConverter.toMap(params);
            // The native dictionary is released once its entries have been copied into paramsMap,
            // and only the map is used after this point.
            if (params != null) {
                params.dispose();
            }

            ListenableFuture<?> requestFuture = null;
            try {
                if (mCoreRequest.getRequestType() == RequestType.FILEREQUEST) {
                    requestFuture = downloadFile((CoreFileRequest) mCoreRequest, paramsMap);
                    // Returning here still runs the finally block, so the download future is
                    // tracked like any other request.
                    return;
                }

                BaseRequest requestHandler;
                CoreArray attachments = null;

                switch (mCoreRequest.getMethod()) {
                case RAWPOST:
                    // The string body is sent as UTF-8 bytes with the request's own content type.
                    requestHandler = new ByteArrayRequest(mCoreRequest,
                            mRemoteResource,
                            mCoreRequest.getUrl(),
                            mCoreRequest.getBody().getBytes(StandardCharsets.UTF_8),
                            mCoreRequest.getContentType());
                    requestHandler.setAsync(async);
                    requestFuture = sendHandlerRequest(requestHandler, mCoreRequest);
                    break;
                case MULTIPARTPOST:
                    attachments = mCoreRequest.getAttachments();
                    try {
                        // A missing or empty attachment array throws here and ends in the catch
                        // below, which reports the failure to the core request.
                        if (attachments == null || attachments.size() <= 0) {
                            throw new UnsupportedOperationException("A MULTIPARTPOST request must have an attachment");
                        }

                        // only the first attachment is sent
                        CoreRequestAttachment attachment = attachments.getElement(0).toRequestAttachment();
                        requestHandler = new AttachmentRequest(mCoreRequest,
                                mRemoteResource,
                                mCoreRequest.getUrl(),
                                paramsMap,
                                attachment);
                        requestHandler.setAsync(async);
                        requestFuture = sendHandlerRequest(requestHandler, mCoreRequest);
                        break;
                    } finally {
                        if (attachments != null) {
                            attachments.dispose();
                        }
                    }
                default:
                    // Every remaining method goes through ParamsRequest2; isPost is true only for
                    // POST, so other methods such as GET use the non-POST form.
                    boolean isPost = mCoreRequest.getMethod() == HttpMethod.POST;
                    requestHandler = new ParamsRequest2(mCoreRequest,
                            mRemoteResource,
                            mCoreRequest.getUrl(),
                            paramsMap,
                            isPost);
                    requestHandler.setAsync(async);
                    requestFuture = sendHandlerRequest(requestHandler, mCoreRequest);
                    break;
                }

            } catch (Exception e) {
                // Failures while building or submitting the request are reported at once with
                // status -1 and no body, unlike the 0 that toStatusCode gives for unrecognised
                // errors; if no future was created, nothing is tracked.
                mCoreRequest.setResponse(null, "", -1, e);
            } finally {
                // track the task so it can be cancelled through the core request
                if (requestFuture != null) {
                    track(requestFuture);
                }
            }
        }

        /**
         * Keeps this task in the runner's pending list until the future finishes and lets
         * cancelling the core request cancel the future with interruption.
         */
        private void track(ListenableFuture<?> future) {
            synchronized (mPendingRequests) {
                mPendingRequests.add(this);
            }

            future.addDoneListener(this::untrack);
            mCoreRequest.setCancelListener(() -> cancelFuture(future));
        }

        private ListenableFuture<?> downloadFile(CoreFileRequest coreFileRequest, Map<String, String> paramsMap) {

            mFileDownloadHelper = new FileDownloader(mCoreRequest, mRemoteResource, mCoreRequest.getUrl(), paramsMap,
                coreFileRequest.getFilePath());

            // Download progress is copied to the core file request, with the total size set before
            // the bytes received so far.
            mFileDownloadHelper.setProgressListener((soFar, total) -> updateProgress(coreFileRequest, soFar, total));

            ListenableFuture<?> future = mFileDownloadHelper.startDownload();
            // The done listener reports completion through the same sendResponse path used by the
            // other request kinds.
            future.addDoneListener(() -> finishFileRequest(future, coreFileRequest));

            return future;
        }

        private static void updateProgress(CoreFileRequest coreFileRequest, long soFar, long total) {
            coreFileRequest.setTotalSize(total);
            coreFileRequest.setProgress(soFar);
        }

        private static void finishFileRequest(ListenableFuture<?> future, CoreFileRequest coreRequest) {
            Throwable error;
            try {
                // get either returns or throws the download's failure, which is translated into
                // the error reported back.
                future.get();
                error = null;
            } catch (Exception e) {
                error = ExceptionTranslator.translate(e);
            }
            // The downloaded data goes to the request's file path, so no bytes are sent back, only
            // the status: 200 on success.
            RequestHelper.sendResponse(coreRequest, null, error);
        }

        private ListenableFuture<?> sendHandlerRequest(BaseRequest<byte[]> handler, CoreRequest coreRequest) {
            // Delivers the handler's result to the core request when the future completes, whether
            // it succeeds, fails or is cancelled; if the core request itself was cancelled,
            // sendResponse sends nothing.
            ListenableFuture<byte[]> future = handler.submitAsync();
            future.addDoneListener(() -> finishRequest(future, coreRequest));
            return future;
        }

        private static void finishRequest(ListenableFuture<byte[]> future, CoreRequest coreRequest) {
            byte[] bytes = null;
            Throwable error;
            try {
                // A successful future yields the response bytes with status 200; any exception
                // from get leaves bytes null, though sendResponse may take the body from the
                // error.
                bytes = future.get();
                error = null;
            } catch (Exception e) {
                error = ExceptionTranslator.translate(e);
            }
            RequestHelper.sendResponse(coreRequest, bytes, error);
        }

        private void untrack() {
            synchronized (mPendingRequests) {
                mPendingRequests.remove(this);
            }
        }

        private static void cancelFuture(ListenableFuture<?> future) {
            future.cancel(true);
        }
    }
}
