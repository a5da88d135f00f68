/*
 * Downloads a remote resource to a local file path, either on a background thread or on the
 * caller's thread, and reports progress to an optional listener. downloadToFile writes into a
 * temporary file, first through a series of range requests. If that returns -1, it writes through
 * one streaming request instead. It then moves or copies the temporary file to the destination and
 * deletes it. mDownloadSize is shared by both paths: range responses and the stream's response
 * callback set it, and notifyProgress passes it as the total next to the running byte count.
 */
package com.esri.arcgisruntime.internal.io.util;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutors;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.internal.io.handler.request.PartialResponse;
import com.esri.arcgisruntime.internal.io.handler.request.RangeRequest;
import com.esri.arcgisruntime.internal.io.handler.request.ServiceAuthHelper;
import com.esri.arcgisruntime.internal.io.handler.request.StreamRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.FileIoUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.hc.core5.http.ClassicHttpResponse;

public final class FileDownloader {

  private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
  private static final int EOF = -1;

  private final CoreRequest mCoreRequest;
  private ProgressListener mProgressListener;
  private String mRequestUrl;
  private Map<String, String> mRequestParameters;
  private String mFilePath;
  private String mFileName;
  private RemoteResource mRemoteResource;
  /**
   * Total passed to the listener; it keeps the long default of 0 until a range response or the
   * stream's response headers set it, and being volatile a write made on one thread is visible to
   * readers on another.
   */
  private volatile long mDownloadSize;

  public FileDownloader(
      CoreRequest coreRequest,
      RemoteResource remoteResource,
      String requestUrl,
      Map<String, String> requestParameters,
      String filePath) {
    mCoreRequest = coreRequest;
    mRequestUrl = requestUrl;
    mRequestParameters = requestParameters;
    mFilePath = filePath;
    mRemoteResource = remoteResource;
  }

  /**
   * Called after each buffer or chunk is written, with the running count of bytes written and the
   * current value of mDownloadSize.
   */
  public interface ProgressListener {
    void onProgress(long downloadedBytes, long totalBytes);
  }

  /**
   * Fallback path: one StreamRequest whose response callback records the size, then a copy loop
   * into tempFile; for instance reads of 4096, 4096 and 1808 bytes report progress at 4096, 8192
   * and 10000 and return 10000.
   */
  private long downloadViaStream(File tempFile) throws IOException, InterruptedException {
    final StreamRequest streamRequest = new StreamRequest(
        mCoreRequest,
        mRemoteResource,
        mRequestUrl,
        mRequestParameters,
        false,
        response -> updateDownloadSize(this, response));

    try (FileOutputStream outputStream = FileIoUtil.openOutputStream(tempFile);
        InputStream inputStream = streamRequest.fetchResult()) {

      // Checked once after the stream opens and again before every write, so interruption is
      // noticed before the first byte and between buffers.
      ArgumentChecks.checkNotInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");

      final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
      long downloadedBytes = 0;
      int readBytes;
      while ((readBytes = inputStream.read(buffer)) != EOF) {
        ArgumentChecks.checkNotInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");
        outputStream.write(buffer, 0, readBytes);
        downloadedBytes += readBytes;
        notifyProgress(downloadedBytes);
      }

      return downloadedBytes;
    }
  }

  /**
   * Preferred path: fetches the resource range by range, starting at byte 0 and continuing from
   * each response's next start byte until one reports no more data. Returns the bytes written, or
   * -1 when a response is invalid or an IOException occurs, which makes downloadToFile fall back
   * to streaming; InterruptedException is not caught and ends the whole download.
   */
  private long downloadInChunks(File tempFile) throws InterruptedException {
    try (FileOutputStream outputStream = FileIoUtil.openOutputStream(tempFile)) {

      long downloadedBytes = 0L;
      long start = 0L;
      boolean hasMore = true;

      while (hasMore) {
        ArgumentChecks.checkNotInterrupted(Thread.currentThread(), "Thread has been interrupted during file download.");

        final RangeRequest rangeRequest = new RangeRequest(
            mCoreRequest,
            mRemoteResource,
            mRequestUrl,
            mRequestParameters,
            false,
            start);

        final PartialResponse result = rangeRequest.fetchResult();
        hasMore = result.hasMore();
        start = result.getNextStartByte();
        if (result.isResponseValid()) {
          mDownloadSize = result.getTotalBytes();
          downloadedBytes += result.getContentLength();
          outputStream.write(result.getData());
          notifyProgress(downloadedBytes);
        }
        else {
          // an invalid response flags the chunked download as failed
          return -1L;
        }
      }

      return downloadedBytes;
    }
    catch (IOException e) {
      // something going wrong here so just fall back on the streaming option.
      return -1L;
    }
  }

  /**
   * Runs downloadToFile through executeDownload on the shared background executor and returns the
   * task as the future; the interruption checks in both download loops are what let a running
   * download stop between reads.
   */
  public ListenableFuture<?> startDownload() {
    CancellableTask<Void> task = new CancellableTask<>(new Callable<Void>() {
      @Override public Void call() throws IOException, InterruptedException
      {
        FileDownloader.executeDownload(FileDownloader.this);
        return null;
      }
    });

    BackgroundExecutors.getExecutor().execute(task);

    return task;
  }


  /**
   * Synchronously executes a download, blocking the calling thread until it completes.
   */
  public static Long executeDownload(FileDownloader fileDownloader) throws IOException, InterruptedException {
    return fileDownloader.downloadToFile();
  }

  /**
   * The temp file takes the destination's name as prefix and the default suffix;
   * File.createTempFile rejects a prefix shorter than three characters, so a destination named "a"
   * fails here with IllegalArgumentException.
   */
  private Long downloadToFile() throws IOException, InterruptedException {
    File destinationFile = new File(mFilePath);

    mFileName = destinationFile.getName();
    File tempFile = File.createTempFile(mFileName, null, new File(FileIoUtil.getTempDir()));

    try {
      // Range requests are tried first to download the resource in chunks; if they fail,
      // fall back to a single streaming request.
      long downloadedBytes = downloadInChunks(tempFile);
      // Only a negative result means the chunked path failed; a zero-byte chunked result is kept.
      if (downloadedBytes < 0) {
        downloadedBytes = downloadViaStream(tempFile);
      }

      // renameTo can fail, for example across file systems, so the bytes are copied instead; the
      // finally block then removes the temp file in every case.
      if (!tempFile.renameTo(destinationFile)) {
        FileIoUtil.copyFile(tempFile, destinationFile);
      }

      return downloadedBytes;
    }
    finally {
      //noinspection ResultOfMethodCallIgnored
      tempFile.delete();
    }
  }

  /**
   * Set this before startDownload; notifyProgress reports nothing while the listener is null.
   */
  public void setProgressListener(ProgressListener progressListener) {
    mProgressListener = progressListener;
  }

  /**
   * Static entry used as the StreamRequest response callback; it stores the size ServiceAuthHelper
   * reads from the response in this downloader's mDownloadSize.
   */
  public static void updateDownloadSize(
      FileDownloader fileDownloader,
      ClassicHttpResponse responseHeaders) {
    fileDownloader.applyDownloadSize(responseHeaders);
  }

  private void applyDownloadSize(ClassicHttpResponse responseHeaders) {
    mDownloadSize = ServiceAuthHelper.getResponseSize(responseHeaders);
  }

  private void notifyProgress(long downloadedBytes) {
    if (mProgressListener != null) {
      mProgressListener.onProgress(downloadedBytes, mDownloadSize);
    }
  }
}
