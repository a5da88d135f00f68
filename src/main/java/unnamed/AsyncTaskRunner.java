/*
 * Runs a file download off the UI thread for a process-node fragment and reports back to it.
 * doInBackground copies the URL into the download file in 8 KiB chunks and returns TRUE or FALSE,
 * deleting a partial file on failure or cancellation. onProgressUpdate moves the progress dialog
 * held in the app's contextRef. onPostExecute and onCancelled both clear the download state
 * through finish; after that, onPostExecute either marks and opens the node or reports the
 * failure. Other kinds do nothing and return null.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import ch.zenvovan.model.ProzessKnoten;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Background task, by kind. Kind 1: ProcessNodeFragment downloads the document of the chosen process node
 * (params: download URL, file name, node row id) into the download folder, marks the node downloaded and
 * opens the file; a failed download is reported (DelayedRunnable2 kind 18).
 */
public final class AsyncTaskRunner extends AsyncTask<Object, Integer, Object> {
    public final int kind;
    public final Object fragment;

    public AsyncTaskRunner(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        switch (kind) {
            case 1: {
                ProcessNodeFragment nodeFragment = (ProcessNodeFragment) fragment;
                String url = (String) params[0];
                String fileName = (String) params[1];
                File target = AppResources.getDownloadFile(nodeFragment.requireContext(), fileName);
                File parent = target.getParentFile();
                // If creating the folder fails, the FileOutputStream below throws and the catch
                // returns FALSE.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    // Connecting and each single read are limited to 10 seconds; a longer stall
                    // throws into the catch.
                    connection.setReadTimeout(10000);
                    // This is -1 when the server sends no length, and then no progress is
                    // published.
                    int length = connection.getContentLength();
                    try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                         OutputStream output = new FileOutputStream(target)) {
                        byte[] data = new byte[8192];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            // Cancellation is only noticed between chunks, after a read returns;
                            // the partial file is deleted below.
                            if (isCancelled()) {
                                break;
                            }
                            output.write(data, 0, count);
                            total += count;
                            if (length > 0) {
                                // Example: 4096 of 16384 bytes gives 4096 * 100 / 16384 = 25.
                                // Because total is a long, the multiplication does not overflow on
                                // large files.
                                publishProgress((int) (total * 100 / length));
                            }
                        }
                    }
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
                    // FALSE returned here only removes the file.
                    if (isCancelled()) {
                        target.delete();
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    target.delete();
                    return Boolean.FALSE;
                }
            }
            default:
                return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (kind == 1) {
            // Skipped when no dialog reference is held or the reference has been cleared.
            ProgressDialog dialog = ((ProcessNodeFragment) fragment).app.contextRef == null ? null
                    : (ProgressDialog) ((ProcessNodeFragment) fragment).app.contextRef.get();
            if (dialog != null && values.length > 0) {
                dialog.setProgress(values[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 1: {
                ProcessNodeFragment nodeFragment = (ProcessNodeFragment) fragment;
                // finish runs first, so the dialog and flags are cleared even when the fragment
                // has already left its activity.
                finish(nodeFragment);
                // A detached fragment has no activity, and requireActivity would throw, so nothing
                // more happens.
                if (!((Fragment) nodeFragment).isAdded()) {
                    return;
                }
                if (Boolean.TRUE.equals(result)) {
                    ProzessKnoten node = nodeFragment.selectedNode;
                    // The downloaded flag is saved to the database before the file is opened.
                    node.setDownloadCompleted(1);
                    nodeFragment.database.getProcessNodeDao().updateDownloadState(node);
                    nodeFragment.openNode();
                } else {
                    // onPostExecute already runs on the UI thread, so the report runs right away.
                    nodeFragment.requireActivity().runOnUiThread(new DelayedRunnable2(18, this));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void onCancelled(Object result) {
        if (kind == 1) {
            finish((ProcessNodeFragment) fragment);
        }
    }

    /** Ends the download state: the progress dialog goes, rotation is free again. */
    static void finish(ProcessNodeFragment nodeFragment) {
        // Clearing both fields shows other code that no download is running any more.
        nodeFragment.downloadTask = null;
        nodeFragment.app.isTaskRunning = false;
        ProgressDialog dialog = nodeFragment.app.contextRef == null ? null : (ProgressDialog) nodeFragment.app.contextRef.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (nodeFragment.getActivity() != null) {
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which releases any orientation
            // lock set for the download.
            nodeFragment.getActivity().setRequestedOrientation(-1);
        }
    }
}
