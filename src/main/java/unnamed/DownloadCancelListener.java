package unnamed;

import android.content.DialogInterface;

/**
 * Cancel (back key or the dialog's cancel button) of ProcessNodeFragment's document download: the download
 * stops and its partial file is removed.
 */
public final class DownloadCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    public final ProcessNodeFragment fragment;

    public DownloadCancelListener(ProcessNodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The back key and the cancel button take the same path.
     */
    private void cancel() {
        AsyncTaskRunner task = fragment.downloadTask;
        if (task != null) {
            task.cancel(true);
        }
        // Called whether or not a download task existed.
        AsyncTaskRunner.finish(fragment);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancel();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cancel();
    }
}
