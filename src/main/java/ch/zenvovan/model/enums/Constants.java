/*
 * Holds the program's shared constants as public static final fields: a broadcast action string,
 * string keys with a shared prefix, integer codes for operation types and their result states, and
 * plain string names for parameters, filters and selections. Every field is a compile-time
 * constant, so Java copies its value into each class that reads it, and changing a value means
 * recompiling those classes too. Several integer groups reuse the same small numbers, so a code
 * only has meaning together with the group it was taken from.
 */
package ch.zenvovan.model.enums;

public class Constants {
    /**
     * The EXTENDED_DATA_ keys below reuse this prefix with an upper-case suffix; any lookup by
     * such a string matches only on the exact text, case included.
     */
    public static final String BROADCAST_ACTION = "ch.zenvovan.sambesi.BROADCAST";

    public static final String EXTENDED_DATA_STATUS = "ch.zenvovan.sambesi.STATUS";
    public static final String EXTENDED_DATA_DOWNLOAD_TYPE = "ch.zenvovan.sambesi.DOWNLOADTYPE";
    public static final String EXTENDED_DATA_ERROR_MESSAGE = "ch.zenvovan.sambesi.ERRORMESSAGE";
    public static final String EXTENDED_DATA_JSON_RESULT = "ch.zenvovan.sambesi.JSONRESULT";
    public static final String EXTENDED_DATA_PARCELABLE_ARRAYLIST_RESULT = "ch.zenvovan.sambesi.PARCELABLEARRAYLIST";
    public static final String EXTENDED_DATA_PARCELABLE_OBJECT_RESULT = "ch.zenvovan.sambesi.PARCELABLEOBJECTLIST";

    /**
     * A plain key without the prefix, unlike the EXTENDED_DATA_ keys above.
     */
    public static final String DOWNLOAD_TYPE = "DownloadType";

    /**
     * Type codes run from 0 to 48 with no gaps and no duplicates, and 0 means no type is set; a
     * new type needs an unused number, the next free one being 49.
     */
    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_RECEIVE_ANLAGEN = 1;
    public static final int TYPE_RECEIVE_DIENSTE = 2;
    public static final int TYPE_SEND_AUFGABEN = 3;
    public static final int TYPE_RECEIVE_BETRIEBSBUCH_EINTRAEGE = 4;
    public static final int TYPE_RECEIVE_BETRIEBSBUCH_FAHRTEN = 5;
    public static final int TYPE_DELETE_BETRIEBSBUCH_FAHRT = 6;
    public static final int TYPE_RECEIVE_CHECKLISTEN_AND_AUFGABEN = 7;
    public static final int TYPE_RECEIVE_DOKUMENTE = 8;
    public static final int TYPE_SYNC_ALL = 9;

