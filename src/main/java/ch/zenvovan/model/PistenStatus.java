/*
 * Holds one slope status entry for a plant node: which status applies, who recorded it, when and
 * in which zone, along with node numbering and attached documents. Gson fills the annotated fields
 * from JSON keys, while id, sync, syncOK and hatDokumente have no annotation and are managed
 * locally through setters. Unlike the measurement classes it is not Parcelable. Getters and
 * setters only copy references, so the class holds no logic beyond its defaults.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class PistenStatus {

	/**
	 * Values for pistenStatusTypID. The constructor's default of 0 equals PistenStatusTypAlle.
	 */
	public final static int PistenStatusTypAlle = 0;
	public final static int PistenStatusTypOffen = 1;
	public final static int PistenStatusTypGeschlossen = 2;
	public final static int PistenStatusTypInVorbereitung = 3;

	/**
	 * The constructor never assigns this list, so it stays null unless Gson fills it from
	 * "Dokumente".
	 */
	@SerializedName("Dokumente")
	private java.util.List<Dokument> dokumente;

	private long id;

	/**
	 * Boxed so that an entry without a log id can hold null, which is also its starting value.
	 */
	@SerializedName("PistenstatusLog_ID")
	private Integer id_pistenstatuslog_sambesi;

	@SerializedName("Pistenstatus_ID")
	private int pistenStatusTypID;

	@SerializedName("Bemerkung")
	private String bemerkung;

	/**
	 * Recorded time as a long, with the zone kept as a separate string rather than inside the
	 * number.
	 */
	@SerializedName("ErfasstAm")
	private long erfasstAm;

	@SerializedName("ErfasstAmZeitzone")
	private String erfasstAmZeitzone;

	@SerializedName("ErfasstVon")
	private String erfasstVon;

	@SerializedName("AnlageKnoten_ID")
	private int id_anlageknoten_sambesi;

	/**
	 * Boxed, but the constructor sets it to 0 rather than null, so null appears only when Gson or
	 * the setter puts it there.
	 */
	@SerializedName("RootAnlageID")
	private Integer rootAnlageID;

	@SerializedName("AnlageKnotenBezeichnung")
	private String anlageknotenBezeichnung;

	@SerializedName("KomponentenTyp_ID")
	private int komponentenTypID;

	/**
	 * Starts as null, unlike the string node-number fields below, which start empty.
	 */
	@SerializedName("KnotenNummer")
	private Integer knotenNummer;

	@SerializedName("CalculatedKnotenNummer")
	private String calculatedKnotenNummer;

	/**
	 * Held as a String, so any natural-order sort on it compares text: "10" sorts before "9".
	 */
	@SerializedName("SortKnotenNummer")
	private String sortKnotenNummer;

	@SerializedName("CalculatedAKSCode")
	private String calculatedAKSCode;

	/**
	 * sync and syncOK are plain ints with no JSON annotation and default to 0.
	 */
	private int sync;

	private int syncOK;

	/**
	 * Kept separately from the dokumente list; setting it does not create, fill or clear that
	 * list.
	 */
	private boolean hatDokumente;

	public PistenStatus() {
		this.id = 0;
		this.id_pistenstatuslog_sambesi = null;
		this.pistenStatusTypID= 0;
		this.bemerkung = "";
		this.erfasstAm = 0;
		this.erfasstAmZeitzone = "";
		this.erfasstVon = "";
		this.id_anlageknoten_sambesi = 0;
		this.rootAnlageID = 0;
		this.anlageknotenBezeichnung = "";
		this.komponentenTypID = 0;
		this.knotenNummer = null;
		this.calculatedKnotenNummer = "";
		this.sortKnotenNummer = "";
		this.calculatedAKSCode = "";
		this.sync = 0;
		this.syncOK = 0;
		this.hatDokumente = false;
	}

	public final boolean isHatDokumente() {
		return hatDokumente;
	}

	public final void setHatDokumente(boolean hatDokumente) {
		this.hatDokumente = hatDokumente;
	}

	public final String getAnlageknotenBezeichnung() {
		return anlageknotenBezeichnung;
	}

	public final void setAnlageknotenBezeichnung(String anlageknotenBezeichnung) {
		this.anlageknotenBezeichnung = anlageknotenBezeichnung;
	}

	public final String getBemerkung() {
		return bemerkung;
	}

	public final void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public final String getCalculatedAKSCode() {
		return calculatedAKSCode;
	}

	public final void setCalculatedAKSCode(String calculatedAKSCode) {
		this.calculatedAKSCode = calculatedAKSCode;
	}

	public final String getCalculatedKnotenNummer() {
		return calculatedKnotenNummer;
	}

	public final void setCalculatedKnotenNummer(String calculatedKnotenNummer) {
		this.calculatedKnotenNummer = calculatedKnotenNummer;
	}

	/**
	 * Returns the field itself as a raw List, so it can be null, and changes made by a caller
	 * affect this object.
	 */
	public final java.util.List getDokumente() {
		return dokumente;
	}

	public final long getErfasstAm() {
		return erfasstAm;
	}

	public final void setErfasstAm(long erfasstAm) {
		this.erfasstAm = erfasstAm;
	}

	public final String getErfasstAmZeitzone() {
		return erfasstAmZeitzone;
	}

	public final void setErfasstAmZeitzone(String erfasstAmZeitzone) {
		this.erfasstAmZeitzone = erfasstAmZeitzone;
	}

	public final String getErfasstVon() {
		return erfasstVon;
	}

	public final void setErfasstVon(String erfasstVon) {
		this.erfasstVon = erfasstVon;
	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final int getIdAnlageknoten() {
		return id_anlageknoten_sambesi;
	}

	public final void setIdAnlageknoten(int id_anlageknoten_sambesi) {
		this.id_anlageknoten_sambesi = id_anlageknoten_sambesi;
	}

	/**
	 * May return null, as the constructor starts this id unset.
	 */
	public final Integer getIdPistenstatuslog() {
		return id_pistenstatuslog_sambesi;
	}

	public final void setIdPistenstatuslog(Integer id_pistenstatuslog_sambesi) {
		this.id_pistenstatuslog_sambesi = id_pistenstatuslog_sambesi;
	}

	public final Integer getKnotenNummer() {
		return knotenNummer;
	}

	public final void setKnotenNummer(Integer knotenNummer) {
		this.knotenNummer = knotenNummer;
	}

	public final int getKomponentenTypID() {
		return komponentenTypID;
	}

	public final void setKomponentenTypID(int komponentenTypID) {
		this.komponentenTypID = komponentenTypID;
	}

	public final int getPistenStatusTypID() {
		return pistenStatusTypID;
	}

	public final void setPistenStatusTypID(int pistenStatusTypID) {
		this.pistenStatusTypID = pistenStatusTypID;
	}

	/**
	 * May return 0 from the constructor or null if it was set that way, so callers have to handle
	 * both.
	 */
	public final Integer getRootAnlageID() {
		return rootAnlageID;
	}

	public final void setRootAnlageID(Integer rootAnlageID) {
		this.rootAnlageID = rootAnlageID;
	}

	public final String getSortKnotenNummer() {
		return sortKnotenNummer;
	}

	public final void setSortKnotenNummer(String sortKnotenNummer) {
		this.sortKnotenNummer = sortKnotenNummer;
	}

	public final int getSync() {
		return sync;
	}

	public final void setSync(int sync) {
		this.sync = sync;
	}

	public final int getSyncOK() {
		return syncOK;
	}

	public final void setSyncOK(int syncOK) {
		this.syncOK = syncOK;
	}

}
