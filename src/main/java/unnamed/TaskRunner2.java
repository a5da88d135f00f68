/*
 * Runs one of two background jobs chosen by kind, with owner cast to the matching class. Kind 0
 * collects the documents shown in the overview and streams each missing one from the server into
 * its local file. It then marks the document complete in the database and reports how many
 * documents it has handled; its Boolean result tells onPostExecute whether every download worked.
 * Kind 1 hands the adapter's root items back to the UI thread as its filtered list. A cancelled
 * kind 0 stops between chunks and resets the overview as a normal finish does.
 */
package unnamed;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Background task, by kind. Kind 0: the documents overview stores every document of the Anlage that is
 * not yet on the device (one progress step each). Kind 1: the event list's visible rows are computed again
 * after a group was opened or closed.
 */
public final class TaskRunner2 extends AsyncTask<Void, Integer, Object> {
    public final int kind;
    public final Object owner;

    public TaskRunner2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    protected Object doInBackground(Void... params) {
        switch (kind) {
            case 0:
                return downloadAll((DokumenteUebersicht) owner);
            case 1:
                return ((EventListAdapter) owner).getRootItems();
            default:
                return null;
        }
    }

    private Boolean downloadAll(DokumenteUebersicht overview) {
        List<Dokument> pending = new ArrayList<>();
        for (TreeNode2 node : overview.displayItems) {
            // Only rows of type 5 holding a Dokument whose source is not 3 are candidates. They
            // are collected first, so the loop below walks a fixed list.
            if (node.type == 5 && node.data instanceof Dokument && ((Dokument) node.data).getDokumentquelle() != 3) {
                pending.add((Dokument) node.data);
            }
        }
        DokumentDao dao = DokumentDao.getInstance((SQLiteDatabase) overview.databaseHelper.database);
        boolean ok = true;
        int done = 0;
        for (Dokument dokument : pending) {
            if (isCancelled()) {
                break;
            }
            File file = AppResources.getDownloadFile(overview, dokument.getDateipfad());
            // A document is fetched only if it is marked for download and is either not flagged
            // complete or its file is gone. Any other candidate still counts as one progress step.
            if (dokument.getIsDownload() == 1 && (dokument.getDownloadCompleted() != 1 || !file.exists())) {
                try {
                    // The URL is the application's download base followed by the URL-encoded
                    // document id; for id 42 the string "42" is appended.
                    URLConnection connection = new URL(overview.application.buildDownloadUrl()
                            + URLEncoder.encode(dokument.getIdDokumentSambesi() + "", "UTF-8")).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    AppResources.getDownloadDir(overview);
                    try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                         OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        // Cancellation is checked after each chunk of up to 8192 bytes, so a
                        // cancelled download can leave a partial file.
                        while ((count = input.read(buffer)) != -1 && !isCancelled()) {
                            output.write(buffer, 0, count);
                        }
                    }
                    // The partial file is deleted and the loop ends without marking the document
                    // complete.
                    if (isCancelled()) {
                        file.delete();
                        break;
                    }
                    dokument.setDownloadCompleted(1);
                    dao.updateDokument(dokument);
                } catch (Exception e) {
                    // Any failure deletes the half-written file and marks the run as failed, but
                    // the loop goes on with the next document.
                    file.delete();
                    ok = false;
                }
            }
            // Counts every candidate, fetched or not, so the count reaches the size of pending
            // when the loop finishes.
            publishProgress(++done);
        }
        return ok;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (kind == 0) {
            DokumenteUebersicht overview = (DokumenteUebersicht) owner;
            // The progress dialog is reached through the application's context reference. When the
            // reference or its target is null, nothing is updated.
            ProgressDialog dialog = overview.application.contextRef == null ? null
                    : (ProgressDialog) overview.application.contextRef.get();
            if (dialog != null) {
                dialog.setProgress(values[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 0: {
                DokumenteUebersicht overview = (DokumenteUebersicht) owner;
                // Same reset as in onCancelled; the list is reloaded afterwards so stored
                // documents appear.
                overview.permissionTask = null;
                overview.useDefaultMax = true;
                DokumenteUebersicht.resetSyncState(overview);
                // A false or null result posts DelayedTask kind 5 to the UI thread.
                if (!Boolean.TRUE.equals(result)) {
                    overview.runOnUiThread(new DelayedTask(5, this));
                }
                overview.loadDokumente();
                return;
            }
            case 1: {
                EventListAdapter adapter = (EventListAdapter) owner;
                // The list returned by getRootItems replaces the adapter's filtered items before
                // the redraw.
                adapter.filteredItems = (ArrayList) result;
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void onCancelled(Object result) {
        // Only kind 0 is cleaned up; a cancelled kind 1 leaves the adapter unchanged.
        if (kind == 0) {
            DokumenteUebersicht overview = (DokumenteUebersicht) owner;
            overview.permissionTask = null;
            overview.useDefaultMax = true;
            DokumenteUebersicht.resetSyncState(overview);
            overview.loadDokumente();
        }
    }
}