    /**
     * The sequence carries straight on from 9, so the blank line above does not start a new range.
     */
    public static final int TYPE_RECEIVE_EREIGNISLISTE_EINTRAEGE = 10;
    public static final int TYPE_RECEIVE_GISLAYER = 11;
    public static final int TYPE_RECEIVE_LAGER = 12;
    public static final int TYPE_RECEIVE_LETZTE_AENDERUNGEN = 13;
    public static final int TYPE_RECEIVE_GRUNDDATEN = 14;
    public static final int TYPE_RECEIVE_ANLAGENSTRUKTUR = 15;
    public static final int TYPE_SEND_ANLAGENSTRUKTUR = 16;
    public static final int TYPE_RECEIVE_SELECTED_BETRIEBSBUCH_EINTRAG = 17;
    public static final int TYPE_RECEIVE_SELECTED_EREIGNISLISTE_EINTRAG = 18;
    public static final int TYPE_RECEIVE_BETRIEBSBUCH_PERSONAL = 19;
    public static final int TYPE_DELETE_BETRIEBSBUCH_PERSONAL = 20;
    public static final int TYPE_RECEIVE_AND_RETURN_SELECTED_BETRIEBSBUCH_EINTRAG = 21;
    public static final int TYPE_RECEIVE_PROZESSSTRUKTUR = 22;
    public static final int TYPE_SEND_NEW_PASSWORD = 23;
    public static final int TYPE_RECEIVE_ANLAGEKNOTENHISTORIE = 24;
    public static final int TYPE_RECEIVE_AUFGABENHISTORIE = 25;
    public static final int TYPE_RECEIVE_AUFGABEN_WITH_NFCTAG = 26;
    public static final int TYPE_SEND_ANLAGEKNOTEN_ATTRIBUT = 27;
    public static final int TYPE_DELETE_ANLAGEKNOTEN_ATTRIBUT = 28;
    public static final int TYPE_RECEIVE_AUFGABEN_FROM_ANLAGEKNOTEN = 29;
    public static final int TYPE_RECEIVE_ANLAGENSTRUKTUR_MODULANSICHT = 30;
    public static final int TYPE_RECEIVE_BENUTZERLISTE = 31;
    public static final int TYPE_RECEIVE_PENDENZEN = 32;
    public static final int TYPE_RECEIVE_PENDENZENHISTORIE = 33;
    public static final int TYPE_RECEIVE_ERSATZTEILDEFINITIONEN_MINIMAL = 34;
    public static final int TYPE_RECEIVE_ERSATZTEILDEFINITION = 35;
    public static final int TYPE_SEND_ERSATZTEILDEFINITIONEN = 36;
    public static final int TYPE_RECEIVE_KONTAKTE = 37;
    public static final int TYPE_RECEIVE_ERSATZTEIL_EINZELTEILE = 38;
    public static final int TYPE_RECEIVE_ERSATZTEILE_IM_LAGER = 39;
    public static final int TYPE_RECEIVE_ERSATZTEILDEFINITION_LAGER = 40;
    public static final int TYPE_RECEIVE_SELECTED_ANLAGEKNOTEN = 41;
    public static final int TYPE_RECEIVE_UNFALLLISTE = 42;
    public static final int TYPE_SEND_DOKUMENTE = 43;
    public static final int TYPE_RECEIVE_AKTUELLER_PISTENZUSTAND = 44;
    public static final int TYPE_RECEIVE_MESSWERT_DELTAS = 45;
    public static final int TYPE_RECEIVE_AND_RETURN_GIS_VERKNUEPFTER_ANLAGEKNOTEN = 46;
    public static final int TYPE_SEND_EREIGNISSE = 47;
    public static final int TYPE_RECEIVE_ANLAGEKNOTEN_FROM_NFC_TAG = 48;


    /**
     * Result states run from 0 to 5 and overlap the type codes above. For example,
     * STATE_DOWNLOAD_COMPLETE and TYPE_RECEIVE_ANLAGEN are both 1, so a bare int cannot tell them
     * apart.
     */
    public static final int STATE_UNDEFINED = 0;
    public static final int STATE_DOWNLOAD_COMPLETE = 1;
    public static final int STATE_DOWNLOAD_FAILED = 2;
    public static final int STATE_WRONG_DOWNLOAD_TYPE = 3;
    public static final int STATE_DOWNLOAD_STARTED = 4;
    public static final int STATE_NO_CONNECTION = 5;

    /**
     * View codes, with 0 marking the undefined view as TYPE_UNDEFINED and STATE_UNDEFINED do in
     * their own groups.
     */
    public static final int VERWALTUNG_ANSICHT_UNDEFINIERT = 0;
    public static final int VERWALTUNG_ANSICHT_INSTANDHALTUNG = 1;
    public static final int VERWALTUNG_ANSICHT_VERWALTUNG = 2;

