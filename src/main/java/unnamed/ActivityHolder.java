/*
 * Downloads one file in the background, shows percent progress in a ProgressDialog read from the
 * application object's contextRef, and marks the document as downloaded in the database once a
 * transfer finishes without being cancelled. doInBackground expects three strings in order: the
 * URL, a bare file name and the document id. On success or a caught failure, onPostExecute
 * dismisses the dialog, resets the requested orientation, opens the document and runs the optional
 * callback. On cancellation, onCancelled does the same cleanup but opens nothing. The dialog is
 * skipped wherever it is absent.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ActivityHolder extends AsyncTask {

    public final Activity activity;
    public final DatabaseHelper dbHelper;
    public final Dokument dokument;
    /**
     * Optional; it runs on the UI thread after the document is opened and is skipped when null.
     */
    public final Runnable onComplete;

    public ActivityHolder(Activity context, DatabaseHelper dbHelper, Dokument doc, Runnable onFinished) {
        this.activity = context;
        this.dbHelper = dbHelper;
        this.dokument = doc;
        this.onComplete = onFinished;
    }

    @Override
    public final Object doInBackground(Object[] array) {
        String[] params = (String[]) array;
        InputStream input = null;
        OutputStream output = null;
        Activity ctx = this.activity;
        DatabaseHelper dbHelper = this.dbHelper;
        try {
            try {
                URL downloadUrl = new URL(params[0]);
                String fileName = params[1];
                // Only a bare name passes, with no directory parts: "a/b" has getName() "b" and
                // fails, as do "", "." and "..".
                if (!isPlainFileName(fileName)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                // A non-numeric id throws NumberFormatException, which the catch below handles
                // like any other failure.
                Long dokumentId = Long.valueOf(params[2]);
                URLConnection connection = downloadUrl.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();
                int totalLength = connection.getContentLength();
                input = new BufferedInputStream(connection.getInputStream(), 8192);
                AppResources.getDownloadDir(ctx);
                output = new FileOutputStream(AppResources.getDownloadFile(ctx, fileName));
                byte[] buffer = new byte[1024];
                long bytesRead = 0L;
                int bytesReceived;
                while ((bytesReceived = input.read(buffer)) != -1) {
                    bytesRead += (long) bytesReceived;
                    // Multiplying before dividing keeps integer precision: 512000 bytes read of
                    // 1024000 gives 51200000 / 1024000 = 50 percent.
                    this.publishProgress(new Integer[]{(int) (bytesRead * 100L / (long) totalLength)});
                    output.write(buffer, 0, bytesReceived);
                    // This is checked after each written chunk, so a cancel stops the transfer
                    // within one 1024-byte read.
                    if (isCancelled()) {
                        break;
                    }
                }
                output.flush();
                // Only an uncancelled transfer sets the completion flag to 1, on both the stored
                // record and the in-memory document; the stored record is reloaded by id rather
                // than taken from the field.
                if (!isCancelled()) {
                    Dokument dokumentEntity = DokumentDao.getInstance((SQLiteDatabase)dbHelper.database).getDokument(dokumentId);
                    dokumentEntity.setDownloadCompleted(1);
                    DokumentDao.getInstance((SQLiteDatabase)dbHelper.database).updateDokument(dokumentEntity);
                    Dokument dokumentView = this.dokument;
                    if (dokumentView != null) {
                        dokumentView.setDownloadCompleted(1);
                    }
                } else {
                    // a cancelled download leaves no partial file behind
                    File partialFile = AppResources.getDownloadFile(ctx, fileName);
                    if (partialFile.exists()) {
                        partialFile.delete();
                    }
                }
            } catch (Exception ex) {
                // A partial file is removed, so a failed download does not stand as complete.
                if (output != null) {
                    AppResources.getDownloadFile(ctx, params[1]).delete();
                }
                // doInBackground runs off the UI thread, so the error is reported by posting a
                // ViewActionRunnable of kind 5 to it; the task then still ends through
                // onPostExecute because this method returns null normally.
                ctx.runOnUiThread(new ViewActionRunnable(5, this));
            }
        } finally {
            // Both streams are closed on every path, and close failures are ignored so one failure
            // cannot keep the other stream open.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ex) {
                }
            }
        }
        return null;
    }

    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.equals(new File(name).getName());
    }

    @Override
    public final void onCancelled() {
        Activity activity = this.activity;
        SambesiMobile app = (SambesiMobile)activity.getApplicationContext();
        app.isTaskRunning = false;
        ProgressDialog dlg = (ProgressDialog)app.contextRef.get();
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

        if (!app.isTaskRunning) {
            // -1 requests an unspecified orientation, so the screen can rotate freely again.
            activity.setRequestedOrientation(-1);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Activity activity = this.activity;
        SambesiMobile app = (SambesiMobile)activity.getApplicationContext();
        app.isTaskRunning = false;
        ProgressDialog dlg = (ProgressDialog)app.contextRef.get();
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

        if (!app.isTaskRunning) {
            activity.setRequestedOrientation(-1);
        }
        // AsyncTask calls onCancelled instead of this method for a cancelled task, so a cancelled
        // download never opens the document.
        AppResources.viewDocument(this.activity, this.dokument);
        if (this.onComplete != null) {
            this.onComplete.run();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] array) {
        Integer[] progressValues = (Integer[])array;
        ProgressDialog dlg = (ProgressDialog)((SambesiMobile) this.activity.getApplicationContext()).contextRef.get();
        if (dlg != null) {
            // Only the last value of a batch matters, since each call replaces the dialog's
            // progress.
            dlg.setProgress(progressValues[progressValues.length - 1]);
        }
    }
}
