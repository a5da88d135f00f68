/*
 * Stores and loads daily operating-log records for an installation in a local SQLite database.
 * These are a Betriebsbuch per day with attached Messwert and Dokument rows, per-trip
 * BetriebsbuchFahrt rows, per-person BetriebsbuchPersonal rows, and the material and Auftraggeber
 * lookup lists. The save methods look up an existing row by its sambesi id and then either insert
 * a new row or hand off to the matching update method, so callers use save for both new and known
 * records. Reads run a query with one of the column arrays as projection and turn each row into a
 * model through the static read methods, which address columns by position. Messwerte and
 * Dokumente go through the two helper DAOs built in the constructor on the same handle.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Messwert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Single data-access class for the Betriebsbuch tables; its only instance state is the database
 * handle, the two helper DAOs and the column lists.
 */
public final class BetriebsbuchDao {
	
	/**
	 * May be null; every method then skips its work, so finders return an empty list or null and
	 * save, update and delete calls do nothing.
	 */
	public final SQLiteDatabase database;
	
	public static BetriebsbuchDao instance;
	
	/**
	 * Helper used for the Messwert rows of a Betriebsbuch, obtained from AufgabeDao.getInstance on
	 * the same database; updateBetriebsbuch also reaches through its mDb field to update and
	 * delete messwerte rows directly.
	 */
	public final AufgabeDao messwertDao;
	/**
	 * Helper for Dokument rows, which are linked to a Betriebsbuch by its local _id.
	 */
	public final DokumentDao dokumentDao;
	
	/**
	 * Both helpers are fetched through their getInstance methods with this same handle, so a null
	 * database is handed on to them unchanged.
	 */
	public BetriebsbuchDao(SQLiteDatabase database) { 
		this.database = database;
		this.messwertDao = AufgabeDao.getInstance(database);
		this.dokumentDao = DokumentDao.getInstance(database);
	}
	
	/**
	 * Projection for the betriebsbuch table. Its order is a contract with readBetriebsbuch, which
	 * reads index 0 as _id, 21 as lastmodified and 34 as betriebsende_zeitzone, so inserting or
	 * moving an entry here shifts every later read.
	 */
	public final String[] betriebsbuchColumns = { 
			"_id",
			"id_betriebsbuch_sambesi",
			"eintragsdatum",
			"diensthabende_person",
			"anzahl_fahrten",
			"anzahl_personen_hinauf",
			"anzahl_personen_hinab",
			"transportierte_last",
			"wetterbemerkung",
			"bemerkungen",
			"id_anlage_sambesi",
			"customtext1",
			"customtext2",
			"customtext3",
			"customtext4",
			"customtext5",
			"customtext6",
			"customtext7",
			"customtext8",
			"customtext9",
			"customtext10",
			"lastmodified",
			"sync",
			"sync_ok",
			"erfasst_von",
			"wetterVormittagID",
			"wetterNachmittagID",
			"temperaturVormittag",
			"temperaturNachmittag",
			"betriebsaufnahme",
			"betriebsende",
			"keinBetrieb",
			"eintragsdatum_zeitzone",
			"betriebsaufnahme_zeitzone",
			"betriebsende_zeitzone"
	};
	
	/**
	 * Projection for betriebsbuch_fahrt whose positions readFahrt relies on, for example index 9
	 * is is_bergfahrt and 23 is deleted; both must change together.
	 */
	public final String[] fahrtColumns = {
			"_id",
			"id_betriebsbuchfahrt_sambesi",
			"id_anlage_sambesi",
			"zeitstempel",
			"diensthabende_person",
			"fahrtentyp",
			"anzahl_personen",
			"transportierte_last",
			"material_id",
			"is_bergfahrt",
			"bemerkungen",
			"customzahl1",
			"customzahl2",
			"customzahl3",
			"customzahl4",
			"customzahl5",
			"customzahl6",
			"customzahl7",
			"customzahl8",
			"customzahl9",
			"customzahl10",
			"sync",
			"sync_ok",
			"deleted",
			"auftraggeber_id",
			"erfasst_von",
			"zusatzeintrag",
			"zeitstempel_zeitzone"
	};
	
	/**
	 * Projection for betriebsbuchPersonal matching readPersonal's positional reads, for example
	 * index 7 is hattagesverantwortung and 12 is deleted.
	 */
	public final String[] personalColumns = {
			"_id",
			"id_betriebsbuchPersonal_sambesi",
			"personname",
			"personfunktion",
			"dienstbeginn",
			"dienstende",
			"bemerkung",
			"hattagesverantwortung",
			"id_anlage_sambesi",
			"eintragsdatum",
			"sync",
			"sync_ok",
			"deleted",
			"erfasst_von",
			"eintragsdatum_zeitzone",
			"dienstbeginn_zeitzone",
			"dienstende_zeitzone"
	};
	
	/**
	 * Column names of the material table, whose key column is id rather than _id.
	 */
	public final String[] materialColumns = {
			"id",
			"id_material_sambesi",
			"bezeichnung"
	};
	
	/**
	 * Column names of the auftraggeber table, keyed like the material table.
	 */
	public final String[] auftraggeberColumns = {
			"id",
			"id_auftraggeber_sambesi",
			"bezeichnung"
	};
	
	/**
	 * Maps the current cursor row of a betriebsbuchColumns query to a new Betriebsbuch without
	 * moving the cursor. Nullable numeric columns are checked with isNull first, so the model
	 * keeps its initial value for them. Plain getInt, getLong or getDouble on a NULL column gives
	 * a result the Cursor contract leaves to the implementation.
	 */
	public static Betriebsbuch readBetriebsbuch(Cursor cursor) {
		Betriebsbuch betriebsbuch = new Betriebsbuch();
		betriebsbuch.setId(cursor.getLong(0));
		betriebsbuch.setIdBetriebsbuchSambesi(cursor.getInt(1));
		betriebsbuch.setEintragsdatum(cursor.getLong(2));
		betriebsbuch.setDiensthabendePerson(cursor.getString(3));
		if (!cursor.isNull(4))
			betriebsbuch.setAnzahlFahrten(cursor.getInt(4));
		if (!cursor.isNull(5))
			betriebsbuch.setAnzahlPersonenHinauf(cursor.getInt(5));
		if (!cursor.isNull(6))
			betriebsbuch.setAnzahlPersonenHinab(cursor.getInt(6));
		if (!cursor.isNull(7))
			betriebsbuch.setTransportierteLast(cursor.getDouble(7));
		betriebsbuch.setWetterBemerkung(cursor.getString(8));
		betriebsbuch.setBemerkungen(cursor.getString(9));
		betriebsbuch.setIdAnlageSambesi(cursor.getInt(10));
		betriebsbuch.setCustomText1(cursor.getString(11));
		betriebsbuch.setCustomText2(cursor.getString(12));
		betriebsbuch.setCustomText3(cursor.getString(13));
		betriebsbuch.setCustomText4(cursor.getString(14));
		betriebsbuch.setCustomText5(cursor.getString(15));
		betriebsbuch.setCustomText6(cursor.getString(16));
		betriebsbuch.setCustomText7(cursor.getString(17));
		betriebsbuch.setCustomText8(cursor.getString(18));
		betriebsbuch.setCustomText9(cursor.getString(19));
		betriebsbuch.setCustomText10(cursor.getString(20));
		// lastmodified, betriebsaufnahme and betriebsende are read as longs without a NULL check.
		betriebsbuch.setLastModified(cursor.getLong(21));
		// sync and sync_ok are kept as plain ints; the finders below select on sync=1 and
		// deleteSyncedPersonalForDay on sync=0.
		betriebsbuch.setSync(cursor.getInt(22));
		betriebsbuch.setSyncOK(cursor.getInt(23));
		betriebsbuch.setErfasstVon(cursor.getString(24));
		if (!cursor.isNull(25))
			betriebsbuch.setWetterVormittagId(cursor.getInt(25));
		if (!cursor.isNull(26))
			betriebsbuch.setWetterNachmittagId(cursor.getInt(26));
		if (!cursor.isNull(27))
			betriebsbuch.setTemperaturVormittag(cursor.getDouble(27));
		if (!cursor.isNull(28))
			betriebsbuch.setTemperaturNachmittag(cursor.getDouble(28));
		betriebsbuch.setBetriebsaufnahme(cursor.getLong(29));
		betriebsbuch.setBetriebsende(cursor.getLong(30));
		// keinBetrieb is stored as an integer flag, and only the value 1 reads as true; 0 or any
		// other number gives false.
		betriebsbuch.setKeinBetrieb(cursor.getInt(31) == 1);
		betriebsbuch.setEintragsdatumZeitzone(cursor.getString(32));
		betriebsbuch.setBetriebsaufnahmeZeitzone(cursor.getString(33));
		betriebsbuch.setBetriebsendeZeitzone(cursor.getString(34));
		return betriebsbuch;
	}
	
