package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutors;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionTranslator;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.FileIoUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Loads the image bytes for a core request from a local path or an image converter on a background thread.
 */
public final class RequestImageLoader {
  private CoreRequest mCoreRequest;
  private ImageToByteConverter mImageToRawByteConverter;
  public RequestImageLoader(CoreRequest coreRequest, ImageToByteConverter converter) {
    mCoreRequest = coreRequest;
    mImageToRawByteConverter = converter;
  }
  /**
   * Obtain the raw bytes from the intended image.
   *
   * @return raw bytes of the image.
   */
  public byte[] loadBytes() throws IOException {
    // Paths starting with "raw" are converted by the converter, when one is set;
    // everything else is read from the path.
    if (mImageToRawByteConverter != null && mCoreRequest.getUri().startsWith("raw")) {
      return mImageToRawByteConverter.toRawBytes();
    } else {
      return FileIoUtil.readFileBytesFromPath(mCoreRequest.getUri());
    }
  }
  /**
   * Loads the image in the background and delivers it to the request.
   */
  public void execute() {
    CancellableTask<byte[]> task = new CancellableTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() {
        byte[] bytes = null;
        Throwable throwable = null;
        try {
          bytes = loadBytes();
        } catch (Exception e) {
          // Errors are not thrown here but translated and sent with a null byte array, so the core
          // request always gets a response.
          throwable = ExceptionTranslator.translate(e);
        }
        RequestHandler.sendResponse(mCoreRequest, bytes, throwable);
        return bytes;
      }
    });
    BackgroundExecutors.getExecutor().execute(task);
    // The cancel callback is set after submission, so a cancel that arrives before this line
    // cannot reach the task.
    mCoreRequest.setCancelCallback(() -> cancelTask(task));
  }
  private static void cancelTask(CancellableTask<?> task) {
    task.cancel(true);
  }
}