    /**
     * Selection modes start at 1, so 0 is not a valid mode here.
     */
    public static final int ANLAGENTREE_SELECTMODE_CLOSE = 1;
    public static final int ANLAGENTREE_SELECTMODE_OPEN_ANLAGEKNOTENDETAIL = 2;
    public static final int ANLAGENTREE_SELECTMODE_OPEN_AUFGABEN = 3;
    /**
     * From here on the string names are case-sensitive and must be reproduced letter for letter
     * wherever they are matched.
     */
    public static final String SELECTED_ANLAGEKNOTEN = "SelectedAnlageKnoten";
    public static final String SELECTED_ANLAGEKNOTEN_NAME = "SelectedAnlageKnotenName";

    public static final String ROWSPERPAGE = "RowsPerPage";
    public static final String PAGE = "Page";

    public static final String LAGERID = "LagerID";

    public static final String INKL_NICHTFAELLIGE_ZEITZUSTANDSORIENTIERTE = "InklNichtFaelligeZeitZustandsorientierte";
    public static final String INKL_NICHTFAELLIGE_ZUSTANDSORIENTIERTE = "InklNichtFaelligeZustandsorientierte";
    public static final String INKL_EREIGNISORIENTIERTE = "InklEreignisorientierte";
    public static final String INKL_ANLAGEKNOTEN_ATTRIBUTE = "InklAnlageKnotenAttribute";
    public static final String INKL_ANLAGEKNOTEN_DOKUMENTE = "InklAnlageKnotenDokumente";
    public static final String NFCTAG =  "NfcTag";
    public static final String FILTERDATUM_VON =  "FilterdatumVon";
    public static final String FILTERDATUM_BIS = "FilterdatumBis";

    public static final String ANLAGEID = "AnlageID";
    public static final String ANLAGEKNOTENID = "AnlageKnotenID";
    public static final String DIENSTID = "DienstID";
    public static final String EREIGNISLISTEID = "EreignislisteID";
    public static final String JOBAUSGEFUEHRTID = "JobAusgefuehrtID";
    public static final String JOBID = "JobID";
    public static final String TEILGEBIETID = "TeilgebietID";
    public static final String TEILGEBIETTYP = "TeilgebietTyp";
    public static final String LAYER_ID = "LayerId";
    public static final String GIS_OBJEKT_ID = "GisObjektId";
    public static final String INIT_ANLAGEKNOTEN = "InitAnlageKnoten";

    /**
     * Notification codes 1 to 4, each distinct within this group only.
     */
    public static final int NOTIFICATION_BETRIEBSBUCH_ERROR = 1;
    public static final int NOTIFICATION_MASSNAHME_ERROR = 2;
    public static final int NOTIFICATION_AUFGABEN_ERROR = 3;
    public static final int NOTIFICATION_UNFALLPROTOKOLL_ERROR = 4;

    /**
     * Filter values 0 to 2; ERSATZTEILFILTER just below is the string key, not one of these
     * values.
     */
    public static final int ERSATZTEILFILTER_ALLE = 0;
    public static final int ERSATZTEILFILTER_AKTUELLE_ANLAGE = 1;
    public static final int ERSATZTEILFILTER_AKTUELLER_ANLAGEKNOTEN = 2;
    public static final String ERSATZTEILFILTER = "ErsatzteilFilter";
    public static final String ERSATZTEIL_EINZELTEIL_FILTER_VERWENDETE_AUSBLENDEN = "ErsatzteilEinzelteilFilterVerwendeteAusblenden";
    public static final String ERSATZTEILDEFINITIONID = "ErsatzteilDefinitionID";

    public static final String NOTIFICATION_SAMBESI_CHANNEL = "Sambesi_Channel_01";

    public static final String MIME_TEXT_PLAIN = "text/plain";
    public static final String RECEIVERCHECKWEBSERVICESTATE = "Check_WebService_Connection_Result";

    /**
     * Unlike the other keys this one contains spaces, and they are part of the text any match must
     * reproduce.
     */
    public static final String AUFGABE_EIGENSCHAFT_KEY_MELDUNG_NEUE_MASSNAHME_BLOCKIEREN = "Meldung neue Massnahme blockieren";


}
