/*
 * Runs one of two background jobs chosen by type. With type 0 it asks the EreignislisteAdapter for
 * its items off the UI thread, then stores them in the adapter and notifies it on the UI thread.
 * Any other type walks the overview activity's process nodes and downloads each downloadable
 * document that is missing, incomplete or forced, publishing a running count after each such node.
 * For type 1 the count drives the application's progress dialog, and the sync state is finished
 * both after completion and on cancel.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.ProzessKnoten;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

// type 0 reloads the adapter items, any other type downloads the process documents
public final class BackgroundLoadTask extends AsyncTask {
    /**
     * Read by every callback to pick its branch; type 1 gets the dialog and cancel handling, while
     * other non-zero types only share the download loop.
     */
    public final int type;
    /**
     * For type 0 this is the EreignislisteAdapter; otherwise it is the
     * ProzessbeschreibungUebersicht activity.
     */
    public final Object payload;

    public BackgroundLoadTask(int type, Object payload) {
        super();
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        switch (type) {
            case 0: {
                Void[] arg = (Void[]) values;
                EreignislisteAdapter adapter = (EreignislisteAdapter) payload;
                return adapter.loadItems();
            }
            default: {
                // Boolean.valueOf maps "true" in any letter case to true and anything else,
                // including null, to false.
                boolean forceDownload = Boolean.valueOf(((String[]) values)[0]).booleanValue();
                ProzessbeschreibungUebersicht overview = (ProzessbeschreibungUebersicht) payload;
                // Counts downloadable nodes handled so far, whether skipped, fetched or failed;
                // with nodes A (not downloadable), B and C it publishes 1 and then 2.
                int progress = 0;
                ArrayList elements = overview.knotenList;
                int size = elements.size();
                for (int index = 0; index < size; index++) {
                    ProzessKnoten node = (ProzessKnoten) elements.get(index);
                    if (node.getIsDownload() == 1) {
                        File downloadFile = AppResources.getDownloadFile(overview, node.getFilename());
                        // A node already marked complete whose file exists is skipped unless
                        // forceDownload is set, but it still counts toward progress.
                        if (node.getDownloadCompleted() != 1 || !downloadFile.exists() || forceDownload) {
                            URLConnection urlConnection = null;
                            InputStream inputStream = null;
                            OutputStream outputStream = null;
                            try {
                                // The document id is URL-encoded as UTF-8 and appended directly to
                                // the base returned by buildDownloadUrl.
                                URL url = new URL(overview.app.buildDownloadUrl() + URLEncoder.encode(node.getDokumentID() + "", "UTF-8"));
                                String fileName = node.getFilename();
                                urlConnection = url.openConnection();
                                // Both timeouts are 10 seconds, so a stalled server surfaces as an
                                // exception handled below instead of blocking the task.
                                urlConnection.setConnectTimeout(10000);
                                urlConnection.setReadTimeout(10000);
                                urlConnection.connect();
                                InputStream input = new BufferedInputStream(urlConnection.getInputStream(), 8192);
                                inputStream = input;

                                AppResources.getDownloadDir(overview);
                                File downloadFileOut = AppResources.getDownloadFile(overview, fileName);
                                OutputStream output = new FileOutputStream(downloadFileOut);
                                outputStream = output;

                                // Copies in 1024-byte chunks and checks for cancellation after
                                // each write, so a cancel stops the copy within one chunk.
                                byte[] data = new byte[1024];
                                while (true) {
                                    int count = input.read(data);
                                    if (count == -1) {
                                        break;
                                    }
                                    output.write(data, 0, count);
                                    if (isCancelled()) {
                                        break;
                                    }
                                }
                                output.flush();
                                // Only a copy that ran to end of stream marks the node complete
                                // and persists that through the process node DAO; a cancelled copy
                                // deletes the partial file instead.
                                if (!isCancelled()) {
                                    node.setDownloadCompleted(1);
                                    overview.dataManager.getProcessNodeDao().updateDownloadState(node);
                                } else {
                                    File file = AppResources.getDownloadFile(overview, fileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            } catch (Exception exception) {
                                // On any failure the partial file is deleted only if the output
                                // stream was opened, a ReloadRunnable is posted to the UI thread,
                                // and the loop moves on to the next node.
                                if (outputStream != null) {
                                    downloadFile.delete();
                                }
                                overview.runOnUiThread(new ReloadRunnable(10, this));
                            } finally {
                                // The null checks cover failures that happen before a stream was
                                // opened; close errors are ignored so the loop can continue.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        }
                        progress++;
                        publishProgress(new Integer[]{progress});
                    }
                }
                return null;
            }
        }
    }

    @Override
    public void onCancelled() {
        switch (type) {
            case 1: {
                // Cancelling still finishes the sync state, the same step onPostExecute takes
                // after a normal run.
                ProzessbeschreibungUebersicht.finishSyncState((ProzessbeschreibungUebersicht) payload);
                return;
            }
            default: {
                super.onCancelled();
                return;
            }
        }
    }

    @Override
    public final void onPostExecute(Object resultObj) {
        switch (type) {
            case 0: {
                ArrayList dataList = (ArrayList) resultObj;
                EreignislisteAdapter adapter = (EreignislisteAdapter) payload;
                adapter.items = dataList;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Void result = (Void) resultObj;
                ProzessbeschreibungUebersicht overview = (ProzessbeschreibungUebersicht) payload;
                // Runs on the UI thread after doInBackground has returned null; nothing is done
                // for an activity that is already finishing.
                if (!overview.isFinishing()) {
                    ProzessbeschreibungUebersicht.finishSyncState(overview);
                }
                return;
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (type) {
            case 1: {
                Integer[] integerValues = (Integer[]) values;
                ProzessbeschreibungUebersicht overview = (ProzessbeschreibungUebersicht) payload;
                SambesiMobile app = (SambesiMobile) overview.getApplicationContext();
                // The dialog may be absent, in which case the update is dropped.
                ProgressDialog progressDialog = (ProgressDialog) app.contextRef.get();
                if (progressDialog != null) {
                    // Only the last published value is used; doInBackground publishes one value
                    // per call.
                    int lastIndex = integerValues.length - 1;
                    int progress = integerValues[lastIndex].intValue();
                    progressDialog.setProgress(progress);
                }
                return;
            }
            default: {
                super.onProgressUpdate(values);
                return;
            }
        }
    }
}