	/**
	 * Maps the current row of a fahrtColumns query to a BetriebsbuchFahrt. Only material_id and
	 * auftraggeber_id are guarded against NULL. The counts, load and ten custom numbers are read
	 * directly.
	 */
	public static BetriebsbuchFahrt readFahrt(Cursor cursor) {
		BetriebsbuchFahrt fahrt = new BetriebsbuchFahrt();
		fahrt.setId(cursor.getLong(0));
		fahrt.setIdBetriebsbuchfahrtSambesi(cursor.getInt(1));
		fahrt.setIdAnlageSambesi(cursor.getInt(2));
		fahrt.setZeitstempel(cursor.getLong(3));
		fahrt.setDiensthabendePerson(cursor.getString(4));
		fahrt.setFahrtenTyp(cursor.getInt(5));
		fahrt.setAnzahlPersonen(cursor.getInt(6));
		fahrt.setTransportierteLast(cursor.getDouble(7));
		if (!cursor.isNull(8))
			fahrt.setMaterialID(cursor.getInt(8));
		// is_bergfahrt and, at index 26, zusatzeintrag are 1/0 flags; only 1 means true.
		fahrt.setBergfahrt(cursor.getInt(9) == 1);
		fahrt.setBemerkungen(cursor.getString(10));
		fahrt.setCustomZahl1(cursor.getInt(11));
		fahrt.setCustomZahl2(cursor.getInt(12));
		fahrt.setCustomZahl3(cursor.getInt(13));
		fahrt.setCustomZahl4(cursor.getInt(14));
		fahrt.setCustomZahl5(cursor.getInt(15));
		fahrt.setCustomZahl6(cursor.getInt(16));
		fahrt.setCustomZahl7(cursor.getInt(17));
		fahrt.setCustomZahl8(cursor.getInt(18));
		fahrt.setCustomZahl9(cursor.getInt(19));
		fahrt.setCustomZahl10(cursor.getInt(20));
		fahrt.setSync(cursor.getInt(21));
		fahrt.setSyncOK(cursor.getInt(22));
		// deleted is carried as an int, not a boolean, so updateFahrt can write it back unchanged.
		fahrt.setDeleted(cursor.getInt(23));
		if (!cursor.isNull(24))
			fahrt.setAuftraggeberID(cursor.getInt(24));
		fahrt.setErfasstVon(cursor.getString(25));
		fahrt.setZusatzeintrag(cursor.getInt(26) == 1);
		fahrt.setZeitstempelZeitzone(cursor.getString(27));
		return fahrt;
	}
	
	/**
	 * Maps the current row of a personalColumns query. The sambesi id at index 1 stays unset when
	 * NULL, which savePersonal then treats as having no sambesi id to look up.
	 */
	public static BetriebsbuchPersonal readPersonal(Cursor cursor) {
		BetriebsbuchPersonal personal = new BetriebsbuchPersonal();
		personal.setId(cursor.getLong(0));
		if (!cursor.isNull(1))
			personal.setBetriebsbuchPersonalIDSambesi(cursor.getInt(1));
		personal.setPersonName(cursor.getString(2));
		personal.setPersonFunktion(cursor.getString(3));
		personal.setDienstbeginn(cursor.getLong(4));
		personal.setDienstende(cursor.getLong(5));
		personal.setBemerkung(cursor.getString(6));
		// hattagesverantwortung is a 1/0 flag; only 1 means true.
		personal.setHatTagesverantwortung(cursor.getInt(7) == 1);
		personal.setIdAnlageSambesi(cursor.getInt(8));
		personal.setEintragsdatum(cursor.getLong(9));
		personal.setSync(cursor.getInt(10));
		personal.setSyncOK(cursor.getInt(11));
		personal.setDeleted(cursor.getInt(12));
		personal.setErfasstVon(cursor.getString(13));
		personal.setEintragsdatumZeitzone(cursor.getString(14));
		personal.setDienstbeginnZeitzone(cursor.getString(15));
		personal.setDienstendeZeitzone(cursor.getString(16));
		return personal;
	}
	
