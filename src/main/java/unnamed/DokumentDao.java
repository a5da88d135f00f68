/*
 * Stores document records in a local SQLite database and also acts as the contextual action-mode
 * callback for two document list screens. The `kind` field chooses the role, and `target` holds
 * the matching object. That object is an `SQLiteDatabase` for the DAO role (`kind` 0 via
 * `getInstance`), a `DokumenteUebersicht` for `kind` 3, and a `DokumentListFragment4` for every
 * other action-mode kind. The DAO methods write to and read from two tables: `dokumente` holds one
 * row per file, and `dokumente_zuweisung` holds one row for each place the file is attached to.
 * The action-mode callbacks read the list index stored in the mode's tag and apply rename, delete,
 * open or download actions through this DAO and `AppResources`.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDokumentSortierung;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

public final class DokumentDao implements ActionMode.Callback {
    /**
     * Picks the role of this instance: 0 for the shared DAO, 1 for the `Context` constructor, 3
     * for `DokumenteUebersicht`, and any other value for the `DokumentListFragment4` branches of
     * the action-mode callbacks.
     */
    public final int kind;

    /**
     * Untyped holder whose real type depends on `kind`; each method casts it, so a mismatched
     * `kind` and `target` fails with a `ClassCastException` at the first use.
     */
    public Object target;

    public DokumentDao(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shared DAO created lazily by `getInstance`.
     */
    public static DokumentDao instance;

    /**
     * Only the first call's database is kept: later calls return the same instance even when they
     * pass a different `SQLiteDatabase`. The method is synchronized so that two threads cannot
     * create two instances.
     */
    public static synchronized DokumentDao getInstance(SQLiteDatabase db) {
        if (instance == null) {
            DokumentDao dao = new DokumentDao(0);
            dao.target = db;
            instance = dao;
        }
        return instance;
    }

    public DokumentDao(int kind) {
        this.kind = kind;
    }

    public DokumentDao(Context context) {
        this.kind = 1;
        this.target = context;
    }

    /**
     * Maps the current cursor row by column position, not by name, so it depends on the column
     * order of the `SELECT *` joins below. The `dokumente` columns come first (indices 0 to 20),
     * followed by the `dokumente_zuweisung` columns from which indices 23 to 30 are read; indices
     * 21 and 22 are not read.
     */
    public static Dokument fromCursor(Cursor c) {
        Dokument dokument = new Dokument();
        dokument.setId(c.getLong(0));
        dokument.setDateipfad(c.getString(1));
        dokument.setBezeichnung(c.getString(2));
        dokument.setSync(c.getInt(3));
        dokument.setIsDownload(c.getInt(4));
        dokument.setIdDokumentSambesi(c.getInt(5));
        dokument.setFilesize(c.getString(6));
        dokument.setDownloadCompleted(c.getInt(7));
        dokument.setDokumenttyp(c.getInt(8));
        dokument.setAnlageKnotenName(c.getString(9));
        dokument.setCalculatedKnotenNummer(c.getString(10));
        dokument.setCalculatedKnotenAKSCode(c.getString(11));
        dokument.setKnotenLevel1Bezeichnung(c.getString(12));
        dokument.setKnotenLevel2Bezeichnung(c.getString(13));
        dokument.setKnotenLevel3Bezeichnung(c.getString(14));
        dokument.setKnotenLevel4Bezeichnung(c.getString(15));
        dokument.setKnotenLevel5Bezeichnung(c.getString(16));
        dokument.setSortKnotenNummer(c.getString(17));
        dokument.setJobBezeichnung(c.getString(18));
        dokument.setDokumentquelle(c.getInt(19));
        // Stored as an integer; only the value 1 counts as true.
        dokument.setIsExternalExport(c.getInt(20) == 1);
        dokument.setIdAufgabe(c.getLong(23));
        dokument.setIdAnlageSambesi(c.getInt(24));
        dokument.setIdEreignisliste(c.getLong(25));
        dokument.setIdAnlageknotenSambesi(c.getInt(26));
        dokument.setIdErsatzteilDefinition(c.getLong(27));
        dokument.setIdPistenstatus(c.getLong(28));
        dokument.setIdUnfallprotokoll(c.getLong(29));
        dokument.setIdBetriebsbuch(c.getLong(30));
        return dokument;
    }

    /**
     * Returns the local `_id` of the document, or -1 when `target` is null. Every call adds one
     * `dokumente_zuweisung` row, and it adds a `dokumente` row only when the document is new. For
     * example, a document with server id 57 that already exists as `_id` 12 gets only a new
     * assignment row pointing at 12, and the method returns 12.
     */
    public long insertDokument(Dokument dokument) {
        long result = -1;
        if (target != null) {
            // Looks for an existing local row with the same server id, so that a server document
            // attached in several places is stored once.
            Cursor c1 = ((SQLiteDatabase)(Object)target).rawQuery("SELECT _id from dokumente WHERE id_dokument_sambesi=?", new String[]{""+dokument.getIdDokumentSambesi()});
            if (c1 != null) {
                if (c1.moveToFirst()) {
                    result =  c1.getInt(0);
                } else {
                    result = -1;
                }
                c1.close();
            }

            // A server id of 0 marks a document created on this device; such a document is always
            // inserted, even when another local row with id 0 already exists.
            if (dokument.getIdDokumentSambesi() == 0 || result < 0) {
                //Document is new - insert into DB
                SQLiteStatement statement = ((SQLiteDatabase)(Object)target).compileStatement("INSERT INTO dokumente (dateipfad, bezeichnung, is_download, id_dokument_sambesi, filesize, sync, dokumenttyp, anlageknotenname, calculatedknotennummer, calculatedknotenakscode, knotenLevel1Bezeichnung, knotenLevel2Bezeichnung, knotenLevel3Bezeichnung, knotenLevel4Bezeichnung, knotenLevel5Bezeichnung, sortKnotenNummer, jobBezeichnung, download_completed, dokumentquelle, isExternalExport) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // Null strings are bound as "" because `bindString` does not accept null.
                statement.bindString(1, dokument.getDateipfad() == null ? "" : dokument.getDateipfad());
                statement.bindString(3, Outline.bindThenBuilder(statement, 2, dokument.getBezeichnung() == null ? "" : dokument.getBezeichnung()).append(dokument.getIsDownload()).append("").toString());
                statement.bindString(4, "" + dokument.getIdDokumentSambesi());
                statement.bindString(6, Outline.bindThenBuilder(statement, 5, dokument.getFilesize()).append(dokument.getSync()).append("").toString());
                statement.bindString(7, "" + dokument.getDokumenttyp());
                statement.bindString(8, dokument.getAnlageKnotenName() == null ? "" : dokument.getAnlageKnotenName());
                statement.bindString(9, dokument.getCalculatedKnotenNummer() == null ? "" : dokument.getCalculatedKnotenNummer());
                statement.bindString(10, dokument.getCalculatedKnotenAKSCode() == null ? "" : dokument.getCalculatedKnotenAKSCode());
                statement.bindString(11, dokument.getKnotenLevel1Bezeichnung() == null ? "" : dokument.getKnotenLevel1Bezeichnung());
                statement.bindString(12, dokument.getKnotenLevel2Bezeichnung() == null ? "" : dokument.getKnotenLevel2Bezeichnung());
                statement.bindString(13, dokument.getKnotenLevel3Bezeichnung() == null ? "" : dokument.getKnotenLevel3Bezeichnung());
                statement.bindString(14, dokument.getKnotenLevel4Bezeichnung() == null ? "" : dokument.getKnotenLevel4Bezeichnung());
                statement.bindString(15, dokument.getKnotenLevel5Bezeichnung() == null ? "" : dokument.getKnotenLevel5Bezeichnung());
                statement.bindString(16, dokument.getSortKnotenNummer() == null ? "" : dokument.getSortKnotenNummer());
                statement.bindString(18, Outline.bindThenBuilder(statement, 17, dokument.getJobBezeichnung() == null ? "" : dokument.getJobBezeichnung()).append(dokument.getDownloadCompleted()).append("").toString());
                statement.bindString(19, dokument.getDokumentquelle() + "");
                statement.bindString(20, dokument.isExternalExport() ? "1" : "0");

                // `executeInsert` returns the new row id, or -1 on failure, and this value becomes
                // the foreign key of the assignment row below.
                result = statement.executeInsert();
                statement.clearBindings();
            }

            //Insert dokument bzw. dokumente_zuweisung into DB
            SQLiteStatement statement2 = ((SQLiteDatabase)(Object)target).compileStatement("INSERT INTO dokumente_zuweisung (id_dokument, id_aufgabe, id_anlage_sambesi, id_ereignisliste, id_anlageknoten_sambesi, id_ersatzteil_definition, id_pistenstatus, id_unfallprotokoll, id_betriebsbuch) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Each assignment row carries all eight context ids. The ids that do not apply to this
            // document are stored as whatever the getters return, typically 0, and the list
            // queries filter on one of them at a time.
            statement2.bindString(1, result + "");
            statement2.bindString(2, "" + dokument.getIdAufgabe());
            statement2.bindString(3, "" + dokument.getIdAnlageSambesi());
            statement2.bindString(4, "" + dokument.getIdEreignisliste());
            statement2.bindString(5, "" + dokument.getIdAnlageknotenSambesi());
            statement2.bindString(6, "" + dokument.getIdErsatzteilDefinition());
            statement2.bindString(7, "" + dokument.getIdPistenstatus());
            statement2.bindString(8, "" + dokument.getIdUnfallprotokoll());
            statement2.bindString(9, "" + dokument.getIdBetriebsbuch());
            statement2.execute();
            statement2.clearBindings();
        }
        return result;
    }

    /**
     * Rewrites only the listed file and download columns of the row matching `dokument.getId()`.
     * The hierarchy, label and assignment columns are left unchanged. It does nothing when
     * `target` is null.
     */
    public void updateDokument(Dokument dokument) {
        if (target != null) {
            ContentValues values = new ContentValues();
            values.put("dateipfad", dokument.getDateipfad());
            values.put("bezeichnung", dokument.getBezeichnung());
            values.put("sync", dokument.getSync());
            values.put("filesize", dokument.getFilesize());
            values.put("id_dokument_sambesi", dokument.getIdDokumentSambesi());
            values.put("is_download", dokument.getIsDownload());
            values.put("download_completed", dokument.getDownloadCompleted());
            values.put("dokumenttyp", dokument.getDokumenttyp());

            ((SQLiteDatabase)(Object)target).update("dokumente", values, "_id=" + dokument.getId(), null);
        }
    }

    /**
     * Deletes the assignment rows first and then the document row, so that no assignment is left
     * pointing at a removed `_id`. It does not touch the file on disk.
     */
    public void deleteDokument(Dokument dokument) {
        if (target != null) {
            long rowId = dokument.getId();
            ((SQLiteDatabase)(Object)target).delete("dokumente_zuweisung", Outline.withPrefix(rowId, "id_dokument = "), null);
            ((SQLiteDatabase)(Object)target).delete("dokumente", "_id = " + rowId, null);
        }
    }

    /**
     * Returns the documents attached to a plant, with one entry per server id, in the order chosen
     * by `sortieren`. The default order sorts by label, case-insensitively.
     */
    public ArrayList getDokumenteByAnlage(int id_anlage, EDokumentSortierung sortieren) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String orderBy;
            switch (sortieren) {
                case NachDokumentTyp:
                    orderBy = "ORDER BY dokumenttyp, bezeichnung COLLATE NOCASE";
                    break;

                case NachAnlagenstruktur:
                    orderBy = "ORDER BY sortKnotenNummer ASC, bezeichnung COLLATE NOCASE";
                    break;

                default:
                    orderBy = "ORDER BY bezeichnung COLLATE NOCASE";
                    break;
            }
            // Document types 6 and 3 are left out
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument" +
                    " WHERE dz.id_anlage_sambesi=?" +
                    " AND d.dokumenttyp!=6" +
                    " AND d.dokumenttyp!=3" +
                    " GROUP BY id_dokument_sambesi " +
                    orderBy;
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{"" + id_anlage});
            // On an empty result `moveToFirst` fails and `isAfterLast` is already true, so the
            // loop is skipped and an empty list is returned. The same holds for the other list
            // queries.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }
        return dokumente;
    }

    /**
     * Same filters as `getDokumenteByAnlage`, but for one plant node and always ordered by file
     * path descending.
     */
    public ArrayList getDokumenteByAnlageknoten(int id_anlageknoten) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            // Document types 6 and 3 are left out
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument" +
                    " WHERE dz.id_anlageknoten_sambesi=?" +
                    " AND d.dokumenttyp!=6" +
                    " AND d.dokumenttyp!=3" +
                    " GROUP BY id_dokument_sambesi" +
                    " ORDER BY dateipfad COLLATE NOCASE DESC";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_anlageknoten)});
            c.moveToFirst();

            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }

            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Betriebsbuch entry
    public ArrayList getDokumenteByBetriebsbuch(long id_betriebsbuch) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_betriebsbuch=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_betriebsbuch)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Unfallprotokoll
    public ArrayList getDokumenteByUnfallprotokoll(long id_unfallprotokoll) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_unfallprotokoll=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_unfallprotokoll)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Ereignisliste entry
    public ArrayList getDokumenteByEreignisliste(long id_ereignisliste) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_ereignisliste=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_ereignisliste)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Aufgabe
    public ArrayList getDokumenteByAufgabe(long id_aufgabe) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_aufgabe=? ORDER BY dateipfad COLLATE NOCASE DESC";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_aufgabe)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get all Files that are Related to the given Pistenstatus
    public ArrayList getDokumenteByPistenstatus(long id_pistenstatus) {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_pistenstatus=? ORDER BY bezeichnung COLLATE NOCASE";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(id_pistenstatus)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    // Get only Dokumente that are to be Synced
    public ArrayList getSyncedDokumente() {
        ArrayList dokumente = new ArrayList();
        if (target != null) {
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE d.sync=?";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(1)});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dokumente.add(fromCursor(c));
                c.moveToNext();
            }
            c.close();
        }

        return dokumente;
    }

    /**
     * Returns null only when `target` is null. When no row matches, it returns a blank `Dokument`
     * built by the constructor. A document with several assignments yields its last joined row
     * through `moveToLast`.
     */
    public Dokument getDokument(long rowId) {
        Dokument dokument = null;
        if (target != null) {
            dokument = new Dokument();
            String query = "SELECT * FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE d._id=?";
            Cursor c = ((SQLiteDatabase)(Object)target).rawQuery(query, new String[]{String.valueOf(rowId)});
            if (c.moveToLast()) {
                dokument = fromCursor(c);
            }
            c.close();
        }
        return dokument;
    }

    /**
     * Sets `download_completed` to 1 in the database for each listed document whose file exists in
     * the download directory but is still marked as not completed. The `Dokument` objects in the
     * list are not changed.
     */
    public void markDownloadedDokumente(FragmentActivity activity, List dokumente) {
        SQLiteDatabase db = (SQLiteDatabase)(Object)target;
        // Without a download directory no file can exist, so the whole pass is skipped.
        if (AppResources.getDownloadDir(activity).exists()) {
            try {
                // All updates share one transaction: if any update throws, `endTransaction` runs
                // without `setTransactionSuccessful` and every change in the batch is rolled back.
                db.beginTransaction();
                for (Object o : dokumente) {
                    Dokument d = (Dokument) o;
                    if (AppResources.getDownloadFile(activity, d.getDateipfad()).exists() && d.getDownloadCompleted() == 0) {
                        long id = d.getId();
                        ContentValues values = new ContentValues();
                        values.put("download_completed", "1");
                        db.update("dokumente", values, "_id=" + id, null);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Returning true lets the action mode start with the inflated menu. For `kind` 3 the menu is
     * fixed; other kinds use the fragment's `resourceId`.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        switch (kind) {
            case 3:
                ((DokumenteUebersicht) target).getMenuInflater().inflate(R.menu.context_dokumente, menu);
                return true;
            default: {
                //Create the menu from the xml resource
                DokumentListFragment4 thiz = (DokumentListFragment4) target;
                thiz.requireActivity().getMenuInflater().inflate(thiz.resourceId, menu);
                return true;
            }
        }
    }

    /**
     * The mode's tag holds the list position as a string, and both branches parse it to find the
     * selected document. The method returns true when the item was handled; an unknown item in the
     * default branch returns false and leaves the mode open.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int currentKind = kind;
        boolean handled = false;
        switch (currentKind) {
            case 3: {
                DokumenteUebersicht thiz = (DokumenteUebersicht) target;
                // Download is checked before the tag null test, so this path expects the tag to be
                // set.
                if (item.getItemId() == R.id.context_dokument_herunterladen) {
                    int index = Integer.parseInt(mode.getTag().toString());
                    TreeNode2 entry = ((DokumentListAdapter) thiz.listView.getAdapter()).getItem(index);
                    if (entry != null) {
                        // The selected document is stored on the activity and the returned object
                        // is kept as `pendingAction`. The `ViewActionRunnable` with code 6 is
                        // passed as the completion callback.
                        thiz.pendingAction = AppResources.downloadDocument(thiz, thiz.selectedDokument = (Dokument) entry.data, thiz.application, thiz.databaseHelper, new ViewActionRunnable(6, thiz));
                    }
                    mode.finish();
                    handled = true;
                } else if (mode.getTag() != null) {
                    // The list item is looked up again, because the adapter may hold entries
                    // without a document, in which case `entry` is null.
                    int index = Integer.parseInt(mode.getTag().toString());
                    TreeNode2 entry = ((DokumentListAdapter) thiz.listView.getAdapter()).getItem(index);
                    Dokument dokument = entry == null ? null : (Dokument) entry.data;
                    if (dokument != null) {
                        thiz.selectedDokument = dokument;
                        if (item.getItemId() == ch.zenvovan.R.id.context_dokument_oeffnen) {
                            // Opens the file, downloading it first when it is not on the device.
                            thiz.pendingAction = AppResources.openDocument(thiz, dokument, thiz.application, thiz.databaseHelper,
                                    new ViewActionRunnable(6, thiz));
                            handled = true;
                        } else if (item.getItemId() == ch.zenvovan.R.id.context_dokument_umbenennen) {
                            EditText edittext = new EditText(thiz);
                            edittext.setText(dokument.getBezeichnung());
                            edittext.selectAll();
                            new android.app.AlertDialog.Builder(thiz)
                                    .setTitle(thiz.getString(ch.zenvovan.R.string.menu_titel_umbenennen))
                                    .setView(edittext)
                                    .setPositiveButton(thiz.getString(ch.zenvovan.R.string.OK), (dialog, which) -> {
                                        String name = edittext.getText().toString().trim();
                                        if (name.length() > 0) {
                                            dokument.setBezeichnung(name);
                                            getInstance((SQLiteDatabase) thiz.databaseHelper.database).updateDokument(dokument);
                                            // Reloads the list so that the new label and sort
                                            // order appear.
                                            thiz.loadDokumente();
                                        }
                                    })
                                    .setNegativeButton(thiz.getString(ch.zenvovan.R.string.cancel), null)
                                    .show();
                            handled = true;
                        } else if (item.getItemId() == ch.zenvovan.R.id.context_dokument_entfernen) {
                            DokumentDao dao = getInstance((SQLiteDatabase) thiz.databaseHelper.database);
                            java.io.File file = AppResources.getDownloadFile(thiz, dokument.getDateipfad());
                            // A server id of 0 means the document exists only on this device.
                            if (dokument.getIdDokumentSambesi() == 0) {
                                // Recorded on this device and never uploaded: the document goes.
                                dao.deleteDokument(dokument);
                                // Deletes the file at the stored path directly, not through
                                // `getDownloadFile`; a null path becomes "", which names no file.
                                new java.io.File(dokument.getDateipfad() == null ? "" : dokument.getDateipfad()).delete();
                            } else {
                                // A server document: only the copy on the device goes.
                                file.delete();
                                // Resetting the flag makes the document show as not downloaded, so
                                // it can be fetched again.
                                dokument.setDownloadCompleted(0);
                                dao.updateDokument(dokument);
                            }
                            thiz.loadDokumente();
                            handled = true;
                        }
                    }
                    // The mode finishes whenever a tag was present, even if no menu item matched.
                    mode.finish();
                }
                return handled;
            }
            default: {
                // In this branch the tag indexes directly into `fragment.dokumente`, not into an
                // adapter.
                int index = Integer.parseInt(mode.getTag().toString());
                DokumentListFragment4 fragment = (DokumentListFragment4) target;
                fragment.selectedDokument = (Dokument) fragment.dokumente.get(index);
                switch (item.getItemId()) {
                    // Removes the document only from the fragment's in-memory list; the database
                    // rows and the file stay.
                    case R.id.context_dokument_entfernen: {
                        ArrayList dokumente = fragment.dokumente;
                        if (dokumente != null) {
                            dokumente.remove(fragment.selectedDokument);
                        }
                        fragment.refreshDisplay();
                        mode.finish();
                        break;
                    }
                    case R.id.context_dokument_herunterladen: {
                        Dokument dokument = fragment.selectedDokument;
                        SambesiMobile sambesiMobile = fragment.app;
                        DatabaseHelper dbHelper = fragment.dbHelper;
                        Runnable runnable = fragment::refreshDisplay;
                        DateTimeFormatter apiLogger = AppResources.TIMESTAMP_FORMAT;
                        // The returned handler is kept on the fragment as `permissionHandler`, and
                        // `refreshDisplay` is passed as the callback that runs when the download
                        // finishes.
                        fragment.permissionHandler = AppResources.downloadDocument(fragment.requireActivity(), dokument, sambesiMobile, dbHelper, runnable);
                        mode.finish();
                        break;
                    }
                    case R.id.context_dokument_oeffnen:
                        AppResources.viewDocumentFromFragment(fragment, fragment.selectedDokument);
                        mode.finish();
                        break;
                    case R.id.context_dokument_umbenennen:
                        if (fragment.selectedDokument != null) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
                            dialog.setTitle(fragment.getString(R.string.dokument_umbenennen));

                            EditText edittext = new EditText(fragment.getActivity());
                            edittext.setText(fragment.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                            edittext.selectAll();
                            dialog.setView(edittext);
                            // `selectedDokument` is checked again inside the click handler because
                            // the field may have changed while the dialog was open.
                            dialog.setPositiveButton(fragment.getString(R.string.ok), (renameDialog, which) -> {
                                String name = edittext.getText().toString().trim();
                                if (name.length() > 0 && fragment.selectedDokument != null) {
                                    fragment.selectedDokument.setBezeichnung(name);
                                    getInstance((SQLiteDatabase) fragment.dbHelper.database).updateDokument(fragment.selectedDokument);
                                    fragment.refreshDisplay();
                                }
                            });
                            dialog.setNegativeButton(fragment.getString(R.string.abbrechen), null);
                            dialog.show();
                        }
                        mode.finish();
                        break;
                    default:
                        return handled;
                }
                return true;
            }
        }
    }

    /**
     * Returning false tells the framework that the menu was not changed, so nothing needs to be
     * redrawn.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (kind) {
            case 3: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Clears the highlight from the row whose index is in the tag, as long as the list and its
     * adapter still exist, and then drops the screen's pending state. For `kind` 3 this is
     * `pendingTask`; otherwise it is `listState`.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        switch (kind) {
            case 3: {
                DokumenteUebersicht thiz = (DokumenteUebersicht) target;
                if (mode.getTag() != null) {
                    ListView listView = thiz.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        int index = Integer.parseInt(mode.getTag().toString());
                        thiz.listView.setItemChecked(index, false);
                    }
                }
                // Cleared even when the tag is null, so a finished mode never leaves a stale task
                // behind.
                thiz.pendingTask = null;
                return;
            }
            default: {
                DokumentListFragment4 thiz = (DokumentListFragment4) target;
                // When the action mode is destroyed, remove any highlighting from the item that the action mode
                // was applied to.
                if (mode.getTag() != null) {
                    ListView listView = thiz.listView;
                    if (listView != null && listView.getAdapter() != null) {
                        int index = Integer.parseInt(mode.getTag().toString());
                        thiz.listView.setItemChecked(index, false);
                    }
                }
                thiz.listState = null;
                return;
            }
        }
    }
}
