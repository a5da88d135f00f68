/*
 * Holds one recent-change entry from JSON: identifiers (composite ID, root Anlage, Anlage type,
 * Grunddaten), descriptive texts, a date value, a read flag and a type code. The type code is an
 * int to be compared with the constants declared below. The setters let code fill or update an
 * entry, for instance setGelesen to change the read flag.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class LetzteAenderung{
    /**
     * Has no SerializedName and is set through setId, unlike the other fields, which carry JSON
     * keys.
     */
    private long id;
    /**
     * A String rather than an int, so comparisons must use equals, not ==.
     */
    @SerializedName("ZusammengesetzteID") private String zusammengesetzteID = "";                    // negative Werte und zusammengefasste IDs für Durchführungen
    @SerializedName("RootAnlageID") private int id_root_anlage = 0;
    /**
     * Defaults to 0, which equals LetzteAenderungTypUndefiniert, so an entry without a
     * LetzteAenderungTyp key reads as undefined.
     */
    @SerializedName("LetzteAenderungTyp") private int letzteAenderungTyp = 0;
    @SerializedName("AnlageTyp_ID") private int anlagetyp = 0;
    @SerializedName("AnlageKuerzel") private String anlageKuerzel = "";
    @SerializedName("AnlageBezeichnung") private String anlageBezeichnung = "";
    @SerializedName("AnlageKnotenBezeichnung") private String anlageKnotenBezeichnung = "";
    @SerializedName("JobBezeichnung") private String jobBezeichnung = "";
    /**
     * Held as a long with default 0, so an entry whose JSON lacks Datum reports 0 from getDatum.
     */
    @SerializedName("Datum") private long datum = 0;
    @SerializedName("ZustaendigePerson") private String zustaendigePerson = "";
    @SerializedName("Erweiterung1") private String erweiterung1 = "";
    /**
     * Starts false, so an entry counts as unread unless the JSON sets Gelesen to true or
     * setGelesen is called.
     */
    @SerializedName("Gelesen") private boolean gelesen = false;
    @SerializedName("Grunddaten_ID") private int grunddatenID = 0;

    /**
     * Codes for letzteAenderungTyp. All 24 values are distinct but not contiguous, with no
     * constant for 5, 8 or 18, so checks should name constants rather than test numeric ranges.
     */
    public static final int LetzteAenderungTypUndefiniert = 0;
    public static final int LetzteAenderungTypEinmaligeAufgabe = 1;
    public static final int LetzteAenderungTypMassnahme = 2;
    public static final int LetzteAenderungTypHatDokument = 3;
    public static final int LetzteAenderungTypKeinBetrieb = 4;
    public static final int LetzteAenderungTypNichtOK = 6;
    public static final int LetzteAenderungTypNichtAusgefuehrt = 7;
    public static final int LetzteAenderungTypOkMassnahme = 9;
    public static final int LetzteAenderungTypOkBemerkung = 10;
    public static final int LetzteAenderungTypNichtOkMassnahme = 11;
    public static final int LetzteAenderungTypGrenzwertMaxUeberschritten = 12;
    public static final int LetzteAenderungTypGrenzwertMinUnterschritten = 13;
    public static final int LetzteAenderungTypGrenzwertWarnungMaxUeberschritten = 14;
    public static final int LetzteAenderungTypGrenzwertWarnungMinUnterschritten = 15;
    public static final int LetzteAenderungTypEreignisStoerungUnfallMeldung = 16;
    public static final int LetzteAenderungTypEreignisStoerung = 17;
    public static final int LetzteAenderungTypEreignisBetriebsausfall = 19;
    /**
     * The Durchfuehrungen codes 20 to 23 and 26 do not collide with any LetzteAenderungTyp code,
     * so an int holding one of them can be told apart from the others.
     */
    public static final int DurchfuehrungenZustandsorientiert = 20;
    public static final int DurchfuehrungenEreignisorientiert = 21;
    public static final int DurchfuehrungenEinmalige = 22;
    public static final int DurchfuehrungenMassnahmen = 23;
    public static final int LetzteAenderungTypEreignisAktivitaet = 24;
    public static final int LetzteAenderungTypEreignisReparatur = 25;
    public static final int DurchfuehrungenZeitUndZustandsorientiert = 26;

    public final String getAnlageBezeichnung() {
        return anlageBezeichnung;
    }
    public final String getAnlageKnotenBezeichnung() {
        return anlageKnotenBezeichnung;
    }
    public final String getAnlageKuerzel() {
        return anlageKuerzel;
    }
    public final int getAnlagetyp() {
        return anlagetyp;
    }
    public final long getDatum() {
        return datum;
    }
    public final String getErweiterung1() {
        return erweiterung1;
    }
    public final int getGrunddatenID() {
        return grunddatenID;
    }
    public final long getId() {
        return id;
    }
    public final int getIdRootAnlage() {
        return id_root_anlage;
    }

    public final String getJobBezeichnung() {
        return jobBezeichnung;
    }

    /**
     * Returns the raw code; values that match no constant, such as 5, are passed through
     * unchanged.
     */
    public final int getLetzteAenderungTyp() {
        return letzteAenderungTyp;
    }

    public final boolean isGelesen() {
        return gelesen;
    }

    public final String getZusammengesetzteID() {
        return zusammengesetzteID;
    }

    public final String getZustaendigePerson() {
        return zustaendigePerson;
    }



    public final void setAnlageBezeichnung(final String _anlageBezeichnung) {
        anlageBezeichnung = _anlageBezeichnung;
    }
    public final void setAnlageKnotenBezeichnung(final String _anlageKnotenBezeichnung) {
        anlageKnotenBezeichnung = _anlageKnotenBezeichnung;
    }
    public final void setAnlageKuerzel(final String _anlageKuerzel) {
        anlageKuerzel = _anlageKuerzel;
    }
    public final void setAnlagetyp(final int _anlageTyp) {
        anlagetyp = _anlageTyp;
    }
    public final void setDatum(final long _datum) { datum = _datum; }
    public final void setErweiterung1(final String _erweiterung1) { erweiterung1 = _erweiterung1; }
    public final void setGelesen(final boolean _gelesen) { gelesen = _gelesen; }
    public final void setGrunddatenID(final int _grunddatenId) { grunddatenID = _grunddatenId; }
    public final void setId(final long _id) { id = _id; }
    public final void setIdRootAnlage(final int _id_root_anlage) { id_root_anlage = _id_root_anlage; }
    public final void setJobBezeichnung(final String _jobBezeichnung) {
        jobBezeichnung = _jobBezeichnung;
    }
    /**
     * Accepts any int without checking it against the constants.
     */
    public final void setLetzteAenderungTyp(final int _letzteAenderungTyp) { letzteAenderungTyp = _letzteAenderungTyp; }
    public final void setZusammengesetzteID(final String _zusammengesetzteID) {
        zusammengesetzteID = _zusammengesetzteID;
    }
    public final void setZustaendigePerson(final String _zustaendigePerson) {
        zustaendigePerson = _zustaendigePerson;
    }
}