	/**
	 * Saves a {@link Betriebsbuch}.
	 * @param betriebsbuch the betriebsbuch to save
	 */
	public final void saveBetriebsbuch(Betriebsbuch betriebsbuch) {
		if (database != null) {
			// -1 means no local row is known. It stays so when the sambesi id is 0 or negative, so
			// such records are always inserted as new rows.
			long id = -1;
			if (betriebsbuch.getIdBetriebsbuchSambesi() > 0) {
				// Finds the local _id of a row already stored for this sambesi id; if several
				// match, the first returned row is taken.
				Cursor cursor = database.rawQuery("SELECT _id from betriebsbuch WHERE id_betriebsbuch_sambesi=?",
						new String[] { betriebsbuch.getIdBetriebsbuchSambesi() + "" });
				if (cursor != null) {
					if (cursor.moveToFirst())
						id = cursor.getInt(0);
					else
						id = -1;
					cursor.close();
				}
			}
			// Insert path: every column except _id is bound. Null text fields are written as empty
			// strings. The nullable counts, load, weather ids and temperatures are bound as SQL
			// NULL, so readBetriebsbuch's isNull checks see them as unset. Numbers are bound in
			// their string form.
			if (id < 0) {
				SQLiteStatement stmt = database.compileStatement("INSERT INTO betriebsbuch "
						+ "(id_betriebsbuch_sambesi, "
						+ "eintragsdatum, "
						+ "diensthabende_person, "
						+ "anzahl_fahrten,"
						+ "anzahl_personen_hinauf,"
						+ "anzahl_personen_hinab,"
						+ "transportierte_last,"
						+ "wetterbemerkung,"
						+ "bemerkungen,"
						+ "id_anlage_sambesi,"
						+ "customtext1,"
						+ "customtext2,"
						+ "customtext3,"
						+ "customtext4,"
						+ "customtext5,"
						+ "customtext6,"
						+ "customtext7,"
						+ "customtext8,"
						+ "customtext9,"
						+ "customtext10,"
						+ "lastmodified,"
						+ "sync,"
						+ "sync_ok,"
						+ "erfasst_von,"
						+ "wetterVormittagID,"
						+ "wetterNachmittagID,"
						+ "temperaturVormittag,"
						+ "temperaturNachmittag,"
						+ "betriebsaufnahme,"
						+ "betriebsende,"
						+ "keinBetrieb,"
						+ "eintragsdatum_zeitzone,"
						+ "betriebsaufnahme_zeitzone,"
						+ "betriebsende_zeitzone) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?)");
				// The sambesi id is stored even when it is 0 or negative, since that is exactly
				// the case that reaches this insert without a lookup.
				stmt.bindString(
					1, 
					betriebsbuch.getIdBetriebsbuchSambesi() + "");
				stmt.bindString(2, betriebsbuch.getEintragsdatum() + "");
				stmt.bindString(3, betriebsbuch.getDiensthabendePerson() == null ? "" : betriebsbuch.getDiensthabendePerson());
				if (betriebsbuch.getAnzahlFahrten() == null)
					stmt.bindNull(4);
				else
					stmt.bindString(4, betriebsbuch.getAnzahlFahrten() + "");
				if (betriebsbuch.getAnzahlPersonenHinauf() == null)
					stmt.bindNull(5);
				else
					stmt.bindString(5, betriebsbuch.getAnzahlPersonenHinauf() + "");
				if (betriebsbuch.getAnzahlPersonenHinab() == null)
					stmt.bindNull(6);
				else
					stmt.bindString(6, betriebsbuch.getAnzahlPersonenHinab() + "");
				if (betriebsbuch.getTransportierteLast() == null)
					stmt.bindNull(7);
				else
					stmt.bindString(7, betriebsbuch.getTransportierteLast() + "");
				stmt.bindString(8, betriebsbuch.getWetterBemerkung() == null ? "" : betriebsbuch.getWetterBemerkung());
				stmt.bindString(9, betriebsbuch.getBemerkungen() == null ? "" : betriebsbuch.getBemerkungen());
				stmt.bindString(10, betriebsbuch.getIdAnlageSambesi() + "");
				stmt.bindString(11, betriebsbuch.getCustomText1() == null ? "" : betriebsbuch.getCustomText1());
				stmt.bindString(12, betriebsbuch.getCustomText2() == null ? "" : betriebsbuch.getCustomText2());
				stmt.bindString(13, betriebsbuch.getCustomText3() == null ? "" : betriebsbuch.getCustomText3());
				stmt.bindString(14, betriebsbuch.getCustomText4() == null ? "" : betriebsbuch.getCustomText4());
				stmt.bindString(15, betriebsbuch.getCustomText5() == null ? "" : betriebsbuch.getCustomText5());
				stmt.bindString(16, betriebsbuch.getCustomText6() == null ? "" : betriebsbuch.getCustomText6());
				stmt.bindString(17, betriebsbuch.getCustomText7() == null ? "" : betriebsbuch.getCustomText7());
				stmt.bindString(18, betriebsbuch.getCustomText8() == null ? "" : betriebsbuch.getCustomText8());
				stmt.bindString(19, betriebsbuch.getCustomText9() == null ? "" : betriebsbuch.getCustomText9());
				stmt.bindString(20, betriebsbuch.getCustomText10() == null ? "" : betriebsbuch.getCustomText10());
				stmt.bindString(21, betriebsbuch.getLastModified() + "");
				stmt.bindString(22, betriebsbuch.getSync() + "");
				// sync_ok always starts at 0 for a newly inserted row, whatever value the model
				// carries.
				stmt.bindString(23, "0");
				stmt.bindString(24, betriebsbuch.getErfasstVon() == null ? "" : betriebsbuch.getErfasstVon());
				if (betriebsbuch.getWetterVormittagId() == null)
					stmt.bindNull(25);
				else
					stmt.bindString(25, betriebsbuch.getWetterVormittagId() + "");
				if (betriebsbuch.getWetterNachmittagId() == null)
					stmt.bindNull(26);
				else
					stmt.bindString(26, betriebsbuch.getWetterNachmittagId() + "");
				if (betriebsbuch.getTemperaturVormittag() == null)
					stmt.bindNull(27);
				else				
					stmt.bindString(27, betriebsbuch.getTemperaturVormittag() + "");
				if (betriebsbuch.getTemperaturNachmittag() == null)
					stmt.bindNull(28);
				else
					stmt.bindString(28, betriebsbuch.getTemperaturNachmittag() + "");
				stmt.bindString(29, betriebsbuch.getBetriebsaufnahme() + "");
				stmt.bindString(30, betriebsbuch.getBetriebsende() + "");
				// Stored as "1" or "0", the values readBetriebsbuch compares against 1.
				stmt.bindString(31, betriebsbuch.isKeinBetrieb() ? "1" : "0");
				stmt.bindString(32, betriebsbuch.getEintragsdatumZeitzone() == null ? "" : betriebsbuch.getEintragsdatumZeitzone());
				stmt.bindString(33, betriebsbuch.getBetriebsaufnahmeZeitzone() == null ? "" : betriebsbuch.getBetriebsaufnahmeZeitzone());
				stmt.bindString(34, betriebsbuch.getBetriebsendeZeitzone() == null ? "" : betriebsbuch.getBetriebsendeZeitzone());

				// executeInsert returns the new row id, which becomes the parent key for the
				// Messwerte and Dokumente saved below.
				id = stmt.executeInsert();
				stmt.clearBindings();

				// Each Messwert of a new Betriebsbuch is marked with type 2 and inserted under the
				// new id; type 2 is also what updateBetriebsbuch matches on when it later
				// reconciles the list.
				for (Messwert messwert : (List<Messwert>) betriebsbuch.getBetriebsbuchMesswerte()) {
					messwert.setMesswertTyp(2);
					messwertDao.insertMesswert(messwert, 0, id);
				}
			} else {
				// Known row: the found local _id is copied into the model so that
				// updateBetriebsbuch, which selects by _id, targets that row.
				betriebsbuch.setId(id);
				this.updateBetriebsbuch(betriebsbuch);
			}
			
			// DOKUMENTE SPEICHERN
			if (betriebsbuch.getDokumente() != null) {
				// Runs after both insert and update, and only when the model carries a Dokumente
				// list; a null list leaves stored documents untouched. The documents already
				// linked to id are fetched first, and this list shrinks as incoming ones are
				// matched by sambesi document id. Whatever remains is deleted. Example: stored ids
				// 5 and 7, incoming 5 and 9: 5 and 9 go to insertDokument, 5 is struck from the
				// list, and 7 is deleted.
				ArrayList<Dokument> dokumente = this.dokumentDao.getDokumenteByBetriebsbuch(id);
				for (Dokument dokument : (List<Dokument>) betriebsbuch.getDokumente()) {
					// A document is tied to this Betriebsbuch only through idBetriebsbuch. The
					// installation and node ids are set to -1 and the download flag to 1 before
					// the insert.
					dokument.setIdAnlageSambesi(-1);
					dokument.setIdAnlageknotenSambesi(-1);
					dokument.setIdBetriebsbuch(id);
					dokument.setIsDownload(1);
					this.dokumentDao.insertDokument(dokument);
					Dokument toBeDeleted = null;
					// Only the first stored document with an equal sambesi id is struck from the
					// list.
					for (Dokument vorhandenesDokument : dokumente) {
						if (dokument.getIdDokumentSambesi() == vorhandenesDokument.getIdDokumentSambesi()) {
							toBeDeleted = vorhandenesDokument;
							break;
						}
					}
					if (toBeDeleted != null)
						dokumente.remove(toBeDeleted);
				}
				// An empty incoming list therefore deletes every stored document of this
				// Betriebsbuch.
				for (Dokument toBeDeleted : dokumente)
					this.dokumentDao.deleteDokument(toBeDeleted);	
			}
		}
	}

