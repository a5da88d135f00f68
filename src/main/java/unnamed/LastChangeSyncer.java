/*
 * Fetches the server's list of last changes for the selected scope and mirrors it into the local
 * letzteAenderungen table. On a null reply it requests a fresh token and retries once. Received
 * rows are upserted by composite id in one transaction, rows missing from the reply are then
 * deleted, and the user service records the sync. Returns true when offline or synced, and false
 * when both requests fail.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.LetzteAenderung;

import java.util.ArrayList;
import java.util.List;

public final class LastChangeSyncer {
    public DatabaseHelper daoRegistry;
    public UserService listRefresher;
    public UserStore networkHelper;
    public RequestPaths syncLogger;
    public RemoteApi serverClient;
    public SambesiMobile settings;

    public final boolean syncLastChanges() {
        DatabaseHelper daoRegistry = this.daoRegistry;
        RemoteApi serverClient = this.serverClient;
        SambesiMobile settings = this.settings;
        // Being offline counts as success: nothing is fetched and true is returned.
        if (!UserStore.isNetworkConnected((Context) this.networkHelper.primary)) {
            return true;
        }

        int grunddatenId = 0;
        int anlageId = settings.selectedAnlageId;

        // selectedTeilgebietTyp picks the scope. 1 asks for everything (0, 0), 2 for one Grunddaten entry, and
        // any other value for the current Anlage.
        switch (settings.selectedTeilgebietTyp) {
            case 1:
                grunddatenId = 0;
                anlageId = 0;
                break;
            case 2:
                grunddatenId = settings.selectedTeilgebietId;
                anlageId = 0;
                break;
            default:
                // Keeps anlageId as the selected Anlage; by contrast, type 2 with Teilgebiet 5
                // gives grunddatenid=5&anlageid=0.
                grunddatenId = 0;
        }

        String path = "/json/LetzteAenderungen?grunddatenid=" + grunddatenId + "&anlageid=" + anlageId;

        List<LetzteAenderung> changes = serverClient.getLetzteAenderungen(settings.serverTimeout, path);
        // A null list is taken as an expired token; the new token is stored in settings before the
        // single retry.
        if (changes == null) {
            settings.token = serverClient.requestToken().getToken();
            changes = serverClient.getLetzteAenderungen(settings.serverTimeout, path);
        }

        if (changes != null) {
            // store the received changes and delete all others
            List<String> changeIds = new ArrayList<>();
            ChangeLogDao changeLogDao = daoRegistry.getChangeLogDao();
            SQLiteDatabase db = (SQLiteDatabase) changeLogDao.database;
            if (db != null) {
                try {
                    // If an insert or update throws, endTransaction runs without the success mark
                    // and every write of this batch rolls back.
                    db.beginTransaction();

                    for (LetzteAenderung change : changes) {
                        String zusammengesetzteId = change.getZusammengesetzteID();
                        // In SQL "=?" never matches NULL, so a null id needs IS NULL.
                        String selection = zusammengesetzteId != null ? "zusammengesetzte_id=?" : "zusammengesetzte_id IS NULL";
                        String[] selectionArgs = zusammengesetzteId != null ? new String[]{zusammengesetzteId} : null;

                        Cursor cursor = db.query("letzteAenderungen", new String[]{"id"}, selection, selectionArgs, null, null, null);

                        // -1 when no row matches, which sends the change to insert.
                        long rowId = cursor.moveToFirst() ? cursor.getLong(0) : -1;
                        cursor.close();

                        // Wenn noetig, record anlegen, sonst updaten
                        if (rowId <= 0) {
                            changeLogDao.insert(change);
                        } else {
                            // Copies the stored row id onto the change so that update targets that
                            // row.
                            change.setId(rowId);
                            changeLogDao.update(change);
                        }
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            for (LetzteAenderung change : changes) {
                changeIds.add(change.getZusammengesetzteID());
            }

            db = (SQLiteDatabase) daoRegistry.getChangeLogDao().database;
            // An empty reply skips the delete and leaves the table as it was.
            if (db != null && changeIds.size() > 0) {
                StringBuilder idList = new StringBuilder();
                for (String changeId : changeIds) {
                    if (idList.length() > 0) {
                        idList.append(", ");
                    }
                    // Each id is quoted and escaped before joining, so a'b becomes 'a''b'.
                    DatabaseUtils.appendEscapedSQLString(idList, String.valueOf(changeId));
                }
                db.execSQL("DELETE FROM letzteAenderungen WHERE zusammengesetzte_id NOT IN (" + idList + ");");
            }

            // Reached only after a non-null reply.
            listRefresher.updateLastSync();
            return true;

        } else {
            return false;
        }
    }
}
