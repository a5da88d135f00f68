/*
 * Stores accident protocols (Unfallprotokoll) and piste status entries (PistenStatus) in a local
 * SQLite database and reads them back, including the entries whose sync flag is 1. Every method
 * casts the shared target field to SQLiteDatabase. Where documents are stored, it also casts the
 * helper field to DokumentDao, so both fields must be set, usually through the two-argument
 * constructor, before any call. The readers map result columns by position. The column order of
 * the pistenstatus and unfallprotokoll tables, plus one trailing document-count column in the
 * listing queries, must therefore match the index order used in readPistenStatus and
 * readUnfallprotokoll. Saving a protocol either inserts it or, when its sambesi id is already
 * stored, updates the local row, and then rewrites its document, abtransport and schutzartikel
 * links.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.Unfallprotokoll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnfallprotokollStore {
	/**
	 * Static slot for a shared instance; nothing in this class assigns or reads it.
	 */
	public static UnfallprotokollStore instance;
	/**
	 * Holds the SQLiteDatabase that every method casts. Methods that test it for null return null,
	 * an empty list or 0. The assignment helpers and readUnfallprotokoll use it without any check.
	 */
	public Object target;
	/**
	 * Holds the DokumentDao that saveUnfallprotokoll and savePistenStatus use to insert, list and
	 * delete documents.
	 */
	public Object helper;

	public UnfallprotokollStore() {
	}

	public UnfallprotokollStore(Object target, Object helper) {
		this.target = target;
		this.helper = helper;
	}

	/**
	 * Maps the cursor's current row to a PistenStatus by column position 0 to 16. Columns 1, 8 and
	 * 11 are copied only when not NULL, so for those the object keeps its own default. Column 17
	 * is read only when withDokuments is true; it holds a document count, and any value above 0
	 * sets hatDokumente (2 gives true, 0 gives false).
	 */
	public static PistenStatus readPistenStatus(Cursor cursor, boolean withDokuments) {
		PistenStatus status = new PistenStatus();
		status.setId(cursor.getLong(0));
		if(!cursor.isNull(1)){status.setIdPistenstatuslog(cursor.getInt(1));};
		status.setPistenStatusTypID(cursor.getInt(2));
		status.setBemerkung(cursor.getString(3));
		status.setErfasstAm(cursor.getLong(4));
		status.setErfasstAmZeitzone(cursor.getString(5));
		status.setErfasstVon(cursor.getString(6));
		status.setIdAnlageknoten(cursor.getInt(7));
		if(!cursor.isNull(8)){status.setRootAnlageID(cursor.getInt(8));};
		status.setAnlageknotenBezeichnung(cursor.getString(9));
		status.setKomponentenTypID(cursor.getInt(10));
		if(!cursor.isNull(11)){status.setKnotenNummer(cursor.getInt(11));};
		status.setCalculatedKnotenNummer(cursor.getString(12));
		status.setSortKnotenNummer(cursor.getString(13));
		status.setCalculatedAKSCode(cursor.getString(14));
		status.setSync(cursor.getInt(15));
		status.setSyncOK(cursor.getInt(16));
		if(withDokuments){
			status.setHatDokumente(cursor.getInt(17)>0);
		}
		return status;
	}

	/**
	 * Returns the entry with the largest erfasstAm for the given node. It returns null when the
	 * database is missing or the node has no entries. The query has no count column, hence
	 * withDokuments false.
	 */
	public PistenStatus findLatestPistenStatus(int idAnlageknoten) {
		SQLiteDatabase dataBase = (SQLiteDatabase) this.target;
		PistenStatus status = null;
		if (dataBase != null) {
			Cursor cursor = dataBase.rawQuery("SELECT * FROM pistenstatus WHERE id_anlageknoten_sambesi =? " +
					" ORDER BY erfasstAm DESC LIMIT 1", new String[]{MessageFormatter.formatId(idAnlageknoten, "")});
			if(cursor.moveToFirst()){
				status = readPistenStatus(cursor,false);
			}
			cursor.close();
			cursor = null;
		}
		return status;
	}

	/**
	 * The current state of every piste of one Anlage: per node the row with the newest erfasstAm
	 * (ties: the highest id), with its document count, ordered by the node's sort number.
	 */
	public ArrayList<PistenStatus> findCurrentPistenStatus(int rootAnlageId) {
		ArrayList<PistenStatus> list = new ArrayList<PistenStatus>();
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		if (db != null) {
			// For each row p, the correlated subquery picks the id of the same node's newest row,
			// so p survives only if it is that row. For example, node rows (id 4, erfasstAm 100)
			// and (id 9, erfasstAm 100) keep only id 9. The scalar COUNT subquery becomes column
			// 17, which is why rows are read with withDokuments true; a missing database gives an
			// empty list.
			Cursor cursor = db.rawQuery("SELECT p.*, (SELECT COUNT(*) FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_pistenstatus = p.id)"
					+ " FROM pistenstatus p WHERE p.rootAnlageID = ? AND p.id = (SELECT q.id FROM pistenstatus q"
					+ " WHERE q.id_anlageknoten_sambesi = p.id_anlageknoten_sambesi ORDER BY q.erfasstAm DESC, q.id DESC LIMIT 1)"
					+ " ORDER BY p.sortKnotenNummer, p.anlageknotenBezeichnung", new String[]{String.valueOf(rootAnlageId)});
			while (cursor.moveToNext()) {
				list.add(readPistenStatus(cursor, true));
			}
			cursor.close();
		}
		return list;
	}

	public ArrayList<PistenStatus> findPistenStatusForSync() {
		ArrayList<PistenStatus> list = new ArrayList<PistenStatus>();
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		if (db != null) {
			// Selects every column of rows whose sync is 1, with no count column. On an empty
			// result moveToFirst leaves the cursor after the last row, so the loop adds nothing
			// and an empty list is returned.
			Cursor cursor = db.query("pistenstatus", null, "sync=1", null, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				list.add(readPistenStatus(cursor, false));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return list;
	}

	public ArrayList<Unfallprotokoll> findUnfallprotokolleForSync() {
		ArrayList<Unfallprotokoll> list = new ArrayList<Unfallprotokoll>();
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		if (db != null) {
			// Same pattern as the piste status query; each row read here also runs the two
			// assignment queries inside readUnfallprotokoll.
			Cursor cursor = db.query("unfallprotokoll", null, "sync=1", null, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				list.add(readUnfallprotokoll(cursor, false));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return list;
	}

	/**
	 * Inserts the protocol when its sambesi id is 0 or below or not yet stored; otherwise it
	 * updates the stored row. It returns the local id in both cases, or 0 when the database is
	 * missing. Documents, abtransport and schutzartikel links are then rewritten for that id, so
	 * getAbtransportTypen and getSchutzartikel must not return null.
	 */
	public long saveUnfallprotokoll(Unfallprotokoll unfallProtokoll)
	{
		DokumentDao dokumentDao = (DokumentDao) this.helper;
		SQLiteDatabase db = (SQLiteDatabase) this.target;

		if (db != null)
		{
			long result = 0L;
			long newUID = 0L;
			// -1 means no stored row was found; only a lookup hit replaces it, and that hit
			// selects the update branch below.
			long dbUnfallID = -1L;

			// Überprüfen ob der Unfall bis dahin schon vorhanden ist
			if (unfallProtokoll.getIdUnfallprotokollSambesi() > 0) {
				Cursor cursor = db.rawQuery("SELECT id FROM unfallprotokoll WHERE id_unfallprotokoll_sambesi=?",
						new String[]{MessageFormatter.formatId(unfallProtokoll.getIdUnfallprotokollSambesi(),"")});

				if (cursor != null){
					if (cursor.moveToFirst()) {
						dbUnfallID = cursor.getLong(0);
					}

					cursor.close();
				}
			}

			if (dbUnfallID < 0L) {
				// Forty-two placeholders are bound in column order. Nullable numeric fields bind
				// NULL, null text fields bind an empty string, Boolean fields bind 1 or 0, and
				// numbers bind their decimal text.
				SQLiteStatement statement = db.compileStatement("INSERT INTO unfallprotokoll (id_unfallprotokoll_sambesi, id_anlageknoten_sambesi, rootAnlageID, anlageKnotenName, unfalldatum, unfallStatusTypID, unfallTypID, verletzungsgradTypID, verletzung1KoerperteilTypID, verletzung1VerletzungsartTypID, verletzung1KoerperseiteTypID, verletzung2KoerperteilTypID, verletzung2VerletzungsartTypID, verletzung2KoerperseiteTypID, xKoordinate, yKoordinate, koordinatenGenauigkeitTypID, name, vorname, landID, nationalitaetID, strasseNr, telefon, plz, ort, email, geschlechtTypID, geburtsdatum, unfallstelleTypID, unfallstelleStatusTypID, istKnotenpunkt, sportartTypID, taetigkeitTypID, istMietmaterial, unfallkosten, patrouilleurName, patrouilleurVorname, bemerkung, unfalldatumZeitzone, erfasstVon, sync, syncOK)" +
						" VALUES " +
						"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

				statement.bindString(1, unfallProtokoll.getIdUnfallprotokollSambesi() + "");
				statement.bindString(2, unfallProtokoll.getIdAnlageknotenSambesi() + "");
				statement.bindString(3, unfallProtokoll.getRootAnlageID() + "");
				statement.bindString(4, (unfallProtokoll.getAnlageknotenName() == null ? "" : unfallProtokoll.getAnlageknotenName()));
				statement.bindString(5, unfallProtokoll.getUnfalldatum() + "");
				statement.bindString(6, unfallProtokoll.getUnfallStatusTypID() + "");

				if (unfallProtokoll.getUnfallTypID() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, unfallProtokoll.getUnfallTypID() + "");
				}

				if (unfallProtokoll.getVerletzungsgradTypID() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, unfallProtokoll.getVerletzungsgradTypID() + "");
				}

				if (unfallProtokoll.getVerletzung1KoerperteilTypID() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, unfallProtokoll.getVerletzung1KoerperteilTypID() + "");
				}

				if (unfallProtokoll.getVerletzung1VerletzungsartTypID() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, unfallProtokoll.getVerletzung1VerletzungsartTypID() + "");
				}

				if (unfallProtokoll.getVerletzung1KoerperseiteTypID() == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, unfallProtokoll.getVerletzung1KoerperseiteTypID() + "");
				}

				if (unfallProtokoll.getVerletzung2KoerperteilTypID() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, unfallProtokoll.getVerletzung2KoerperteilTypID() + "");
				}

				if (unfallProtokoll.getVerletzung2VerletzungsartTypID() == null) {
					statement.bindNull(13);
				} else {
					statement.bindString(13, unfallProtokoll.getVerletzung2VerletzungsartTypID() + "");
				}

				if (unfallProtokoll.getVerletzung2KoerperseiteTypID() == null) {
					statement.bindNull(14);
				} else {
					statement.bindString(14, unfallProtokoll.getVerletzung2KoerperseiteTypID() + "");
				}

				if (unfallProtokoll.getXKoordinate() == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, unfallProtokoll.getXKoordinate() + "");
				}

				if (unfallProtokoll.getYKoordinate() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, unfallProtokoll.getYKoordinate() + "");
				}

				if (unfallProtokoll.getKoordinatenGenauigkeitTypID() == null) {
					statement.bindNull(17);
				} else {
					statement.bindString(17, unfallProtokoll.getKoordinatenGenauigkeitTypID() + "");
				}

				statement.bindString(18, (unfallProtokoll.getName() == null ? "" : unfallProtokoll.getName()));
				statement.bindString(19, (unfallProtokoll.getVorname() == null ? "" : unfallProtokoll.getVorname()));

				if (unfallProtokoll.getLandID() == null) {
					statement.bindNull(20);
				} else {
					statement.bindString(20, unfallProtokoll.getLandID() + "");
				}

				if (unfallProtokoll.getNationalitaetID() == null) {
					statement.bindNull(21);
				} else {
					statement.bindString(21, unfallProtokoll.getNationalitaetID() + "");
				}

				statement.bindString(22, (unfallProtokoll.getStrasseNr() == null ? "" : unfallProtokoll.getStrasseNr()));
				statement.bindString(23, (unfallProtokoll.getTelefon() == null ? "" : unfallProtokoll.getTelefon()));
				statement.bindString(24, (unfallProtokoll.getPlz() == null ? "" : unfallProtokoll.getPlz()));
				statement.bindString(25, (unfallProtokoll.getOrt() == null ? "" : unfallProtokoll.getOrt()));
				statement.bindString(26, (unfallProtokoll.getEmail() == null ? "" : unfallProtokoll.getEmail()));

				if (unfallProtokoll.getGeschlechtTypID() == null) {
					statement.bindNull(27);
				} else {
					statement.bindString(27, unfallProtokoll.getGeschlechtTypID() + "");
				}

				if (unfallProtokoll.getGeburtsdatum() == null) {
					statement.bindNull(28);
				} else {
					statement.bindString(28, unfallProtokoll.getGeburtsdatum() + "");
				}

				if (unfallProtokoll.getUnfallstelleTypID() == null) {
					statement.bindNull(29);
				} else {
					statement.bindString(29, unfallProtokoll.getUnfallstelleTypID() + "");
				}

				if (unfallProtokoll.getUnfallstelleStatusTypID() == null) {
					statement.bindNull(30);
				} else {
					statement.bindString(30, unfallProtokoll.getUnfallstelleStatusTypID() + "");
				}

				if (unfallProtokoll.getIstKnotenpunkt() == null) {
					statement.bindNull(31);
				} else {
					statement.bindLong(31, unfallProtokoll.getIstKnotenpunkt() ? 1 : 0);
				}

				if (unfallProtokoll.getSportartTypID() == null) {
					statement.bindNull(32);
				} else {
					statement.bindString(32, unfallProtokoll.getSportartTypID() + "");
				}

				if (unfallProtokoll.getTaetigkeitTypID() == null) {
					statement.bindNull(33);
				} else {
					statement.bindString(33, unfallProtokoll.getTaetigkeitTypID() + "");
				}

				if (unfallProtokoll.getIstMietmaterial() == null) {
					statement.bindNull(34);
				} else {
					statement.bindLong(34, unfallProtokoll.getIstMietmaterial() ? 1 : 0);
				}

				if (unfallProtokoll.getUnfallkosten() == null) {
					statement.bindNull(35);
				} else {
					statement.bindString(35, unfallProtokoll.getUnfallkosten() + "");
				}

				statement.bindString(36, (unfallProtokoll.getPatrouilleurName() == null ? "" : unfallProtokoll.getPatrouilleurName()));
				statement.bindString(37, (unfallProtokoll.getPatrouilleurVorname() == null ? "" : unfallProtokoll.getPatrouilleurVorname()));
				statement.bindString(38, (unfallProtokoll.getBemerkung() == null ? "" : unfallProtokoll.getBemerkung()));
				statement.bindString(39, (unfallProtokoll.getUnfalldatumZeitzone() == null ? "" : unfallProtokoll.getUnfalldatumZeitzone()));
				statement.bindString(40, (unfallProtokoll.getErfasstVon() == null ? "" : unfallProtokoll.getErfasstVon()));
				statement.bindString(41, unfallProtokoll.getSync() + "");
				statement.bindString(42, unfallProtokoll.getSyncOK() + "");
				statement.execute();
				statement.clearBindings();

				// Takes the highest id in the table as the id of the row just inserted; if the
				// query yields nothing, newUID stays 0 and that is returned.
				Cursor cursor = db.rawQuery("SELECT id FROM unfallprotokoll ORDER BY id DESC limit 1", new String[0]);

				if (cursor != null) {
					if (cursor.moveToFirst()) {
						newUID = cursor.getLong(0);
					}

					cursor.close();
				}

				result = newUID;
			} else {
				result = dbUnfallID;
				// The update is keyed on the local id, so that id is set on the object before
				// updateUnfallprotokoll runs; that call also rewrites both assignment tables for
				// the id.
				unfallProtokoll.setId(dbUnfallID); // Mittels interner ID das Protokoll updaten
				updateUnfallprotokoll(unfallProtokoll);
			}

			// A null document list leaves stored documents untouched, while an empty list deletes
			// all of them through the leftover loop below.
			if (unfallProtokoll.getDokumente() != null) {
				long curReiID = result; // Aktuellen Unfall in $curReiID schreiben
				// Documents currently linked to this protocol. Each one matched by an incoming
				// document's sambesi id is taken off this list, and whatever remains afterwards is
				// deleted.
				ArrayList<Dokument> oldDokumenteList = dokumentDao.getDokumenteByUnfallprotokoll(result);
				Iterator<Dokument> itDok = unfallProtokoll.getDokumente().iterator();

				while (itDok.hasNext()) {
					Dokument dokument = itDok.next();
					dokument.setIdAnlageSambesi(-1);
					dokument.setIdAnlageknotenSambesi(-1);
					dokument.setIsDownload(1);
					dokument.setIdUnfallprotokoll(curReiID);
					// Every incoming document is inserted, matched or not, and receives the local
					// id returned by insertDokument. Example: stored docs with sambesi ids 5 and 7
					// and incoming 5 and 9; both incoming docs are inserted, the stored 5 is taken
					// off the delete list, and only the stored 7 is deleted.
					dokument.setId(dokumentDao.insertDokument(dokument)); // Dokument mit lokaler ID speichern

					Iterator<Dokument> itOldDok = oldDokumenteList.iterator();
					Dokument rdObj = null;

					while (itOldDok.hasNext()) {
						Dokument ard = itOldDok.next();
						// The break means each incoming document removes at most the first stored
						// document with the same sambesi id.
						if (dokument.getIdDokumentSambesi() == ard.getIdDokumentSambesi()) {
							rdObj = ard;
							break;
						}
					}

					if (rdObj != null) {
						oldDokumenteList.remove(rdObj);
					}
				}

				// Danach alle noch vorhandenen Dokumente löschen
				Iterator<Dokument> itAD = oldDokumenteList.iterator();

				while (itAD.hasNext()) {
					Dokument rDokument = itAD.next();
					dokumentDao.deleteDokument(rDokument);
				}
			}

			// In the update branch these links were already rewritten by updateUnfallprotokoll.
			// Each helper deletes all rows for the id before inserting, so repeating it leaves the
			// same rows.
			saveAbtransportAssignments(result, unfallProtokoll.getAbtransportTypen());
			saveSchutzartikelAssignments(result, unfallProtokoll.getSchutzartikel());

			return result;
		}

		return 0L;
	}

	/**
	 * Maps columns 0 to 42 of the current row by position and, when withDokuments is true, reads a
	 * document count from column 43 into hatDokumente. Columns 7 to 37 are copied only when not
	 * NULL, and columns 31 and 34 become true only for the value 1. The abtransport and
	 * schutzartikel id lists are then loaded with two extra queries keyed by the local id, so
	 * target must be a non-null database.
	 */
	public final Unfallprotokoll readUnfallprotokoll(Cursor cursor, boolean withDokuments) {
		SQLiteDatabase db = (SQLiteDatabase) this.target;

		Unfallprotokoll reiseEvent = new Unfallprotokoll();
		reiseEvent.setId(cursor.getLong(0));
		reiseEvent.setIdUnfallprotokollSambesi(cursor.getInt(1));
		reiseEvent.setIdAnlageknotenSambesi(cursor.getInt(2));
		reiseEvent.setRootAnlageID(cursor.getInt(3));
		reiseEvent.setAnlageknotenName(cursor.getString(4));
		reiseEvent.setUnfalldatum(cursor.getLong(5));
		reiseEvent.setUnfallStatusTypID(cursor.getInt(6));
		if (!cursor.isNull(7)) {
			reiseEvent.setUnfallTypID(cursor.getInt(7));
		}
		if (!cursor.isNull(8)) {
			reiseEvent.setVerletzungsgradTypID(cursor.getInt(8));
		}
		if (!cursor.isNull(9)) {
			reiseEvent.setVerletzung1KoerperteilTypID(cursor.getInt(9));
		}
		if (!cursor.isNull(10)) {
			reiseEvent.setVerletzung1VerletzungsartTypID(cursor.getInt(10));
		}
		if (!cursor.isNull(11)) {
			reiseEvent.setVerletzung1KoerperseiteTypID(cursor.getInt(11));
		}
		if (!cursor.isNull(12)) {
			reiseEvent.setVerletzung2KoerperteilTypID(cursor.getInt(12));
		}
		if (!cursor.isNull(13)) {
			reiseEvent.setVerletzung2VerletzungsartTypID(cursor.getInt(13));
		}
		if (!cursor.isNull(14)) {
			reiseEvent.setVerletzung2KoerperseiteTypID(cursor.getInt(14));
		}
		if (!cursor.isNull(15)) {
			reiseEvent.setXKoordinate(cursor.getDouble(15));
		}
		if (!cursor.isNull(16)) {
			reiseEvent.setYKoordinate(cursor.getDouble(16));
		}
		if (!cursor.isNull(17)) {
			reiseEvent.setKoordinatenGenauigkeitTypID(cursor.getInt(17));
		}
		if (!cursor.isNull(18)) {
			reiseEvent.setName(cursor.getString(18));
		}
		if (!cursor.isNull(19)) {
			reiseEvent.setVorname(cursor.getString(19));
		}
		if (!cursor.isNull(20)) {
			reiseEvent.setLandID(cursor.getInt(20));
		}
		if (!cursor.isNull(21)) {
			reiseEvent.setNationalitaetID(cursor.getInt(21));
		}
		if (!cursor.isNull(22)) {
			reiseEvent.setStrasseNr(cursor.getString(22));
		}
		if (!cursor.isNull(23)) {
			reiseEvent.setTelefon(cursor.getString(23));
		}
		if (!cursor.isNull(24)) {
			reiseEvent.setPlz(cursor.getString(24));
		}
		if (!cursor.isNull(25)) {
			reiseEvent.setOrt(cursor.getString(25));
		}
		if (!cursor.isNull(26)) {
			reiseEvent.setEmail(cursor.getString(26));
		}
		if (!cursor.isNull(27)) {
			reiseEvent.setGeschlechtTypID(cursor.getInt(27));
		}
		if (!cursor.isNull(28)) {
			reiseEvent.setGeburtsdatum(cursor.getLong(28));
		}
		if (!cursor.isNull(29)) {
			reiseEvent.setUnfallstelleTypID(cursor.getInt(29));
		}
		if (!cursor.isNull(30)) {
			reiseEvent.setUnfallstelleStatusTypID(cursor.getInt(30));
		}
		if (!cursor.isNull(31)) {
			reiseEvent.setIstKnotenpunkt(cursor.getInt(31) == 1);
		}
		if (!cursor.isNull(32)) {
			reiseEvent.setSportartTypID(cursor.getInt(32));
		}
		if (!cursor.isNull(33)) {
			reiseEvent.setTaetigkeitTypID(cursor.getInt(33));
		}
		if (!cursor.isNull(34)) {
			reiseEvent.setIstMietmaterial(cursor.getInt(34) == 1);
		}
		if (!cursor.isNull(35)) {
			reiseEvent.setUnfallkosten(cursor.getDouble(35));
		}
		if (!cursor.isNull(36)) {
			reiseEvent.setPatrouilleurName(cursor.getString(36));
		}
		if (!cursor.isNull(37)) {
			reiseEvent.setPatrouilleurVorname(cursor.getString(37));
		}
		reiseEvent.setBemerkung(cursor.getString(38));
		reiseEvent.setUnfalldatumZeitzone(cursor.getString(39));
		reiseEvent.setErfasstVon(cursor.getString(40));
		reiseEvent.setSync(cursor.getInt(41));
		reiseEvent.setSyncOK(cursor.getInt(42));

		if (withDokuments) {
			reiseEvent.setHatDokumente(cursor.getInt(43) > 0);
		}

		Cursor abtransportCursor = db.rawQuery("SELECT id_abtransporttyp FROM abtransport_zuweisung az WHERE az.id_unfallprotokoll = ?", new String[]{reiseEvent.getId() + ""});
		ArrayList<Integer> abtransportTypen = new ArrayList<Integer>();

		// The loop runs from moveToFirst until isAfterLast, so an empty result never enters the
		// body and an empty list is set.
		for (abtransportCursor.moveToFirst(); !abtransportCursor.isAfterLast(); abtransportCursor.moveToNext()) {
			abtransportTypen.add(abtransportCursor.getInt(abtransportCursor.getColumnIndex("id_abtransporttyp")));
		}

		abtransportCursor.close();
		abtransportCursor = null;

		reiseEvent.setAbtransportTypen(abtransportTypen);

		Cursor schutzartikelCursor = db.rawQuery("SELECT id_schutzartikel FROM schutzartikel_zuweisung sz WHERE sz.id_unfallprotokoll = ?", new String[]{reiseEvent.getId() + ""});
		ArrayList<Integer> schutzartikelList = new ArrayList<Integer>();

		for (schutzartikelCursor.moveToFirst(); !schutzartikelCursor.isAfterLast(); schutzartikelCursor.moveToNext()) {
			schutzartikelList.add(schutzartikelCursor.getInt(schutzartikelCursor.getColumnIndex("id_schutzartikel")));
		}

		schutzartikelCursor.close();
		schutzartikelCursor = null;

		reiseEvent.setSchutzartikel(schutzartikelList);

		return reiseEvent;
	}

	/**
	 * Returns protocols of one rootAnlageID whose unfalldatum lies between minDate and maxDate
	 * inclusive, newest first, filtered by the selected type and status flags. The aksCode
	 * argument is the value compared with rootAnlageID.
	 */
	public ArrayList<Unfallprotokoll> queryUnfallprotokolle(final int aksCode, final long minDate, final long maxDate, final boolean isUnfall, final boolean isIntervention, boolean scope, boolean maintenance, boolean collision, boolean standstillRT, boolean standstillTO, boolean statusNeu, boolean statusAngemeldet, boolean statusAufgenommen, boolean statusAbgeschlossen)
	{
		ArrayList<Unfallprotokoll> list = new ArrayList<Unfallprotokoll>();
		SQLiteDatabase db = (SQLiteDatabase) this.target;

		// Type Filter
		ArrayList<Integer> typenList = new ArrayList();
		// Each type flag adds a fixed unfallTypID: isUnfall 1, isIntervention 2, scope 3,
		// maintenance 4, collision 6 and standstillRT 7. standstillTO adds 5 below.
		if (isUnfall) { typenList.add(1); };
		if (isIntervention) { typenList.add(2); };
		if (scope) { typenList.add(3); };
		if (maintenance) { typenList.add(4); };
		if (collision) { typenList.add(6); };
		if (standstillRT) { typenList.add(7); };

		// Stays "0" unless standstillTO is set; at "1" the query's "1 = 1" branch also admits rows
		// whose unfallTypID is NULL.
		String leftoversFilter = "0";
		if (standstillTO) {leftoversFilter = "1";typenList.add(5);};

		// Status Filter
		ArrayList<Integer> statiList = new ArrayList();
		// Status flags map to unfallStatusTypID 1 to 4 in argument order.
		if (statusNeu) { statiList.add(1); };
		if (statusAngemeldet) { statiList.add(2); };
		if (statusAufgenommen) { statiList.add(3); };
		if (statusAbgeschlossen) { statiList.add(4); };

		// The joined ids go into the SQL text rather than being bound, and they come only from the
		// integer lists above. Example: with isUnfall and standstillTO set, typenString is "1, 5"
		// and leftoversFilter is "1", so types 1 and 5 and NULL types pass.
		String typenString = TextUtils.join(", ", typenList);
		String statiString = TextUtils.join(", ", statiList);

		String query = "SELECT u.*, (SELECT COUNT(*) FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_unfallprotokoll = u.id) FROM unfallprotokoll u WHERE u.rootAnlageID =? AND u.unfalldatum >=? AND (u.unfallTypID IN ("+typenString+") OR (u.unfallTypID IS NULL AND "+leftoversFilter+" = 1 )) AND u.unfallStatusTypID IN ("+statiString+") AND u.unfalldatum <=? ORDER BY u.unfalldatum DESC";

		if (db != null)
		{
			// Values are bound in order: rootAnlageID, then the lower and upper unfalldatum
			// bounds. The trailing count subquery becomes column 43, hence withDokuments true.
			// When the database is missing, the empty list is returned.
			Cursor cur = db.rawQuery(query, new String[]{MessageFormatter.formatId(aksCode, ""), minDate + "", maxDate + ""});

			for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext())
			{
				Unfallprotokoll re = this.readUnfallprotokoll(cur, true);
				list.add(re);
			}

			cur.close();
			cur = null;
		}

		return list;
	}

	/**
	 * Inserts a new piste status and returns its local id. It returns 0 when the database is
	 * missing or when the duplicate check below finds a stored row; in that case nothing is
	 * written and no documents are saved.
	 */
	public long savePistenStatus(PistenStatus pistenStatus)
	{
		DokumentDao dokumentDao = (DokumentDao) this.helper;
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		long result = 0L;

		if (db != null)
		{
			long newUID = 0L;
			long dbPistenstatusID = -1L;

			// Überprüfen ob der Pistenstatus für diese Knotennummer im selben Logfile nicht bereits abgespeichert wurde
			// IDPistenstatuslog kann null sein
			if (pistenStatus.getIdAnlageknoten() > 0 && pistenStatus.getSync() == 0) {
				// The duplicate check runs only for a positive node id with sync 0; every other
				// entry is inserted without a lookup.
				int knotennummer = pistenStatus.getIdAnlageknoten();
				Integer idPistenstatuslog = pistenStatus.getIdPistenstatuslog();

				String query = "SELECT id FROM pistenstatus WHERE id_anlageknoten_sambesi=?  AND id_pistenstatuslog_sambesi";
				// A null log id must be matched with IS NULL, because "= NULL" never matches in
				// SQL; a present id is appended as an integer literal. Example: node 12 with log 3
				// gives "... id_anlageknoten_sambesi=?  AND id_pistenstatuslog_sambesi = 3".
				String whereClause = (idPistenstatuslog == null ? " IS NULL" : " = " + idPistenstatuslog.intValue());
				String queryStr = query + whereClause;

				Cursor cursor = null;
				if(db != null){
					cursor = db.rawQuery(queryStr, new String[]{MessageFormatter.formatId(knotennummer, "")});
				}

				if(cursor != null){
					if(cursor.moveToFirst()){
						dbPistenstatusID = cursor.getLong(0);
					}
					cursor.close();
				}
			}

			// Wenn Status nicht vorhanden ist
			if (dbPistenstatusID < 0) {
				// Sixteen placeholders are bound in column order; nullable fields bind NULL and
				// null text binds an empty string.
				SQLiteStatement statement = db.compileStatement("INSERT INTO pistenstatus (id_pistenstatuslog_sambesi, pistenStatusTypID, bemerkung, erfasstAm, erfasstAmZeitzone, erfasstVon, id_anlageknoten_sambesi, rootAnlageID, anlageknotenBezeichnung, komponentenTypID, knotenNummer, calculatedKnotenNummer, sortKnotenNummer, calculatedAKSCode, sync, syncOK)" +
						" VALUES " +
						"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

				if (pistenStatus.getIdPistenstatuslog() == null)
				{
					statement.bindNull(1);
				}
				else
				{
					statement.bindString(1, pistenStatus.getIdPistenstatuslog() + "");
				}

				statement.bindString(2, pistenStatus.getPistenStatusTypID() + "");
				statement.bindString(3, (pistenStatus.getBemerkung() == null ? "" : pistenStatus.getBemerkung()));
				statement.bindString(4, pistenStatus.getErfasstAm() + "");
				statement.bindString(5, (pistenStatus.getErfasstAmZeitzone() == null ? "" : pistenStatus.getErfasstAmZeitzone()));
				statement.bindString(6, (pistenStatus.getErfasstVon() == null ? "" : pistenStatus.getErfasstVon()));
				statement.bindString(7, pistenStatus.getIdAnlageknoten() + "");

				if (pistenStatus.getRootAnlageID() == null)
				{
					statement.bindNull(8);
				}
				else
				{
					statement.bindString(8, pistenStatus.getRootAnlageID() + "");
				}

				statement.bindString(9, (pistenStatus.getAnlageknotenBezeichnung() == null ? "" : pistenStatus.getAnlageknotenBezeichnung()));
				statement.bindString(10, pistenStatus.getKomponentenTypID() + "");

				if (pistenStatus.getKnotenNummer() == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindString(11, pistenStatus.getKnotenNummer() + "");
				}

				statement.bindString(12, (pistenStatus.getCalculatedKnotenNummer() == null ? "" : pistenStatus.getCalculatedKnotenNummer()));
				statement.bindString(13, (pistenStatus.getSortKnotenNummer() == null ? "" : pistenStatus.getSortKnotenNummer()));
				statement.bindString(14, (pistenStatus.getCalculatedAKSCode() == null ? "" : pistenStatus.getCalculatedAKSCode()));
				statement.bindString(15, pistenStatus.getSync() + "");
				statement.bindString(16, pistenStatus.getSyncOK() + "");
				statement.execute();
				statement.clearBindings();

				// The highest id is taken as the new row's id; it becomes both the return value
				// and each document's idPistenstatus.
				Cursor cursor = db.rawQuery("SELECT id FROM pistenstatus ORDER BY id DESC limit 1", new String[0]);

				if (cursor != null){
					if (cursor.moveToFirst()) {
						newUID = cursor.getLong(0);
					}

					cursor.close();
					cursor = null;
				}

				result = newUID;

				// Documents are only added here; unlike saveUnfallprotokoll, this method deletes
				// no previously stored documents.
				if (pistenStatus.getDokumente() != null) {
					Iterator<Dokument> itDok = pistenStatus.getDokumente().iterator();

					while (itDok.hasNext()) {
						Dokument dokument = itDok.next();
						dokument.setIdAnlageSambesi(-1);
						dokument.setIdAnlageknotenSambesi(-1);
						dokument.setIsDownload(1);
						dokument.setIdPistenstatus(result);
						dokument.setId(dokumentDao.insertDokument(dokument)); // Dokument mit lokaler ID speichern
					}
				}
			}
		}

		return result;
	}

	/**
	 * Replaces all abtransport_zuweisung rows of one protocol: it deletes every row for the id,
	 * then inserts one row per list entry. Duplicates in the list therefore produce duplicate
	 * rows, and an empty list just clears them. The list must not be null and target must be a
	 * non-null database, since neither is checked.
	 */
	public void saveAbtransportAssignments(long reiseEventId, List<Integer> abtransportTypen) {
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		db.delete("abtransport_zuweisung", MessageFormatter.formatIdClause(reiseEventId, "id_unfallprotokoll = "), null);

		Iterator<Integer> itAT = abtransportTypen.iterator();

		while (itAT.hasNext()) {
			int abtransportID = itAT.next();
			// A fresh statement is compiled for each entry and executed once.
			SQLiteStatement statement = db.compileStatement("INSERT INTO abtransport_zuweisung (id_unfallprotokoll, id_abtransporttyp)" +
					" VALUES " +
					"(?, ?)");

			statement.bindString(1, reiseEventId + "");
			statement.bindString(2, abtransportID + "");
			statement.execute();
			statement.clearBindings();
		}
	}

	/**
	 * Uses the same delete-then-insert replacement for schutzartikel_zuweisung, with the same
	 * non-null requirements on the list and the database.
	 */
	public void saveSchutzartikelAssignments(long reiseEventId, List<Integer> schutzartikelList) {
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		db.delete("schutzartikel_zuweisung", MessageFormatter.formatIdClause(reiseEventId, "id_unfallprotokoll = "), null);

		Iterator<Integer> itSch = schutzartikelList.iterator();

		while (itSch.hasNext()) {
			int schutzartikelID = itSch.next();
			SQLiteStatement statement = db.compileStatement("INSERT INTO schutzartikel_zuweisung (id_unfallprotokoll, id_schutzartikel)" +
					" VALUES " +
					"(?, ?)");

			statement.bindString(1, reiseEventId + "");
			statement.bindString(2, schutzartikelID + "");
			statement.execute();
			statement.clearBindings();
		}
	}

	/**
	 * Overwrites every listed column of the row whose id equals the object's local id. Unlike the
	 * insert in saveUnfallprotokoll, null values here are stored as NULL rather than as empty
	 * strings. No protocol row changes when that id is not stored.
	 */
	public void updateUnfallprotokoll(Unfallprotokoll unfallProtokoll)
	{
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		if (db != null)
		{
			ContentValues values = new ContentValues();
			values.put("id_unfallprotokoll_sambesi", unfallProtokoll.getIdUnfallprotokollSambesi());
			values.put("id_anlageknoten_sambesi", unfallProtokoll.getIdAnlageknotenSambesi());
			values.put("rootAnlageID", unfallProtokoll.getRootAnlageID());
			values.put("anlageKnotenName", unfallProtokoll.getAnlageknotenName());
			values.put("erfasstVon", unfallProtokoll.getErfasstVon());
			values.put("unfalldatum", unfallProtokoll.getUnfalldatum());
			values.put("unfalldatumZeitzone", unfallProtokoll.getUnfalldatumZeitzone());
			values.put("unfallStatusTypID", unfallProtokoll.getUnfallStatusTypID());
			values.put("xKoordinate", unfallProtokoll.getXKoordinate());
			values.put("yKoordinate", unfallProtokoll.getYKoordinate());
			values.put("koordinatenGenauigkeitTypID", unfallProtokoll.getKoordinatenGenauigkeitTypID());
			values.put("bemerkung", unfallProtokoll.getBemerkung());
			values.put("name", unfallProtokoll.getName());
			values.put("vorname", unfallProtokoll.getVorname());
			values.put("nationalitaetID", unfallProtokoll.getNationalitaetID());
			values.put("landID", unfallProtokoll.getLandID());
			values.put("strasseNr", unfallProtokoll.getStrasseNr());
			values.put("plz", unfallProtokoll.getPlz());
			values.put("ort", unfallProtokoll.getOrt());
			values.put("telefon", unfallProtokoll.getTelefon());
			values.put("email", unfallProtokoll.getEmail());
			values.put("geschlechtTypID", unfallProtokoll.getGeschlechtTypID());
			values.put("geburtsdatum", unfallProtokoll.getGeburtsdatum());
			values.put("verletzungsgradTypID", unfallProtokoll.getVerletzungsgradTypID());
			values.put("verletzung1KoerperteilTypID", unfallProtokoll.getVerletzung1KoerperteilTypID());
			values.put("verletzung1VerletzungsartTypID", unfallProtokoll.getVerletzung1VerletzungsartTypID());
			values.put("verletzung1KoerperseiteTypID", unfallProtokoll.getVerletzung1KoerperseiteTypID());
			values.put("verletzung2KoerperteilTypID", unfallProtokoll.getVerletzung2KoerperteilTypID());
			values.put("verletzung2VerletzungsartTypID", unfallProtokoll.getVerletzung2VerletzungsartTypID());
			values.put("verletzung2KoerperseiteTypID", unfallProtokoll.getVerletzung2KoerperseiteTypID());
			values.put("unfallstelleTypID", unfallProtokoll.getUnfallstelleTypID());
			values.put("unfallstelleStatusTypID", unfallProtokoll.getUnfallstelleStatusTypID());
			values.put("istKnotenpunkt", unfallProtokoll.getIstKnotenpunkt());
			values.put("sportartTypID", unfallProtokoll.getSportartTypID());
			values.put("taetigkeitTypID", unfallProtokoll.getTaetigkeitTypID());
			values.put("istMietmaterial", unfallProtokoll.getIstMietmaterial());
			values.put("unfallkosten", unfallProtokoll.getUnfallkosten());
			values.put("unfallTypID", unfallProtokoll.getUnfallTypID());
			values.put("patrouilleurName", unfallProtokoll.getPatrouilleurName());
			values.put("patrouilleurVorname", unfallProtokoll.getPatrouilleurVorname());
			values.put("sync", unfallProtokoll.getSync());
			values.put("syncOK", unfallProtokoll.getSyncOK());
			// The assignment tables are rewritten before the row update, and they are rewritten
			// even when the update matches no row.
			this.saveAbtransportAssignments(unfallProtokoll.getId(), unfallProtokoll.getAbtransportTypen());
			this.saveSchutzartikelAssignments(unfallProtokoll.getId(), unfallProtokoll.getSchutzartikel());
			db.update("unfallprotokoll", values, "id=" + unfallProtokoll.getId(), (String[])null);
		}

		return;
	}

	/**
	 * Loads one protocol by local id without the document count; it returns null when the database
	 * is missing or no row matches.
	 */
	public Unfallprotokoll findUnfallprotokoll(long reiseEventId)
	{
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		Unfallprotokoll reiseEvent = null;

		if (db != null) {
			Cursor cur = db.query("unfallprotokoll", null, MessageFormatter.formatIdClause(reiseEventId, "id="), null, null, null, null);

			if (cur.moveToFirst()) {
				reiseEvent = this.readUnfallprotokoll(cur, false);
			}

			cur.close();
			cur = null;
		}

		return reiseEvent;
	}

	/**
	 * Removes a protocol by local id in this order: linked documents of dokumenttyp 9 and their
	 * link rows, then its abtransport and schutzartikel rows, then the protocol row itself.
	 * Documents of other types linked to the protocol are left in place.
	 */
	public void deleteUnfallprotokoll(long reiseEventId)
	{
		SQLiteDatabase db = (SQLiteDatabase) this.target;
		if (db != null)
		{
			Cursor q = db.rawQuery("SELECT d._id FROM dokumente d INNER JOIN dokumente_zuweisung dz ON d._id=dz.id_dokument WHERE dz.id_unfallprotokoll=? AND d.dokumenttyp=?", new String[] { String.valueOf(reiseEventId), String.valueOf(9) });
			q.moveToFirst();
			ArrayList dokumentIDs = new ArrayList();

			while(!q.isAfterLast()) {
				dokumentIDs.add(Integer.valueOf(q.getInt(0)));
				q.moveToNext();
			}

			q.close();
			q = null;
			// The ids go into the SQL text. With no matching documents the list is empty; SQLite
			// treats "IN ()" as matching nothing, so the two deletes remove no rows.
			String drops = TextUtils.join(", ", dokumentIDs);
			// Link rows are deleted first, so no dokumente_zuweisung row is left pointing at a
			// removed document.
			db.execSQL("DELETE FROM dokumente_zuweisung WHERE id_dokument IN (" + drops + ");");
			db.execSQL("DELETE FROM dokumente WHERE _id IN (" + drops + ");");
			db.delete("abtransport_zuweisung", "id_unfallprotokoll = " + reiseEventId, null);
			db.delete("schutzartikel_zuweisung", "id_unfallprotokoll = " + reiseEventId, null);
			db.delete("unfallprotokoll", "id=" + reiseEventId, null);
		}

	}
}