	/**
	 * Saves a {@link BetriebsbuchFahrt}.
	 * @param fahrt the {@link BetriebsbuchFahrt} to save
	 */
	public final void saveFahrt(BetriebsbuchFahrt fahrt) {
		if (database != null) {
			long id = -1;
			// Same lookup-or-insert scheme as saveBetriebsbuch, keyed on
			// id_betriebsbuchfahrt_sambesi; a sambesi id of 0 or less always creates a new row.
			if (fahrt.getIdBetriebsbuchfahrtSambesi() > 0) {
				Cursor cursor = database.rawQuery("SELECT _id FROM betriebsbuch_fahrt WHERE id_betriebsbuchfahrt_sambesi=?",
						new String[] { fahrt.getIdBetriebsbuchfahrtSambesi() + "" });
				if (cursor != null) {
					if (cursor.moveToFirst())
						id = cursor.getInt(0);
					else 
						id = -1;
					cursor.close();
				}
			}
			// Insert: null text becomes an empty string, only material_id and auftraggeber_id may
			// be bound as NULL, and the two flags become "1" or "0".
			if (id < 0) {
				SQLiteStatement stmt = database.compileStatement("INSERT INTO betriebsbuch_fahrt "
						+ "(id_betriebsbuchfahrt_sambesi, "
						+ "id_anlage_sambesi, "
						+ "zeitstempel, "
						+ "diensthabende_person, "
						+ "fahrtentyp,"
						+ "anzahl_personen,"
						+ "transportierte_last,"
						+ "material_id,"
						+ "is_bergfahrt,"
						+ "bemerkungen,"
						+ "customzahl1,"
						+ "customzahl2,"
						+ "customzahl3,"
						+ "customzahl4,"
						+ "customzahl5,"
						+ "customzahl6,"
						+ "customzahl7,"
						+ "customzahl8,"
						+ "customzahl9,"
						+ "customzahl10,"
						+ "sync,"
						+ "sync_ok,"
						+ "deleted,"
						+ "auftraggeber_id,"
						+ "erfasst_von,"
						+ "zusatzeintrag,"
						+ "zeitstempel_zeitzone) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
				stmt.bindString(1, fahrt.getIdBetriebsbuchfahrtSambesi() + "");
				stmt.bindString(2, fahrt.getIdAnlageSambesi() + "");
				stmt.bindString(3, fahrt.getZeitstempel() + "");
				stmt.bindString(4, fahrt.getDiensthabendePerson() == null ? "" : fahrt.getDiensthabendePerson());
				stmt.bindString(5, fahrt.getFahrtenTyp() + "");
				stmt.bindString(6, fahrt.getAnzahlPersonen() + "");
				// transportierte_last is written directly here, so a trip's load is never NULL
				// after this insert.
				stmt.bindString(7, fahrt.getTransportierteLast() + "");
				if (fahrt.getMaterialID() == null)
					stmt.bindNull(8);
				else
					stmt.bindString(8, fahrt.getMaterialID() + "");
				stmt.bindString(9, fahrt.isBergfahrt() ? "1" : "0");
				stmt.bindString(10, fahrt.getBemerkungen() == null ? "" : fahrt.getBemerkungen());
				stmt.bindString(11, fahrt.getCustomZahl1() + "");
				stmt.bindString(12, fahrt.getCustomZahl2() + "");
				stmt.bindString(13, fahrt.getCustomZahl3() + "");
				stmt.bindString(14, fahrt.getCustomZahl4() + "");
				stmt.bindString(15, fahrt.getCustomZahl5() + "");
				stmt.bindString(16, fahrt.getCustomZahl6() + "");
				stmt.bindString(17, fahrt.getCustomZahl7() + "");
				stmt.bindString(18, fahrt.getCustomZahl8() + "");
				stmt.bindString(19, fahrt.getCustomZahl9() + "");
				stmt.bindString(20, fahrt.getCustomZahl10() + "");
				stmt.bindString(21, fahrt.getSync() + "");
				// sync_ok and deleted always start at 0, so a new trip passes the deleted=0
				// filters of findFahrtenForDay and findSyncedFahrten whatever the model's deleted
				// value is.
				stmt.bindString(22, "0");
				stmt.bindString(23, "0");
				if (fahrt.getAuftraggeberID() == null)
					stmt.bindNull(24);
				else
					stmt.bindString(24, fahrt.getAuftraggeberID() + "");
				stmt.bindString(25, fahrt.getErfasstVon() == null ? "" : fahrt.getErfasstVon());
				stmt.bindString(26, fahrt.isZusatzeintrag() ? "1" : "0");
				stmt.bindString(27, fahrt.getZeitstempelZeitzone() == null ? "" : fahrt.getZeitstempelZeitzone());
				// execute is used rather than executeInsert, so the new local id is not passed
				// back to the caller or the model.
				stmt.execute();
				stmt.clearBindings();
				
			} else {
				// Known row: copies the found _id into the model so updateFahrt overwrites that
				// row.
				fahrt.setId(id);
				this.updateFahrt(fahrt);
			}
		}
	}

	/**
	 * Saves a {@link BetriebsbuchPersonal}.
	 * @param personal the {@link BetriebsbuchPersonal} to save
	 */
	public final void savePersonal(BetriebsbuchPersonal personal) {
		if (database != null) {
			long id = -1;
			// Unlike the other two saves, the sambesi id here is a nullable object, so the null
			// check must run before the > 0 comparison to avoid unboxing null.
			if ((personal.getBetriebsbuchPersonalIDSambesi() != null) && personal.getBetriebsbuchPersonalIDSambesi() > 0) {
				Cursor cursor = database.rawQuery("SELECT _id FROM betriebsbuchPersonal WHERE id_betriebsbuchPersonal_sambesi=?",
						new String[] { personal.getBetriebsbuchPersonalIDSambesi() + "" });
				if (cursor != null) {
					if (cursor.moveToFirst())
						id = cursor.getInt(0);
					else
						id = -1;
					cursor.close();
				}
			}
			if (id < 0) {
				SQLiteStatement stmt = database.compileStatement("INSERT INTO betriebsbuchPersonal "
						+ "(id_betriebsbuchPersonal_sambesi, "
						+ "personname, "
						+ "personfunktion, "
						+ "dienstbeginn, "
						+ "dienstende,"
						+ "bemerkung,"
						+ "hattagesverantwortung,"
						+ "id_anlage_sambesi,"
						+ "eintragsdatum,"
						+ "sync,"
						+ "sync_ok,"
						+ "deleted,"
						+ "erfasst_von,"
						+ "eintragsdatum_zeitzone,"
						+ "dienstbeginn_zeitzone,"
						+ "dienstende_zeitzone) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
				// Reached both for a null and for a non-positive sambesi id; only null is stored
				// as SQL NULL, while 0 or a negative value is stored as its string.
				if (personal.getBetriebsbuchPersonalIDSambesi() == null)
					stmt.bindNull(1);
				else
					stmt.bindString(1, personal.getBetriebsbuchPersonalIDSambesi() + "");
				stmt.bindString(2, personal.getPersonName() == null ? "" : personal.getPersonName());
				stmt.bindString(3, personal.getPersonFunktion() == null ? "" : personal.getPersonFunktion());
				stmt.bindString(4, personal.getDienstbeginn() + "");
				stmt.bindString(5, personal.getDienstende() + "");
				stmt.bindString(6, personal.getBemerkung() == null ? "" : personal.getBemerkung());
				stmt.bindString(7, personal.isHatTagesverantwortung() ? "1" : "0");
				stmt.bindString(8, personal.getIdAnlageSambesi() + "");
				stmt.bindString(9, personal.getEintragsdatum() + "");
				stmt.bindString(10, personal.getSync() + "");
				// sync_ok and deleted always start at 0 for a new staff row.
				stmt.bindString(11, "0");
				stmt.bindString(12, "0");
				stmt.bindString(13, personal.getErfasstVon() == null ? "" : personal.getErfasstVon());
				stmt.bindString(14, personal.getEintragsdatumZeitzone() == null ? "" : personal.getEintragsdatumZeitzone());
				stmt.bindString(15, personal.getDienstbeginnZeitzone() == null ? "" : personal.getDienstbeginnZeitzone());
				stmt.bindString(16, personal.getDienstendeZeitzone() == null ? "" : personal.getDienstendeZeitzone());
				stmt.execute();
				stmt.clearBindings();
			} else {
				// Known row: copies the found _id into the model so updatePersonal overwrites that
				// row.
				personal.setId(id);
				this.updatePersonal(personal);
			}
		}
	}

	/**
	 * Deletes a {@link BetriebsbuchFahrt} from the database.
	 * @param id the local id of the {@link BetriebsbuchFahrt}
	 */
	public final void deleteFahrt(long id) {
		// Removes the row physically, unlike the deleted flag that findDeletedFahrten selects on;
		// a row removed here is no longer returned by any finder.
		if (database != null)
			database.delete(
				"betriebsbuch_fahrt", 
				"_id=" + id,
				null);
	}
	
	/**
	 * Deletes a {@link BetriebsbuchPersonal} from the database.
	 * @param id the local id of the {@link BetriebsbuchPersonal}
	 */
	public final void deletePersonal(long id) {
		// Physical removal by local _id; the row also drops out of findDeletedPersonal, which only
		// sees rows still present with deleted=1.
		if (database != null)
			database.delete(
				"betriebsbuchPersonal", 
				"_id=" + id,
				null);
	}
	
	/**
	 * Finds all {@link BetriebsbuchFahrt} entries for one day for a given {@link Anlage}.
	 * @param idAnlageSambesi the sambesi id of the {@link Anlage}
	 * @param date the date of the day
	 * @return the {@link BetriebsbuchFahrt} entries for the day
	 */
	public final ArrayList<BetriebsbuchFahrt> findFahrtenForDay(int idAnlageSambesi, long date) {
		ArrayList<BetriebsbuchFahrt> fahrten = new ArrayList<BetriebsbuchFahrt>();
		if (database != null) {
			// The upper bound is date moved one calendar day forward in the device's default time
			// zone, giving the half-open range from date up to the next day. With date = 0 in a
			// zone without a shift the bound is 86,400,000; across a daylight-saving change the
			// span is 23 or 25 hours instead. date itself is used as given, so it is expected to
			// be the start of the day.
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);
			c.add(Calendar.DAY_OF_MONTH, 1);

			// Values are concatenated into the SQL text; only rows with deleted=0 are returned.
			String whereClause = "id_anlage_sambesi=" + idAnlageSambesi
					+ " AND zeitstempel>=" + date
					+ " AND zeitstempel<" + c.getTimeInMillis()
					+ " AND deleted=0";
			// Newest first; within the same timestamp is_bergfahrt 1 comes before 0, and then
			// zusatzeintrag ascending puts 0 before 1.
			String orderBy = "zeitstempel DESC, is_bergfahrt DESC, zusatzeintrag";
			Cursor cursor = database.query(
					"betriebsbuch_fahrt", 
					fahrtColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					orderBy);
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// runs zero times and an empty list is returned.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				fahrten.add(readFahrt(cursor));
				cursor.moveToNext();
			}		
			cursor.close();
		}
		return fahrten;
	}
	
