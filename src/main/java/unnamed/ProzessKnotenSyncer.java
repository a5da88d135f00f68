/*
 * Fetches the process tree from the server and rewrites the user's rows of table prozessknoten
 * with it. Stored rows are read first so that each new row can inherit its download-completed
 * state. The delete and the inserts then run in one transaction, and the last sync time is updated
 * only after the commit. It returns false only when the request fails twice, and being offline
 * counts as success.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.ProzessKnoten;

import java.util.ArrayList;

/**
 * Sync of the process descriptions (Prozessstruktur, download type 22): replaces the user's rows of
 * table prozessknoten with the server's tree. A node whose document was already downloaded keeps
 * that state. A null answer is taken as an expired token: the token is renewed once and the
 * request repeated.
 */
public final class ProzessKnotenSyncer {
    public SambesiMobile mobile;
    public UserStore userStore;
    public RemoteApi apiClient;
    public DatabaseHelper databaseHelper;
    public UserService userService;

    public boolean syncProzessKnoten() {
        // Offline returns true at once, with no request and no change to the last sync time.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) {
            return true;
        }
        String url = "/json/ProzessKnoten";
        ArrayList<ProzessKnoten> nodes = this.apiClient.getProzessKnoten(this.mobile.serverTimeout, url);
        if (nodes == null) {
            // The new token is stored on mobile before the retry, and this is the only retry.
            this.mobile.token = this.apiClient.requestToken().getToken();
            nodes = this.apiClient.getProzessKnoten(this.mobile.serverTimeout, url);
        }
        if (nodes == null) {
            return false;
        }
        String username = this.mobile.userName;
        ProcessNodeDao dao = this.databaseHelper.getProcessNodeDao();
        // Read before the delete below, which would otherwise wipe the states that get carried
        // over.
        ArrayList<ProzessKnoten> stored = dao.findNodes(0, username);
        SQLiteDatabase db = this.databaseHelper.database;
        // The delete and the inserts commit together. An exception before setTransactionSuccessful
        // rolls them all back and leaves the old rows.
        db.beginTransaction();
        try {
            db.delete("prozessknoten", "username = ?", new String[]{String.valueOf(username)});
            for (ProzessKnoten node : nodes) {
                int downloaded = 0;
                // The state carries over only when both the node id and a non-null document id
                // match. For example, stored node 12 with document 40 and state 1 keeps 1 if the
                // server still sends document 40, but gets 0 for document 41. There is no break,
                // so the last match wins.
                for (ProzessKnoten old : stored) {
                    if (old.getIdProzessknoten() == node.getIdProzessknoten() && old.getDokumentID() != null
                            && old.getDokumentID().equals(node.getDokumentID())) {
                        downloaded = old.getDownloadCompleted();
                    }
                }
                ContentValues values = new ContentValues();
                values.put("id_prozessknoten_sambesi", node.getIdProzessknoten());
                values.put("prozessknotentyp", node.getProzessknotentyp());
                values.put("bezeichnung", node.getBezeichnung());
                values.put("parentID", node.getParentID());
                values.put("grunddatenID", node.getGrunddatenID());
                values.put("isMhtml", node.isMhtml() ? 1 : 0);
                values.put("dokumentID", node.getDokumentID());
                values.put("dokumentBezeichnung", node.getDokumentBezeichnung());
                values.put("filename", node.getFilename());
                values.put("username", username);
                values.put("is_download", node.getDokumentID() == null ? 0 : 1);
                values.put("is_download_completed", downloaded);
                db.insert("prozessknoten", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        this.userService.updateLastSync();
        return true;
    }
}