	/**
	 * Finds all Personal entries for one day for a given {@link Anlage}.
	 * @param idAnlageSambesi the sambesi id of the {@link Anlage}
	 * @param date the date of the day
	 * @return the {@link BetriebsbuchPersonal} entries for the day
	 */
	public final ArrayList<BetriebsbuchPersonal> findPersonalForDay(int idAnlageSambesi, long date) {
		ArrayList<BetriebsbuchPersonal> personal = new ArrayList<BetriebsbuchPersonal>();
		
		if (database != null) {
			// Matches eintragsdatum exactly rather than by range, so the caller must pass the same
			// day value that was stored; any other timestamp within that day finds nothing.
			String whereClause = "id_anlage_sambesi=" + idAnlageSambesi
					+ " AND eintragsdatum=" + date					
					+ " AND deleted=0";
			// Earliest shift start first, with equal starts ordered by name.
			String orderBy = "dienstbeginn ASC, personname ASC";
			Cursor cursor = database.query(
					"betriebsbuchPersonal", 
					personalColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					orderBy);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				personal.add(readPersonal(cursor));
				cursor.moveToNext();
			}		
			cursor.close();
		}
		
		return personal;
	}
	
	/**
	 * Finds all {@link Betriebsbuch} entries within a given date range for a given {@link Anlage}. 
	 * @param idAnlageSambesi the sambesi id of the {@link Anlage}
	 * @param dateFrom the lower date threshold
	 * @param dateTo the higher date threshold
	 * @return the {@link Betriebsbuch} entries within the given range
	 */
	public final ArrayList<Betriebsbuch> findBetriebsbuecherInRange(int idAnlageSambesi, long dateFrom, long dateTo) {
		ArrayList<Betriebsbuch> betriebsbuecher = new ArrayList<Betriebsbuch>();
		
		if (database != null) {
			// Both bounds are inclusive, and no ORDER BY is given, so the result order is whatever
			// SQLite returns.
			String whereClause = "id_anlage_sambesi=" + idAnlageSambesi
					+ " AND eintragsdatum>=" + dateFrom
					+ " AND eintragsdatum<=" + dateTo;

			Cursor cursor = database.query(
					"betriebsbuch", 
					betriebsbuchColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Betriebsbuch betriebsbuch = readBetriebsbuch(cursor);
				// Each Betriebsbuch gets its Messwerte and Dokumente loaded by its local _id, so
				// two helper queries follow for every row of the main query.
				betriebsbuch.setBetriebsbuchMesswerte(messwertDao
						.getBetriebsbuchMesswerte(betriebsbuch
						.getId()));
				betriebsbuch.setDokumente(dokumentDao.getDokumenteByBetriebsbuch(betriebsbuch
						.getId()));
				betriebsbuecher.add(betriebsbuch);
				cursor.moveToNext();
			}		
			cursor.close();
		}
		
		return betriebsbuecher;
	}

	/**
	 * Finds all deleted {@link BetriebsbuchFahrt} entries to be synced.
	 * @return all deleted {@link BetriebsbuchFahrt} entries to be synced
	 */
	public final ArrayList<BetriebsbuchFahrt> findDeletedFahrten() {
		ArrayList<BetriebsbuchFahrt> fahrten = new ArrayList<BetriebsbuchFahrt>();
		
		if (database != null) {
			// Trips flagged deleted whose sync flag is still 1.
			String whereClause = "sync=1 AND deleted=1";
			Cursor cursor = database.query(
					"betriebsbuch_fahrt", 
					fahrtColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				fahrten.add(readFahrt(cursor));
				cursor.moveToNext();
			}			
			cursor.close();
		}
		
		return fahrten;
	}

	/**
	 * Finds all deleted {@link BetriebsbuchPersonal} entries to be synced.
	 * @return all deleted {@link BetriebsbuchPersonal} entries to be synced
	 */
	public final ArrayList<BetriebsbuchPersonal> findDeletedPersonal() {
		ArrayList<BetriebsbuchPersonal> personal = new ArrayList<BetriebsbuchPersonal>();
		
		if (database != null) {
			// Staff rows flagged deleted whose sync flag is still 1.
			String whereClause = "sync=1 AND deleted=1";
			Cursor cursor = database.query(
					"betriebsbuchPersonal", 
					personalColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				personal.add(readPersonal(cursor));
				cursor.moveToNext();
			}			
			cursor.close();
		}
		
		return personal;
	}

	/**
	 * Finds all {@link BetriebsbuchFahrt} entires to be synced.
	 * @return all {@link BetriebsbuchFahrt} entires to be synced
	 */
	public final ArrayList<BetriebsbuchFahrt> findSyncedFahrten() {
		ArrayList<BetriebsbuchFahrt> fahrten = new ArrayList<BetriebsbuchFahrt>();
		
		if (database != null) {
			// The complement of findDeletedFahrten among rows with sync=1: live trips only.
			String whereClause = "sync=1 AND deleted=0";
			Cursor cursor = database.query(
					"betriebsbuch_fahrt", 
					fahrtColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				fahrten.add(readFahrt(cursor));
				cursor.moveToNext();
			}			
			cursor.close();
		}
		
		return fahrten;
	}

	/**
	 * Finds all {@link BetriebsbuchPersonal} entries to be synced.
	 * @return all {@link BetriebsbuchPersonal} entries to be synced
	 */
	public final ArrayList<BetriebsbuchPersonal> findSyncedPersonal() {
		ArrayList<BetriebsbuchPersonal> personal = new ArrayList<BetriebsbuchPersonal>();
		
		if (database != null) {
			// Live staff rows with sync=1, the complement of findDeletedPersonal.
			String whereClause = "sync=1 AND deleted=0";
			Cursor cursor = database.query(
					"betriebsbuchPersonal", 
					personalColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				personal.add(readPersonal(cursor));
				cursor.moveToNext();
			}			
			cursor.close();
		}
		
		return personal;
	}

	/**
	 * Finds all {@link Betriebsbuch} entries to be synced.
	 * @return all {@link Betriebsbuch} entries to be synced
	 */
	public final ArrayList<Betriebsbuch> findSyncedBetriebsbuecher() {
		ArrayList<Betriebsbuch> betriebsbuecher = new ArrayList<Betriebsbuch>();
		
		if (database != null) {
			// Filters only on sync, because betriebsbuchColumns has no deleted column. Only
			// Messwerte are attached here; Dokumente stay unset on the returned models.
			String whereClause = "sync=1";
			Cursor cursor = database.query(
					"betriebsbuch", 
					betriebsbuchColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Betriebsbuch betriebsbuch = readBetriebsbuch(cursor);
				betriebsbuch.setBetriebsbuchMesswerte(messwertDao
						.getBetriebsbuchMesswerte(betriebsbuch
						.getId()));
				betriebsbuecher.add(betriebsbuch);
				cursor.moveToNext();
			}
			cursor.close();
		}
		
		return betriebsbuecher;
	}
	
	/**
	 * Finds a {@link Betriebsbuch} for a given day for a given {@link Anlage}.
	 * @param idAnlageSambesi the sambesi id of the {@link Anlage}
	 * @param date the date of the day
	 * @return the {@link Betriebsbuch} for the given day, or null if no entry for that day was found
	 */
	public final Betriebsbuch findBetriebsbuch(int idAnlageSambesi, long date) {
		Betriebsbuch betriebsbuch = null;
		
		if (database != null) {
			// Exact match on eintragsdatum, as in findPersonalForDay; if several rows match, only
			// the first returned is used.
			String whereClause = "id_anlage_sambesi=" + idAnlageSambesi
					+ " AND eintragsdatum=" + date;

			Cursor cursor = database.query(
					"betriebsbuch", 
					betriebsbuchColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);

			// No matching row leaves the result null. In that case neither helper is queried.
			if (cursor.moveToFirst()) {
				betriebsbuch = readBetriebsbuch(cursor);
				betriebsbuch.setBetriebsbuchMesswerte(messwertDao
						.getBetriebsbuchMesswerte(betriebsbuch
						.getId()));
				betriebsbuch.setDokumente(dokumentDao.getDokumenteByBetriebsbuch(betriebsbuch
						.getId()));
			}		
			cursor.close();
		}
		
		return betriebsbuch;
	}
	
	/**
	 * Finds a {@link BetriebsbuchFahrt} with a given local id.
	 * @param id the local id of the {@link BetriebsbuchFahrt}
	 * @return the {@link BetriebsbuchFahrt}
	 */
	public final BetriebsbuchFahrt findFahrt(long id) {
		BetriebsbuchFahrt fahrt = null;
		
		if (database != null) {
			// Looks up by local _id and ignores the deleted flag, so a trip flagged deleted is
			// still returned; the result is null when no row has that id.
			String whereClause = "_id=" + id;

			Cursor cursor = database.query(
					"betriebsbuch_fahrt", 
					fahrtColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);

			if (cursor.moveToFirst())
				fahrt = readFahrt(cursor);
			cursor.close();
		}
		
		return fahrt;
	}
	
	/**
	 * Finds a {@link BetriebsbuchPersonal} with a given local id.
	 * @param id the local id of the {@link BetriebsbuchPersonal}
	 * @return the {@link BetriebsbuchPersonal}
	 */
	public final BetriebsbuchPersonal findPersonalById(long id) {
		BetriebsbuchPersonal personal = null;
		
		if (database != null) {
			// Looks up by local _id regardless of the deleted flag; the result is null when no row
			// has that id.
			String whereClause = "_id=" + id;

			Cursor cursor = database.query(
					"betriebsbuchPersonal", 
					personalColumns, 
					whereClause, 
					null, 
					null, 
					null, 
					null);
			if (cursor.moveToFirst())
				personal = readPersonal(cursor);
			cursor.close();
		}
		
		return personal;
	}

    /**
     * Updates an existing {@link Betriebsbuch}.
     * @param betriebsbuch the {@link Betriebsbuch} to update
     */
	public final void updateBetriebsbuch(Betriebsbuch betriebsbuch) {
		if (database != null) {
			// update betriebsbuch
			ContentValues initialValues = new ContentValues();
			// Writes every column of the row identified by getId(). Unlike the insert path, null
			// text and null numbers are stored as SQL NULL, and sync_ok is taken from the model
			// instead of being reset to 0.
			initialValues.put("id_betriebsbuch_sambesi", betriebsbuch.getIdBetriebsbuchSambesi());
			initialValues.put("eintragsdatum", betriebsbuch.getEintragsdatum());
			initialValues.put("diensthabende_person", betriebsbuch.getDiensthabendePerson());
			initialValues.put("anzahl_fahrten", betriebsbuch.getAnzahlFahrten());
			initialValues.put("anzahl_personen_hinauf", betriebsbuch.getAnzahlPersonenHinauf());
			initialValues.put("anzahl_personen_hinab", betriebsbuch.getAnzahlPersonenHinab());
			initialValues.put("transportierte_last", betriebsbuch.getTransportierteLast());
			initialValues.put("wetterbemerkung", betriebsbuch.getWetterBemerkung());
			initialValues.put("bemerkungen", betriebsbuch.getBemerkungen());
			initialValues.put("id_anlage_sambesi", betriebsbuch.getIdAnlageSambesi());
			initialValues.put("customtext1", betriebsbuch.getCustomText1());
			initialValues.put("customtext2", betriebsbuch.getCustomText2());
			initialValues.put("customtext3", betriebsbuch.getCustomText3());
			initialValues.put("customtext4", betriebsbuch.getCustomText4());
			initialValues.put("customtext5", betriebsbuch.getCustomText5());
			initialValues.put("customtext6", betriebsbuch.getCustomText6());
			initialValues.put("customtext7", betriebsbuch.getCustomText7());
			initialValues.put("customtext8", betriebsbuch.getCustomText8());
			initialValues.put("customtext9", betriebsbuch.getCustomText9());
			initialValues.put("customtext10", betriebsbuch.getCustomText10());
			initialValues.put("lastmodified", betriebsbuch.getLastModified());
			initialValues.put("sync", betriebsbuch.getSync());
			initialValues.put("sync_ok", betriebsbuch.getSyncOK());
			initialValues.put("erfasst_von", betriebsbuch.getErfasstVon());
			initialValues.put("wetterVormittagID", betriebsbuch.getWetterVormittagId());
			initialValues.put("wetterNachmittagID", betriebsbuch.getWetterNachmittagId());
			initialValues.put("temperaturVormittag", betriebsbuch.getTemperaturVormittag());
			initialValues.put("temperaturNachmittag", betriebsbuch.getTemperaturNachmittag());
			initialValues.put("betriebsaufnahme", betriebsbuch.getBetriebsaufnahme());
			initialValues.put("betriebsende", betriebsbuch.getBetriebsende());
			// Stored as "1" or "0", like the insert path.
			initialValues.put("keinBetrieb", betriebsbuch.isKeinBetrieb() ? "1" : "0");
			initialValues.put("eintragsdatum_zeitzone", betriebsbuch.getEintragsdatumZeitzone());
			initialValues.put("betriebsaufnahme_zeitzone", betriebsbuch.getBetriebsaufnahmeZeitzone());
			initialValues.put("betriebsende_zeitzone", betriebsbuch.getBetriebsendeZeitzone());
			// If no row has this _id, the update changes nothing, and the Messwert step below
			// still runs against that id.
			database.update(
				"betriebsbuch", 
				initialValues, 
				"_id=" + betriebsbuch.getId(), 
				null);
			
			// update all messwerte
			List<Messwert> oldMesswerte = 
					messwertDao.getBetriebsbuchMesswerte(betriebsbuch.getId());
			// Updates and deletes of Messwert rows go straight through the helper's own database
			// handle, which is checked for null separately from this DAO's handle.
			SQLiteDatabase messwertDatabase = messwertDao.mDb;
			List<Messwert> newMesswerte = betriebsbuch.getBetriebsbuchMesswerte();
			// When the model has no Messwert list, stored Messwerte are left as they are; an empty
			// list instead leads to all of them being deleted below.
			if (newMesswerte != null) {
				for (Messwert messwert : newMesswerte) {
					
					// Pairs a new Messwert with a stored one of this Betriebsbuch that has the
					// same sambesi Messwert id and type 2, and copies the stored _id into it so
					// the row is updated rather than inserted again.
					for (Messwert oldMesswert : oldMesswerte)
						if (oldMesswert.getIdBetriebsbuch() == betriebsbuch.getId() 
								&& (oldMesswert.getIdMesswertSambesi() == messwert.getIdMesswertSambesi())
								&& (oldMesswert.getMesswertTyp() == 2)) {
							messwert.setId(oldMesswert.getId());
							break;
						}
					// A Messwert whose id is 0 or less had no match and is inserted with type 2.
					// Any positive id leads to an update of that _id in messwerte.
					if (messwert.getId() <= 0) {
						messwert.setMesswertTyp(2);
						messwertDao.insertMesswert(
								messwert, 
								0, 
								betriebsbuch.getId());
					} else {
						messwert.setIdBetriebsbuch(betriebsbuch.getId());
						messwert.setMesswertTyp(2);
						if (messwertDatabase != null) {
							// Column values for the messwerte row; the boolean
							// grenzwertueberschreitung is stored as "1" or "0".
							ContentValues messwertValues = new ContentValues();
							messwertValues.put("id_anlage_sambesi", messwert.getIdAnlageSambesi());
							messwertValues.put("id_betriebsbuch", messwert.getIdBetriebsbuch());
							messwertValues.put("bezeichnung", messwert.getBezeichnung());
							messwertValues.put("sync", messwert.getSync());
							messwertValues.put("messdatum", messwert.getMessdatum());
							messwertValues.put("messwert_value", messwert.getMesswertValue());
							messwertValues.put("einheit", messwert.getEinheit());
							messwertValues.put("letzter_messwert", messwert.getLetzterMesswert());
							messwertValues.put("reihenfolge", messwert.getReihenfolge());
							messwertValues.put("grenzwert_min", messwert.getGrenzwertMin());
							messwertValues.put("grenzwert_max", messwert.getGrenzwertMax());
							messwertValues.put("grenzwert_warnung_min", messwert.getGrenzwertWarnungMin());
							messwertValues.put("grenzwert_warnung_max", messwert.getGrenzwertWarnungMax());
							messwertValues.put("sollwert", messwert.getSollwert());
							messwertValues.put("anlageknoten_bezeichnung", messwert.getAnlageKnotenBezeichnung());
							messwertValues.put("grenzwertueberschreitung", messwert.isGrenzwertUeberschreitung() ? "1" : "0");
							messwertValues.put("messwerttyp", messwert.getMesswertTyp());
							messwertValues.put("diff_naechste_faelligkeit", messwert.getDiffNaechsteFaelligkeit());
							messwertValues.put("messwert_bemerkung", messwert.getBemerkung());
							messwertValues.put("messwert_letzte_bemerkung", messwert.getLetzteMesswertBemerkung());
							messwertValues.put("anzahl_nachkommastellen", messwert.getAnzahlNachkommastellen());
							messwertDatabase.update(
								"messwerte", 
								messwertValues, 
								"_id=" + messwert.getId(), 
								null);
						}
					}
					
					// Strikes the stored Messwert with the same _id from the old list so it
					// survives the deletion step.
					Messwert toBeDeleted = null;
					for (Messwert oldMesswert : oldMesswerte)
						if (messwert.getId() == oldMesswert.getId()) {
							toBeDeleted = oldMesswert;
							break;
						}
					if (toBeDeleted != null)
						oldMesswerte.remove(toBeDeleted);
				}
				// Whatever remains in the old list had no counterpart in the new list and is
				// deleted. Example: stored _ids 11 (sambesi 3) and 12 (sambesi 4) and a new list
				// with sambesi 3 and 8: the first is updated as 11, the second is inserted, and 12
				// is deleted.
				for (Messwert toBeDeleted : oldMesswerte) {
					long messwertId = toBeDeleted.getId();
					if (messwertDatabase != null)
						messwertDatabase.delete("messwerte", "_id=" + messwertId, null);
				}
			}
		}
	}
	
	/**
	 * Updates an existing {@link BetriebsbuchFahrt}.
	 * @param fahrt the {@link BetriebsbuchFahrt} to update
	 */
	public final void updateFahrt(BetriebsbuchFahrt fahrt) {
		if (database != null) {
			// Overwrites every column of the trip with _id = getId(), including deleted and
			// sync_ok. With deleted set to 1 on the model, the row drops out of findFahrtenForDay
			// and, while sync is 1, shows up in findDeletedFahrten.
			ContentValues initialValues = new ContentValues();
			initialValues.put("id_betriebsbuchfahrt_sambesi", fahrt.getIdBetriebsbuchfahrtSambesi());
			initialValues.put("id_anlage_sambesi", fahrt.getIdAnlageSambesi());
			initialValues.put("zeitstempel", fahrt.getZeitstempel());
			initialValues.put("diensthabende_person", fahrt.getDiensthabendePerson());
			initialValues.put("fahrtentyp", fahrt.getFahrtenTyp());
			initialValues.put("anzahl_personen", fahrt.getAnzahlPersonen());
			initialValues.put("transportierte_last", fahrt.getTransportierteLast());
			initialValues.put("material_id", fahrt.getMaterialID());
			// Flags are written as "1" or "0" so readFahrt's comparison with 1 holds.
			initialValues.put("is_bergfahrt", fahrt.isBergfahrt() ? "1" : "0");
			initialValues.put("bemerkungen", fahrt.getBemerkungen());
			initialValues.put("customzahl1", fahrt.getCustomZahl1());
			initialValues.put("customzahl2", fahrt.getCustomZahl2());
			initialValues.put("customzahl3", fahrt.getCustomZahl3());
			initialValues.put("customzahl4", fahrt.getCustomZahl4());
			initialValues.put("customzahl5", fahrt.getCustomZahl5());
			initialValues.put("customzahl6", fahrt.getCustomZahl6());
			initialValues.put("customzahl7", fahrt.getCustomZahl7());
			initialValues.put("customzahl8", fahrt.getCustomZahl8());
			initialValues.put("customzahl9", fahrt.getCustomZahl9());
			initialValues.put("customzahl10", fahrt.getCustomZahl10());
			initialValues.put("sync", fahrt.getSync());
			initialValues.put("sync_ok", fahrt.getSyncOK());
			initialValues.put("deleted", fahrt.getDeleted());
			initialValues.put("auftraggeber_id", fahrt.getAuftraggeberID());
			initialValues.put("erfasst_von", fahrt.getErfasstVon());
			initialValues.put("zusatzeintrag", fahrt.isZusatzeintrag() ? "1" : "0");
			initialValues.put("zeitstempel_zeitzone", fahrt.getZeitstempelZeitzone());
			database.update(
				"betriebsbuch_fahrt", 
				initialValues, 
				"_id=" + fahrt.getId(), 
				null);
		}
	}
	
	/**
	 * Updates an existing {@link BetriebsbuchPersonal}.
	 * @param personal the {@link BetriebsbuchPersonal} to update
	 */
	public final void updatePersonal(BetriebsbuchPersonal personal) {
		if (database != null) {
			// Overwrites every column of the staff row with _id = getId(), including deleted, sync
			// and sync_ok as carried by the model.
			ContentValues initialValues = new ContentValues();
			// A null sambesi id is written as SQL NULL, which readPersonal then leaves unset.
			initialValues.put("id_betriebsbuchPersonal_sambesi", personal.getBetriebsbuchPersonalIDSambesi());
			initialValues.put("personname", personal.getPersonName());
			initialValues.put("personfunktion", personal.getPersonFunktion());
			initialValues.put("dienstbeginn", personal.getDienstbeginn());
			initialValues.put("dienstende", personal.getDienstende());
			initialValues.put("bemerkung", personal.getBemerkung());
			initialValues.put("hattagesverantwortung", personal.isHatTagesverantwortung() ? "1" : "0");
			initialValues.put("id_anlage_sambesi", personal.getIdAnlageSambesi());
			initialValues.put("eintragsdatum", personal.getEintragsdatum());
			initialValues.put("sync", personal.getSync());
			initialValues.put("sync_ok", personal.getSyncOK());
			initialValues.put("deleted", personal.getDeleted());
			initialValues.put("erfasst_von", personal.getErfasstVon());
			initialValues.put("eintragsdatum_zeitzone", personal.getEintragsdatumZeitzone());
			initialValues.put("dienstbeginn_zeitzone", personal.getDienstbeginnZeitzone());
			initialValues.put("dienstende_zeitzone", personal.getDienstendeZeitzone());
			database.update(
				"betriebsbuchPersonal", 
				initialValues, 
				"_id=" + personal.getId(), 
				null);
		}

	}


	/**
	 * Replaces the material list that the trip form offers by the server's list.
	 * @param materialien the server's {@link ch.zenvovan.model.Material} list
	 */
	public final void replaceMaterialien(List<ch.zenvovan.model.Material> materialien) {
		if (database != null) {
			// The delete and the inserts run in one transaction. setTransactionSuccessful is
			// reached only after the loop, so if it throws (for a null list too), endTransaction
			// rolls back and the old list stays. An empty list leaves the table empty.
			database.beginTransaction();
			try {
				database.delete("material", null, null);
				for (ch.zenvovan.model.Material material : materialien) {
					ContentValues values = new ContentValues();
					values.put("id_material_sambesi", material.getIdMaterialSambesi());
					// A null description is stored as an empty string.
					values.put("bezeichnung", material.getBezeichnung() == null ? "" : material.getBezeichnung());
					// SQLiteDatabase.insert reports a failing row by returning -1 rather than
					// throwing, so such a row is skipped and the transaction still commits the
					// others.
					database.insert("material", null, values);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * Replaces the client (Auftraggeber) list that the trip form offers by the server's list.
	 * @param auftraggeber the server's {@link ch.zenvovan.model.Auftraggeber} list
	 */
	public final void replaceAuftraggeber(List<ch.zenvovan.model.Auftraggeber> auftraggeber) {
		if (database != null) {
			// Same all-or-nothing replacement as replaceMaterialien, for the auftraggeber table.
			database.beginTransaction();
			try {
				database.delete("auftraggeber", null, null);
				for (ch.zenvovan.model.Auftraggeber a : auftraggeber) {
					ContentValues values = new ContentValues();
					values.put("id_auftraggeber_sambesi", a.getIdAuftraggeberSambesi());
					values.put("bezeichnung", a.getBezeichnung() == null ? "" : a.getBezeichnung());
					// A failing row returns -1 here as well and does not stop the commit.
					database.insert("auftraggeber", null, values);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * Removes the synced (sync=0) staff entries of one day of an {@link Anlage} before the server's
	 * list of that day is stored; pending local changes stay.
	 */
	public final void deleteSyncedPersonalForDay(int idAnlageSambesi, long date) {
		// Only rows with sync=0 for this installation and exact day value are removed; rows with
		// sync=1, which the sync finders still report, stay in place. The values are passed as
		// bound arguments.
		if (database != null)
			database.delete("betriebsbuchPersonal", "id_anlage_sambesi=? AND eintragsdatum=? AND sync=0",
					new String[] { String.valueOf(idAnlageSambesi), String.valueOf(date) });
	}
}
