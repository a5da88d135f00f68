/*
 * Holds one accident report as a Gson-mapped data object, together with the integer code tables
 * its fields take, and turns the report into multi-line plain text. Each @SerializedName field is
 * bound to a JSON key. Boxed fields stay null until set, and buildReportText uses that null to
 * choose between a line with a resolved value and a line with the label alone. The report walks
 * the fields in a fixed order and appends "label: value" lines through MessageFormatter. Codes
 * become display text through a LabelProvider or, for the two list fields, through code-to-text
 * pairs built in place from the Context's resources. Both dates are formatted in the application's
 * server time zone.
 */
package ch.zenvovan.model;

import android.content.Context;
import android.os.Build;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.helper.SpinnerListItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import org.threeten.bp.format.FormatStyle;
import com.google.gson.annotations.SerializedName;
import unnamed.LabelProvider;
import unnamed.MessageFormatter;
import unnamed.RemoteApi;
import org.threeten.bp.ZoneId;
import unnamed.UserService;
import unnamed.UserStore;

/**
 * No constructor is declared, so the implicit no-argument one exists and Gson runs the field
 * initializers; JSON keys that are absent keep these defaults: 0 for the primitive ids, empty
 * strings, and null for boxed values and lists.
 */
public class Unfallprotokoll {

	private long id = 0;

    /**
     * Mapped to Unfallprotokoll_ID and written as the first report line through appendInt; it
     * stays 0 when the JSON lacks the key.
     */
    @SerializedName("Unfallprotokoll_ID") private int id_unfallprotokoll_sambesi = 0;
	/**
	 * Written as the second report line; it is a plain int and is printed without any label
	 * lookup.
	 */
	@SerializedName("AnlageKnoten_ID") private int id_anlageknoten_sambesi = 0;
	/**
	 * rootAnlageID and anlageknotenName travel with the JSON but are not read by buildReportText.
	 */
	@SerializedName("RootAnlageID") private int rootAnlageID = 0;
	@SerializedName("AnlageKnotenName") private String anlageknotenName = "";

	/**
	 * Primitive long, so it is never null; a missing key leaves 0, and buildReportText still hands
	 * that 0 to DateFactory.formatDateTime as a timestamp.
	 */
	@SerializedName("Unfalldatum")
	private long unfalldatum = 0;
    /**
     * Primitive int defaulting to 0, while the UnfallStatus constants start at 1; the report
     * resolves it by searching getUnfallStatusItems for a matching id and prints an empty value
     * when none matches.
     */
    @SerializedName("UnfallStatusTyp_ID") private int unfallStatusTypID = 0;
    /**
     * From here on most codes are boxed: null means not recorded, and buildReportText then writes
     * the label followed by ": " and nothing else instead of looking up a text.
     */
    @SerializedName("UnfallTyp_ID") private Integer unfallTypID = null;
    @SerializedName("VerletzungsgradTyp_ID") private Integer verletzungsgradTypID = null;
    /**
     * The two injuries are stored as parallel triples of body part, kind and side. buildReportText
     * resolves both triples with the same LabelProvider calls (getKoerperteilLabel,
     * getVerletzungsartLabel, getKoerperseiteLabel), so both share one code space per attribute.
     */
    @SerializedName("Verletzung1KoerperteilTyp_ID") private Integer verletzung1KoerperteilTypID = null;
    @SerializedName("Verletzung1VerletzungsartTyp_ID") private Integer verletzung1VerletzungsartTypID = null;
    @SerializedName("Verletzung1KoerperseiteTyp_ID") private Integer verletzung1KoerperseiteTypID = null;
    @SerializedName("Verletzung2KoerperteilTyp_ID") private Integer verletzung2KoerperteilTypID = null;
    @SerializedName("Verletzung2VerletzungsartTyp_ID") private Integer verletzung2VerletzungsartTypID = null;
    @SerializedName("Verletzung2KoerperseiteTyp_ID") private Integer verletzung2KoerperseiteTypID = null;
    /**
     * Both coordinates are printed through decimalFormatter inside the format_x_koordinate and
     * format_y_koordinate string resources; when null, the resource is formatted with a single
     * null argument instead.
     */
    @SerializedName("XKoordinate") private Double xKoordinate = null;
    @SerializedName("YKoordinate") private Double yKoordinate = null;
    /**
     * Resolved in the report by an id search over getAccuracyItems, using the
     * KoordinatenGenauigkeit codes below.
     */
    @SerializedName("KoordinatenGenauigkeitTyp_ID") private Integer koordinatenGenauigkeitTypID = null;
    @SerializedName("Name") private String name = "";
    @SerializedName("Vorname") private String vorname = "";
	/**
	 * landID and nationalitaetID share the Land code table and are both turned into text by
	 * getLandLabel.
	 */
	@SerializedName("Land_ID") private Integer landID = null;
    @SerializedName("Nationalitaet_ID") private Integer nationalitaetID = null;
    @SerializedName("StrasseNr") private String strasseNr = "";
    @SerializedName("Plz") private String plz = "";
    @SerializedName("Ort") private String ort = "";
    @SerializedName("Telefon") private String telefon = "";
    @SerializedName("EMail") private String email = "";
    /**
     * Resolved in the report by an id search over getGenders; the Geschlecht constants give 0 to
     * 2.
     */
    @SerializedName("GeschlechtTyp_ID") private Integer geschlechtTypID = null;
    /**
     * The only optional field whose report line is dropped entirely when it is null; when set, it
     * is formatted with DateFactory.formatDate in the server time zone.
     */
    @SerializedName("Geburtsdatum") private Long geburtsdatum = null;
    @SerializedName("UnfallstelleTyp_ID") private Integer unfallstelleTypID = null;
    @SerializedName("UnfallstelleStatusTyp_ID") private Integer unfallstelleStatusTypID = null;
    /**
     * Appended to the report with StringBuilder.append, so the line reads true, false, or the text
     * null when it was never set.
     */
    @SerializedName("IstKnotenpunkt") private Boolean istKnotenpunkt = null;
    @SerializedName("SportartTyp_ID") private Integer sportartTypID = null;
    @SerializedName("TaetigkeitTyp_ID") private Integer taetigkeitTypID = null;
    /**
     * Printed the same way as istKnotenpunkt: the raw Boolean, with null shown as the text null.
     */
    @SerializedName("IstMietmaterial") private Boolean istMietmaterial = null;
    /**
     * Appended raw rather than through decimalFormatter, so Double.toString rules apply: 12.5
     * prints as 12.5, while 10000000.0 prints as 1.0E7, and null prints as the text null.
     */
    @SerializedName("Unfallkosten") private Double unfallkosten = null;
    @SerializedName("PatrouilleurName") private String patrouilleurName = "";
    @SerializedName("PatrouilleurVorname") private String patrouilleurVorname = "";
    @SerializedName("Bemerkung") private String bemerkung = "";
    /**
     * Has no setter in this class and is not read by buildReportText; only reflective filling such
     * as Gson deserialization sets it, otherwise it stays null.
     */
    @SerializedName("Dokumente")
    private List<Dokument> dokumente;

	/**
	 * Stored and exposed through its getter and setter, but the report formats unfalldatum in
	 * application.serverTimeZone and does not consult this zone string.
	 */
	@SerializedName("UnfalldatumZeitzone")
	private String unfalldatumZeitzone = "";
	/**
	 * Abtransport codes (1 to 11 below). In the report, null and an empty list both produce the
	 * label with an empty value.
	 */
	@SerializedName("AbtransportTypen")
	private List<Integer> abtransportTypen;
	/**
	 * Schutzartikel codes (1 to 13 below), printed as a comma-separated list in the same way as
	 * abtransportTypen.
	 */
	@SerializedName("Schutzartikel")
	private List<Integer> schutzartikel;
	private String erfasstVon = "";

	/**
	 * sync, syncOK and hatDokumente are plain values with no logic here; hatDokumente is set only
	 * through its setter and is not derived from dokumente.
	 */
	private int sync = 0;
	private int syncOK = 0;
	private boolean hatDokumente = false;
	// ENUMs Unfallstelle Status
	public static final int UnfallstelleStatusTypUndefiniert = 0;
	/**
	 * Codes for unfallstelleStatusTypID. The report text comes from
	 * LabelProvider.getUnfallstelleStatusLabel, not from these names.
	 */
	public static final int UnfallstelleStatusTypOffen = 1;
	public static final int UnfallstelleStatusTypGeschlossen = 2;
	// ENUMs Verletzungsgrad
	public static final int VerletzungsgradTypUndefiniert = 0;
	/**
	 * Codes 0 to 8 for verletzungsgradTypID. In the report they are matched by id against
	 * getVerletzungsgradItems, so a code that is not in that list prints an empty value.
	 */
	public static final int VerletzungsgradTypUnverletzt = 1;
	public static final int VerletzungsgradTypLeichtVerletzt = 2;
	public static final int VerletzungsgradTypMittelschwerVerletzt = 3;
	public static final int VerletzungsgradTypSchwerVerletzt = 4;
	public static final int VerletzungsgradTypTodesfolge = 5;
	public static final int VerletzungsgradTypKrankheit = 6;
	public static final int VerletzungsgradTypUnbekannt = 7;
	public static final int VerletzungsgradTypTodesfallKrankheit = 8;
	// ENUMs Geschlecht
	public static final int GeschlechtTypUndefiniert = 0;
	/**
	 * Codes 0 to 2 for geschlechtTypID, matched against getGenders in the report.
	 */
	public static final int GeschlechtTypMaennlich = 1;
	public static final int GeschlechtTypWeiblich = 2;
	// ENUMs Sportart
	public static final int SportartTypUndefiniert = 0;
	/**
	 * Codes 0 to 17 for sportartTypID. Codes 12 to 17 follow Unbekannt (11), so the unknown code
	 * is not the highest one and range checks must not assume it is.
	 */
	public static final int SportartTypSki = 1;
	public static final int SportartTypSnowboard = 2;
	public static final int SportartTypTelemark = 3;
	public static final int SportartTypBigfootSnowblade = 4;
	public static final int SportartTypTourenAufstieg = 5;
	public static final int SportartTypSchlitteln = 6;
	public static final int SportartTypLanglaufen = 7;
	public static final int SportartTypWandern = 8;
	public static final int SportartTypSchneeschuhlaufen = 9;
	public static final int SportartTypAndere = 10;
	public static final int SportartTypUnbekannt = 11;
	public static final int SportartTypMountainbike = 12;
	public static final int SportartTypEMountainbike = 13;
	public static final int SportartTypTrottinett = 14;
	public static final int SportartTypSommerrodeln = 15;
	public static final int SportartTypMountaincart = 16;
	public static final int SportartTypKlettersteig = 17;
	// ENUMs Tätigkeit
	public static final int TaetigkeitTypUndefiniert = 0;
	/**
	 * Codes 0 to 5 for taetigkeitTypID, matched against getTaetigkeitItems in the report.
	 */
	public static final int TaetigkeitTypFrei = 1;
	public static final int TaetigkeitTypUnterricht = 2;
	public static final int TaetigkeitTypWettkampf = 3;
	public static final int TaetigkeitTypBeruflich = 4;
	public static final int TaetigkeitTypUnbekannt = 5;
	// ENUMs Verletzung
	public static final int VerletzungVerletzungsartTypUndefiniert = 0;
	/**
	 * Codes 0 to 13, used by both verletzung1VerletzungsartTypID and
	 * verletzung2VerletzungsartTypID.
	 */
	public static final int VerletzungVerletzungsartTypVerstauchung = 1;
	public static final int VerletzungVerletzungsartTypZerrung = 2;
	public static final int VerletzungVerletzungsartTypBruch = 3;
	public static final int VerletzungVerletzungsartTypVerrenkung = 4;
	public static final int VerletzungVerletzungsartTypQuetschung = 5;
	public static final int VerletzungVerletzungsartTypOffeneWunde = 6;
	public static final int VerletzungVerletzungsartTypHerz = 7;
	public static final int VerletzungVerletzungsartTypUnterkuehlung = 8;
	public static final int VerletzungVerletzungsartTypHirnerschuetterung = 9;
	public static final int VerletzungVerletzungsartTypAtembeschwerden = 10;
	public static final int VerletzungVerletzungsartTypKrankheit = 11;
	public static final int VerletzungVerletzungsartTypAndere = 12;
	public static final int VerletzungVerletzungsartTypUnbekannt = 13;
	// ENUMs Körperteil
	public static final int VerletzungKoerperteilTypUndefiniert = 0;
	/**
	 * Codes 0 to 23, used by both body-part fields of the two injuries.
	 */
	public static final int VerletzungKoerperteilTypSchaedel = 1;
	public static final int VerletzungKoerperteilTypGesicht = 2;
	public static final int VerletzungKoerperteilTypHals = 3;
	public static final int VerletzungKoerperteilTypRuecken = 4;
	public static final int VerletzungKoerperteilTypBauch = 5;
	public static final int VerletzungKoerperteilTypBecken = 6;
	public static final int VerletzungKoerperteilTypBrustkorb = 7;
	public static final int VerletzungKoerperteilTypInnereOrgane = 8;
	public static final int VerletzungKoerperteilTypSchulter = 9;
	public static final int VerletzungKoerperteilTypOberarm = 10;
	public static final int VerletzungKoerperteilTypSchluesselbein = 11;
	public static final int VerletzungKoerperteilTypUnterarm = 12;
	public static final int VerletzungKoerperteilTypHandgelenk = 13;
	public static final int VerletzungKoerperteilTypHand = 14;
	public static final int VerletzungKoerperteilTypHuefte = 15;
	public static final int VerletzungKoerperteilTypOberschenkel = 16;
	public static final int VerletzungKoerperteilTypKnie = 17;
	public static final int VerletzungKoerperteilTypUnterschenkel = 18;
	public static final int VerletzungKoerperteilTypSprunggelenk = 19;
	public static final int VerletzungKoerperteilTypFuss = 20;
	public static final int VerletzungKoerperteilTypGanzerKoerper = 21;
	public static final int VerletzungKoerperteilTypAndere = 22;
	public static final int VerletzungKoerperteilTypUnbekannt = 23;
	// ENUMs Körperseite
	public static final int KoerperseiteTypUndefiniert = 0;
	/**
	 * Codes 0 to 4, used by both body-side fields of the two injuries.
	 */
	public static final int KoerperseiteTypLinks = 1;
	public static final int KoerperseiteTypRechts = 2;
	public static final int KoerperseiteTypUnbestimmt = 3;
	public static final int KoerperseiteTypUnbekannt = 4;
	// ENUMs Unfallstelle
	public static final int UnfallstelleTypUndefiniert = 0;
	/**
	 * Codes 0 to 21 for unfallstelleTypID. Codes 14 to 21 follow Unbekannt (13), so as with
	 * Sportart the unknown code is not last.
	 */
	public static final int UnfallstelleTypPiste = 1;
	public static final int UnfallstelleTypFreiesGelaende = 2;
	public static final int UnfallstelleTypSchlepplift = 3;
	public static final int UnfallstelleTypEinstiegAusstieg = 4;
	public static final int UnfallstelleTypGebaeude = 5;
	public static final int UnfallstelleTypAbfahrtsroute = 6;
	public static final int UnfallstelleTypSnowpark = 7;
	public static final int UnfallstelleTypFusswegWanderweg = 8;
	public static final int UnfallstelleTypStrasse = 9;
	public static final int UnfallstelleTypSchlittelweg = 10;
	public static final int UnfallstelleTypRennpiste = 11;
	public static final int UnfallstelleTypAnderes = 12;
	public static final int UnfallstelleTypUnbekannt = 13;
	public static final int UnfallstelleTypParkplatz = 14;
	public static final int UnfallstelleTypTrottinetstrecke = 15;
	public static final int UnfallstelleTypRodelbahn = 16;
	public static final int UnfallstelleTypBikepark = 17;
	public static final int UnfallstelleTypMountainbikePiste = 18;
	public static final int UnfallstelleTypMountaincartstrecke = 19;
	public static final int UnfallstelleTypKlettersteig = 20;
	public static final int UnfallstelleTypSonderanlagenSommer = 21;
	// ENUMs Schutzartikel
	public static final int SchutzartikelHelm = 1;
	/**
	 * The Schutzartikel codes run from 1 to 13 and have no zero entry. buildReportText lists all
	 * 13 code-to-text pairs by hand, so adding a code here also needs a pair and a string resource
	 * there, or it prints as an empty item.
	 */
	public static final int SchutzartikelHandgelenk = 2;
	public static final int SchutzartikelEllbogen = 3;
	public static final int SchutzartikelKnie = 4;
	public static final int SchutzartikelRuecken = 5;
	public static final int SchutzartikelBecken = 6;
	public static final int SchutzartikelBrille = 7;
	public static final int SchutzartikelKeine = 8;
	public static final int SchutzartikelUnbekannt = 9;
	public static final int SchutzartikelNackenschutz = 10;
	public static final int SchutzartikelBrustschutz = 11;
	public static final int SchutzartikelSommerSchutzhandschuhe = 12;
	public static final int SchutzartikelSchienbeinschutz = 13;
	// ENUMs Hergang
	public static final int HergangTypUndefiniert = 0;
	public static final int HergangTypSelbstunfallNachSprung = 1;
	public static final int HergangTypSelbstunfallOhneSprung = 2;
	public static final int HergangTypKollisionMitPerson = 3;
	public static final int HergangTypKollisionMitObjekt = 4;
	public static final int HergangTypUnbekannt = 5;
	public static final int HergangTypAbsturz = 6;
	public static final int HergangTypAnderer = 7;
	// ENUMs Abtransport
	public static final int AbtransportTypRettungsschlitten = 1;
	/**
	 * The Abtransport codes run from 1 to 11 and have no zero entry. buildReportText lists all 11
	 * pairs by hand, so a new code also needs a pair there.
	 */
	public static final int AbtransportTypPistenfahrzeug = 2;
	public static final int AbtransportTypMotorschlitten = 3;
	public static final int AbtransportTypHelikopter = 4;
	public static final int AbtransportTypBahn = 5;
	public static final int AbtransportTypAmbulanz = 6;
	public static final int AbtransportTypKeinTransport = 7;
	public static final int AbtransportTypAnderer = 8;
	public static final int AbtransportTypUnbekannt = 9;
    public static final int AbtransportTypPKW = 10;
    public static final int AbtransportTypQuadGelaendeFahrzeug = 11;

	// Länderliste

	// ENUMs Land
	public static final int LandUndefiniert = 0;
	/**
	 * The Land codes, with 0 as undefined, are numbered 1 to 250 in alphabetical order of their
	 * two-letter suffixes. The numbers are the values stored in landID and nationalitaetID, so a
	 * new entry needs a new number rather than a renumbering of the others.
	 */
	public static final int LandAD = 1;
	public static final int LandAE = 2;
	public static final int LandAF = 3;
	public static final int LandAG = 4;
	public static final int LandAI = 5;
	public static final int LandAL = 6;
	public static final int LandAM = 7;
	public static final int LandAN = 8;
	public static final int LandAO = 9;
	public static final int LandAQ = 10;
	public static final int LandAR = 11;
	public static final int LandAS = 12;
	public static final int LandAT = 13;
	public static final int LandAU = 14;
	public static final int LandAW = 15;
	public static final int LandAX = 16;
	public static final int LandAZ = 17;
	public static final int LandBA = 18;
	public static final int LandBB = 19;
	public static final int LandBD = 20;
	public static final int LandBE = 21;
	public static final int LandBF = 22;
	public static final int LandBG = 23;
	public static final int LandBH = 24;
	public static final int LandBI = 25;
	public static final int LandBJ = 26;
	public static final int LandBL = 27;
	public static final int LandBM = 28;
	public static final int LandBN = 29;
	public static final int LandBO = 30;
	public static final int LandBQ = 31;
	public static final int LandBR = 32;
	public static final int LandBS = 33;
	public static final int LandBT = 34;
	public static final int LandBV = 35;
	public static final int LandBW = 36;
	public static final int LandBY = 37;
	public static final int LandBZ = 38;
	public static final int LandCA = 39;
	public static final int LandCC = 40;
	public static final int LandCD = 41;
	public static final int LandCF = 42;
	public static final int LandCG = 43;
	public static final int LandCH = 44;
	public static final int LandCI = 45;
	public static final int LandCK = 46;
	public static final int LandCL = 47;
	public static final int LandCM = 48;
	public static final int LandCN = 49;
	public static final int LandCO = 50;
	public static final int LandCR = 51;
	public static final int LandCU = 52;
	public static final int LandCV = 53;
	public static final int LandCW = 54;
	public static final int LandCX = 55;
	public static final int LandCY = 56;
	public static final int LandCZ = 57;
	public static final int LandDE = 58;
	public static final int LandDJ = 59;
	public static final int LandDK = 60;
	public static final int LandDM = 61;
	public static final int LandDO = 62;
	public static final int LandDZ = 63;
	public static final int LandEC = 64;
	public static final int LandEE = 65;
	public static final int LandEG = 66;
	public static final int LandEH = 67;
	public static final int LandER = 68;
	public static final int LandES = 69;
	public static final int LandET = 70;
	public static final int LandFI = 71;
	public static final int LandFJ = 72;
	public static final int LandFK = 73;
	public static final int LandFM = 74;
	public static final int LandFO = 75;
	public static final int LandFR = 76;
	public static final int LandGA = 77;
	public static final int LandGB = 78;
	public static final int LandGD = 79;
	public static final int LandGE = 80;
	public static final int LandGF = 81;
	public static final int LandGG = 82;
	public static final int LandGH = 83;
	public static final int LandGI = 84;
	public static final int LandGL = 85;
	public static final int LandGM = 86;
	public static final int LandGN = 87;
	public static final int LandGP = 88;
	public static final int LandGQ = 89;
	public static final int LandGR = 90;
	public static final int LandGS = 91;
	public static final int LandGT = 92;
	public static final int LandGU = 93;
	public static final int LandGW = 94;
	public static final int LandGY = 95;
	public static final int LandHK = 96;
	public static final int LandHM = 97;
	public static final int LandHN = 98;
	public static final int LandHR = 99;
	public static final int LandHT = 100;
	public static final int LandHU = 101;
	public static final int LandID = 102;
	public static final int LandIE = 103;
	public static final int LandIL = 104;
	public static final int LandIM = 105;
	public static final int LandIN = 106;
	public static final int LandIO = 107;
	public static final int LandIQ = 108;
	public static final int LandIR = 109;
	public static final int LandIS = 110;
	public static final int LandIT = 111;
	public static final int LandJE = 112;
	public static final int LandJM = 113;
	public static final int LandJO = 114;
	public static final int LandJP = 115;
	public static final int LandKE = 116;
	public static final int LandKG = 117;
	public static final int LandKH = 118;
	public static final int LandKI = 119;
	public static final int LandKM = 120;
	public static final int LandKN = 121;
	public static final int LandKP = 122;
	public static final int LandKR = 123;
	public static final int LandKW = 124;
	public static final int LandKY = 125;
	public static final int LandKZ = 126;
	public static final int LandLA = 127;
	public static final int LandLB = 128;
	public static final int LandLC = 129;
	public static final int LandLI = 130;
	public static final int LandLK = 131;
	public static final int LandLR = 132;
	public static final int LandLS = 133;
	public static final int LandLT = 134;
	public static final int LandLU = 135;
	public static final int LandLV = 136;
	public static final int LandLY = 137;
	public static final int LandMA = 138;
	public static final int LandMC = 139;
	public static final int LandMD = 140;
	public static final int LandME = 141;
	public static final int LandMF = 142;
	public static final int LandMG = 143;
	public static final int LandMH = 144;
	public static final int LandMK = 145;
	public static final int LandML = 146;
	public static final int LandMM = 147;
	public static final int LandMN = 148;
	public static final int LandMO = 149;
	public static final int LandMP = 150;
	public static final int LandMQ = 151;
	public static final int LandMR = 152;
	public static final int LandMS = 153;
	public static final int LandMT = 154;
	public static final int LandMU = 155;
	public static final int LandMV = 156;
	public static final int LandMW = 157;
	public static final int LandMX = 158;
	public static final int LandMY = 159;
	public static final int LandMZ = 160;
	public static final int LandNA = 161;
	public static final int LandNC = 162;
	public static final int LandNE = 163;
	public static final int LandNF = 164;
	public static final int LandNG = 165;
	public static final int LandNI = 166;
	public static final int LandNL = 167;
	public static final int LandNO = 168;
	public static final int LandNP = 169;
	public static final int LandNR = 170;
	public static final int LandNU = 171;
	public static final int LandNZ = 172;
	public static final int LandOM = 173;
	public static final int LandPA = 174;
	public static final int LandPE = 175;
	public static final int LandPF = 176;
	public static final int LandPG = 177;
	public static final int LandPH = 178;
	public static final int LandPK = 179;
	public static final int LandPL = 180;
	public static final int LandPM = 181;
	public static final int LandPN = 182;
	public static final int LandPR = 183;
	public static final int LandPS = 184;
	public static final int LandPT = 185;
	public static final int LandPW = 186;
	public static final int LandPY = 187;
	public static final int LandQA = 188;
	public static final int LandRE = 189;
	public static final int LandRO = 190;
	public static final int LandRS = 191;
	public static final int LandRU = 192;
	public static final int LandRW = 193;
	public static final int LandSA = 194;
	public static final int LandSB = 195;
	public static final int LandSC = 196;
	public static final int LandSD = 197;
	public static final int LandSE = 198;
	public static final int LandSG = 199;
	public static final int LandSH = 200;
	public static final int LandSI = 201;
	public static final int LandSJ = 202;
	public static final int LandSK = 203;
	public static final int LandSL = 204;
	public static final int LandSM = 205;
	public static final int LandSN = 206;
	public static final int LandSO = 207;
	public static final int LandSR = 208;
	public static final int LandSS = 209;
	public static final int LandST = 210;
	public static final int LandSV = 211;
	public static final int LandSX = 212;
	public static final int LandSY = 213;
	public static final int LandSZ = 214;
	public static final int LandTC = 215;
	public static final int LandTD = 216;
	public static final int LandTF = 217;
	public static final int LandTG = 218;
	public static final int LandTH = 219;
	public static final int LandTJ = 220;
	public static final int LandTK = 221;
	public static final int LandTL = 222;
	public static final int LandTM = 223;
	public static final int LandTN = 224;
	public static final int LandTO = 225;
	public static final int LandTR = 226;
	public static final int LandTT = 227;
	public static final int LandTV = 228;
	public static final int LandTW = 229;
	public static final int LandTZ = 230;
	public static final int LandUA = 231;
	public static final int LandUG = 232;
	public static final int LandUM = 233;
	public static final int LandUS = 234;
	public static final int LandUY = 235;
	public static final int LandUZ = 236;
	public static final int LandVA = 237;
	public static final int LandVC = 238;
	public static final int LandVE = 239;
	public static final int LandVG = 240;
	public static final int LandVI = 241;
	public static final int LandVN = 242;
	public static final int LandVU = 243;
	public static final int LandWF = 244;
	public static final int LandWS = 245;
	public static final int LandYE = 246;
	public static final int LandYT = 247;
	public static final int LandZA = 248;
	public static final int LandZM = 249;
	public static final int LandZW = 250;
	// ENUMs Koordinaten Genauigkeit
	public static final int KoordinatenGenauigkeitTypUndefiniert = 0;
	/**
	 * Codes 0 to 3 for koordinatenGenauigkeitTypID.
	 */
	public static final int KoordinatenGenauigkeitTypPraezise = 1;
	public static final int KoordinatenGenauigkeitTypGeschaetzt = 2;
	public static final int KoordinatenGenauigkeitTypSOSStation = 3;
	// ENUMs Unfall Status
	public static final int UnfallStatusErsterfassung = 1;
	/**
	 * Status codes run 1 to 4 with no zero constant, while unfallStatusTypID defaults to 0.
	 */
	public static final int UnfallStatusInBearbeitung = 2;
	public static final int UnfallStatusBereitZurUebermittlung = 3;
	public static final int UnfallStatusUebermittlungAbgeschlossen = 4;

	/**
	 * Marked transient so that Gson, which skips transient fields by default, leaves it out of the
	 * JSON. The pattern prints at most nine fraction digits, drops trailing zeros and rounds
	 * half-even, using the default locale's decimal separator: 8.50 gives 8.5 and 46.1234567891
	 * gives 46.123456789. DecimalFormat is not thread-safe, so one instance should not build
	 * reports on two threads at once.
	 */
	private transient DecimalFormat decimalFormatter = new DecimalFormat("######.#########");

	// Getter / Setter

	public final long getId() {
		return this.id;
	}

	public final void setId(long value) {
		this.id = value;
	}

	public final int getIdUnfallprotokollSambesi() {
		return id_unfallprotokoll_sambesi;
	}

	public final void setIdUnfallprotokollSambesi(int value) {
		this.id_unfallprotokoll_sambesi = value;
	}

	public final int getIdAnlageknotenSambesi() {
		return this.id_anlageknoten_sambesi;
	}

	public final void setIdAnlageknotenSambesi(int value) {
		this.id_anlageknoten_sambesi = value;
	}

	public final int getRootAnlageID() {
		return this.rootAnlageID;
	}

	public final void setRootAnlageID(int value) {
		this.rootAnlageID = value;
	}

	public final String getAnlageknotenName() {
		return this.anlageknotenName;
	}

	public final void setAnlageknotenName(String value) {
		this.anlageknotenName = value;
	}

	public final long getUnfalldatum() {
		return this.unfalldatum;
	}

	public final void setUnfalldatum(long value) {
		this.unfalldatum = value;
	}

    public final int getUnfallStatusTypID() {
        return this.unfallStatusTypID;
    }

    public final void setUnfallStatusTypID(int value) {
        this.unfallStatusTypID = value;
    }

    public final Integer getUnfallTypID() {
        return this.unfallTypID;
    }

    public final void setUnfallTypID(Integer value) {
        this.unfallTypID = value;
    }

    public final Integer getVerletzungsgradTypID() {
        return this.verletzungsgradTypID;
    }

    public final void setVerletzungsgradTypID(Integer value) {
        this.verletzungsgradTypID = value;
    }

    public final Integer getVerletzung1KoerperteilTypID() {
        return this.verletzung1KoerperteilTypID;
    }

    public final void setVerletzung1KoerperteilTypID(Integer value) {
        this.verletzung1KoerperteilTypID = value;
    }

    public final Integer getVerletzung1VerletzungsartTypID() {
        return this.verletzung1VerletzungsartTypID;
    }

    public final void setVerletzung1VerletzungsartTypID(Integer value) {
        this.verletzung1VerletzungsartTypID = value;
    }

    public final Integer getVerletzung1KoerperseiteTypID() {
        return this.verletzung1KoerperseiteTypID;
    }

    public final void setVerletzung1KoerperseiteTypID(Integer value) {
        this.verletzung1KoerperseiteTypID = value;
    }

    public final Integer getVerletzung2KoerperteilTypID() {
        return this.verletzung2KoerperteilTypID;
    }

    public final void setVerletzung2KoerperteilTypID(Integer value) {
        this.verletzung2KoerperteilTypID = value;
    }

    public final Integer getVerletzung2VerletzungsartTypID() {
        return this.verletzung2VerletzungsartTypID;
    }

    public final void setVerletzung2VerletzungsartTypID(Integer value) {
        this.verletzung2VerletzungsartTypID = value;
    }

    public final Integer getVerletzung2KoerperseiteTypID() {
        return this.verletzung2KoerperseiteTypID;
    }

    public final void setVerletzung2KoerperseiteTypID(Integer value) {
        this.verletzung2KoerperseiteTypID = value;
    }

    public final Double getXKoordinate() {
        return this.xKoordinate;
    }

    public final void setXKoordinate(Double value) {
        this.xKoordinate = value;
    }

    public final Double getYKoordinate() {
        return this.yKoordinate;
    }

    public final void setYKoordinate(Double value) {
        this.yKoordinate = value;
    }

    public final Integer getKoordinatenGenauigkeitTypID() {
        return this.koordinatenGenauigkeitTypID;
    }

    public final void setKoordinatenGenauigkeitTypID(Integer value) {
        this.koordinatenGenauigkeitTypID = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final String getVorname() {
        return this.vorname;
    }

    public final void setVorname(String value) {
        this.vorname = value;
    }

    public final Integer getLandID() {
        return this.landID;
    }

    public final void setLandID(Integer value) {
        this.landID = value;
    }

    public final Integer getNationalitaetID() {
        return this.nationalitaetID;
    }

    public final void setNationalitaetID(Integer value) {
        this.nationalitaetID = value;
    }

    public final String getStrasseNr() {
        return this.strasseNr;
    }

    public final void setStrasseNr(String value) {
        this.strasseNr = value;
    }

    public final String getPlz() {
        return this.plz;
    }

    public final void setPlz(String value) {
        this.plz = value;
    }

    public final String getOrt() {
        return this.ort;
    }

    public final void setOrt(String value) {
        this.ort = value;
    }

    public final String getTelefon() {
        return this.telefon;
    }

    public final void setTelefon(String value) {
        this.telefon = value;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String value) {
        this.email = value;
    }

    public final Integer getGeschlechtTypID() {
        return this.geschlechtTypID;
    }

    public final void setGeschlechtTypID(Integer value) {
        this.geschlechtTypID = value;
    }

    public final Long getGeburtsdatum() {
        return this.geburtsdatum;
    }

    public final void setGeburtsdatum(Long value) {
        this.geburtsdatum = value;
    }

    public final Integer getUnfallstelleTypID() {
        return this.unfallstelleTypID;
    }

    public final void setUnfallstelleTypID(Integer value) {
        this.unfallstelleTypID = value;
    }

    public final Integer getUnfallstelleStatusTypID() {
        return this.unfallstelleStatusTypID;
    }

    public final void setUnfallstelleStatusTypID(Integer value) {
        this.unfallstelleStatusTypID = value;
    }

    public final Boolean getIstKnotenpunkt() {
        return this.istKnotenpunkt;
    }

    public final void setIstKnotenpunkt(Boolean value) {
        this.istKnotenpunkt = value;
    }

    public final void setSportartTypID(Integer sportartTypID) {
        this.sportartTypID = sportartTypID;
    }

    public final Integer getSportartTypID() {
        return this.sportartTypID;
    }

    public final Integer getTaetigkeitTypID() {
        return this.taetigkeitTypID;
    }

    public final void setTaetigkeitTypID(Integer taetigkeitTypID) {
        this.taetigkeitTypID = taetigkeitTypID;
    }

    public final Boolean getIstMietmaterial() {
        return this.istMietmaterial;
    }

    public final void setIstMietmaterial(Boolean value) {
        this.istMietmaterial = value;
    }

    public final Double getUnfallkosten() {
        return this.unfallkosten;
    }

    public final void setUnfallkosten(Double value) {
        this.unfallkosten = value;
    }

    public final String getPatrouilleurName() {
        return this.patrouilleurName;
    }

    public final void setPatrouilleurName(String value) {
        this.patrouilleurName = value;
    }

    public final String getPatrouilleurVorname() {
        return this.patrouilleurVorname;
    }

    public final void setPatrouilleurVorname(String value) {
        this.patrouilleurVorname = value;
    }

    public final String getBemerkung() {
        return this.bemerkung;
    }

    public final void setBemerkung(String value) {
        this.bemerkung = value;
    }

    public final String getUnfalldatumZeitzone() {
        return this.unfalldatumZeitzone;
    }

    public final void setUnfalldatumZeitzone(String unfalldatumZeitzone) {
        this.unfalldatumZeitzone = unfalldatumZeitzone;
    }

	/**
	 * Returns the stored list itself as a raw List, not a copy, so a caller's changes show up in
	 * the next report.
	 */
	public final List getAbtransportTypen() {
		return this.abtransportTypen;
	}

	/**
	 * Stores the given raw ArrayList by reference. Its elements must be Integer, because
	 * buildReportText reads each one with get(i).intValue().
	 */
	public final void setAbtransportTypen(ArrayList value) {
		this.abtransportTypen = value;
	}

	/**
	 * Same as getAbtransportTypen: returns the live list as a raw List.
	 */
	public final List getSchutzartikel() {
		return this.schutzartikel;
	}

	/**
	 * Stores the reference, with the same Integer-element precondition as setAbtransportTypen.
	 */
	public final void setSchutzartikel(ArrayList value) {
		this.schutzartikel = value;
	}

	public final String getErfasstVon() {
		return this.erfasstVon;
	}

	public final void setErfasstVon(String erfasstVon) {
		this.erfasstVon = erfasstVon;
	}

	/**
	 * Returns the field directly, which is null unless it was filled reflectively.
	 */
	public final List getDokumente() {
		return this.dokumente;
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

	public final boolean getHatDokumente() {
		return hatDokumente;
	}

	public final void setHatDokumente(boolean value) {
		this.hatDokumente = value;
	}


	/**
	 * Builds the report from the current field values without changing any field. It returns an
	 * empty string for a null context. Otherwise the context must be a SambesiMobile and its
	 * application context must also be one, or the casts throw ClassCastException. Each section
	 * adds one or more newline-terminated lines in a fixed order: ids, date, status, injury data,
	 * coordinates, person, accident site, activity, transport, patroller, protective gear, remarks
	 * and author.
	 */
	public final String buildReportText(Context context) {
		if (context == null) {
			return "";
		}

		// This cast fixes the precondition that the passed context itself is a SambesiMobile.
		SambesiMobile data = (SambesiMobile) context;

		// Device name from manufacturer or model
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			UserStore.capitalize(model);
		} else {
			UserStore.capitalize(manufacturer);
		}

		new UserStore(context);
		new RemoteApi(context);
		DatabaseHelper.getInstance(context);
		// target and context are both set to the passed context. The two multi-item loops below
		// cast target back to Context to load strings, so it must stay a Context.
		LabelProvider labelFactory = new LabelProvider();
		labelFactory.target = context;
		labelFactory.context = context;
		labelFactory.data = new DateFactory();

		// Repeated context and device name calls before the report is built
		MessageFormatter.prepareContext(context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);
		MessageFormatter.syncContexts(context, context, context, context);
		if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
			UserStore.capitalize(Build.MODEL);
		} else {
			UserStore.capitalize(Build.MANUFACTURER);
		}
		MessageFormatter.updateContext(context, context, context);
		MessageFormatter.prepareContext(context, context, context);

		new UserStore(context);
		new RemoteApi(context);
		DatabaseHelper.getInstance(context);
		new UserService(context);
		// Separate from the cast above: this reads serverTimeZone from the application context,
		// which is used for both the accident date and the birth date.
		SambesiMobile application = (SambesiMobile) context.getApplicationContext();

		// The text is handed back and forth between a StringBuilder (builder) and a String
		// snapshot (reportContent). builderOf wraps the snapshot, while appendInt and appendText
		// return a new snapshot. Every section must start from builderOf(reportContent) so that it
		// extends the latest text.
		StringBuilder builder = new StringBuilder();
		MessageFormatter.appendLabel(context, R.string.label_id, builder, ": ");
		// The appendInt result becomes the new builder, so the Komponente label that follows is
		// appended after the id line.
		builder = MessageFormatter.builderOf(MessageFormatter.appendInt(builder, id_unfallprotokoll_sambesi, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_komponente, builder, ": ");
		String reportContent = MessageFormatter.appendInt(builder, id_anlageknoten_sambesi, "\n");

		// The accident time is shown in the application's server zone, regardless of
		// unfalldatumZeitzone.
		ZoneId timeZoneInfo = application.serverTimeZone;
		String dateTimeStringLocal = DateFactory.formatDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM, unfalldatum, timeZoneInfo);
		// The date line is assembled directly with getString instead of appendLabel, using the
		// same ": " separator and a trailing newline.
		builder = MessageFormatter.builderOf(MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_unfalldatum)).append(": ").append(dateTimeStringLocal).append("\n").toString());
		MessageFormatter.appendLabel(context, R.string.label_status, builder, ": ");
		String statusLabel = "";
		// Linear search by id: the first item whose id equals the status takes its name. With no
		// match the empty default stays, and the line ends right after the label.
		ArrayList<SpinnerListItem> statusList = labelFactory.getUnfallStatusItems();
		for (SpinnerListItem spinnerListItem : statusList) {
			if (spinnerListItem.getId() == unfallStatusTypID) {
				statusLabel = spinnerListItem.getName();
				break;
			}
		}
		reportContent = MessageFormatter.appendText(builder, statusLabel, "\n");

		// Present codes go through getUnfallTypLabel directly. The else branch writes the label
		// text from getString followed by ": " and a newline, so a missing value still keeps its
		// line.
		if (unfallTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.ui_unfalltyp, builder, ": ");
			reportContent = builder.append(labelFactory.getUnfallTypLabel(unfallTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.ui_unfalltyp)).append(": \n").toString();
		}

		if (verletzungsgradTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzungsgrad, builder, ": ");
			// Unboxing is safe here because the null case went to the else branch; the int key is
			// then compared with each item id.
			int spinnerKey = verletzungsgradTypID;
			String spinnerLabel = "";
			ArrayList<SpinnerListItem> choiceList = labelFactory.getVerletzungsgradItems();
			for (SpinnerListItem spinnerListItem : choiceList) {
				if (spinnerListItem.getId() == spinnerKey) {
					spinnerLabel = spinnerListItem.getName();
					break;
				}
			}
			reportContent = MessageFormatter.appendText(builder, spinnerLabel, "\n");
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzungsgrad)).append(": \n").toString();
		}

		// The three attributes of the first injury, each printed from its own LabelProvider
		// lookup, or with an empty value when null.
		if (verletzung1KoerperteilTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung1_koerperteil, builder, ": ");
			reportContent = builder.append(labelFactory.getKoerperteilLabel(verletzung1KoerperteilTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung1_koerperteil)).append(": \n").toString();
		}

		if (verletzung1VerletzungsartTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung1_art, builder, ": ");
			reportContent = builder.append(labelFactory.getVerletzungsartLabel(verletzung1VerletzungsartTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung1_art)).append(": \n").toString();
		}

		if (verletzung1KoerperseiteTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung1_koerperseite, builder, ": ");
			reportContent = builder.append(labelFactory.getKoerperseiteLabel(verletzung1KoerperseiteTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung1_koerperseite)).append(": \n").toString();
		}

		// The second injury repeats the first one's lookups with its own three fields, so both
		// injuries use the same code meanings.
		if (verletzung2KoerperteilTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung2_koerperteil, builder, ": ");
			reportContent = builder.append(labelFactory.getKoerperteilLabel(verletzung2KoerperteilTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung2_koerperteil)).append(": \n").toString();
		}

		if (verletzung2VerletzungsartTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung2_art, builder, ": ");
			reportContent = builder.append(labelFactory.getVerletzungsartLabel(verletzung2VerletzungsartTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung2_art)).append(": \n").toString();
		}

		if (verletzung2KoerperseiteTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_verletzung2_koerperseite, builder, ": ");
			reportContent = builder.append(labelFactory.getKoerperseiteLabel(verletzung2KoerperseiteTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_verletzung2_koerperseite)).append(": \n").toString();
		}

		if (xKoordinate != null) {
			// decimalFormatter turns the Double into text before it goes into the format resource,
			// so the resource receives a String such as 8.5 rather than a raw Double.
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.format_x_koordinate, decimalFormatter.format(xKoordinate))).append("\n").toString();
		} else {
			// new Object[]{null} passes one null format argument. A bare null would instead be
			// taken as the whole varargs array.
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.format_x_koordinate, new Object[]{null})).append("\n").toString();
		}

		if (yKoordinate != null) {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.format_y_koordinate, decimalFormatter.format(yKoordinate))).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.format_y_koordinate, new Object[]{null})).append("\n").toString();
		}

		// Resolved by id search over getAccuracyItems; a code with no matching item prints an
		// empty value.
		if (koordinatenGenauigkeitTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_koordinatengenauigkeit, builder, ": ");
			int spinnerKey = koordinatenGenauigkeitTypID;
			String spinnerLabel = "";
			ArrayList<SpinnerListItem> choiceList = labelFactory.getAccuracyItems();
			for (SpinnerListItem spinnerListItem : choiceList) {
				if (spinnerListItem.getId() == spinnerKey) {
					spinnerLabel = spinnerListItem.getName();
					break;
				}
			}
			reportContent = MessageFormatter.appendText(builder, spinnerLabel, "\n");
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_koordinatengenauigkeit)).append(": \n").toString();
		}

		// Name and first name are always printed, because these fields default to "" and are never
		// skipped by a null check.
		builder = MessageFormatter.builderOf(reportContent);
		MessageFormatter.appendLabel(context, R.string.label_name, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, name, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_vorname, builder, ": ");
		reportContent = MessageFormatter.appendText(builder, vorname, "\n");

		// Country of residence and nationality both resolve through getLandLabel against the same
		// 0 to 250 code table.
		if (landID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_land, builder, ": ");
			reportContent = builder.append(labelFactory.getLandLabel(landID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_land)).append(": \n").toString();
		}

		if (nationalitaetID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_nationalitaet, builder, ": ");
			reportContent = builder.append(labelFactory.getLandLabel(nationalitaetID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_nationalitaet)).append(": \n").toString();
		}

		// Address and contact fields are chained without null checks: each appendText result is
		// rewrapped before the next label is added.
		builder = MessageFormatter.builderOf(reportContent);
		MessageFormatter.appendLabel(context, R.string.label_strasse, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, strasseNr, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_plz, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, plz, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_ort, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, ort, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_telefon, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, telefon, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_email, builder, ": ");
		reportContent = MessageFormatter.appendText(builder, email, "\n");

		// Resolved by id search over getGenders; the unboxed key is compared with each item id.
		if (geschlechtTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_geschlecht, builder, ": ");
			int spinnerKey = geschlechtTypID;
			String spinnerLabel = "";
			ArrayList<SpinnerListItem> choiceList = labelFactory.getGenders();
			for (SpinnerListItem spinnerListItem : choiceList) {
				if (spinnerListItem.getId() == spinnerKey) {
					spinnerLabel = spinnerListItem.getName();
					break;
				}
			}
			reportContent = MessageFormatter.appendText(builder, spinnerLabel, "\n");
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_geschlecht)).append(": \n").toString();
		}

		// There is no else branch, so an unset birth date drops the whole line, unlike the other
		// optional fields, which keep a label with an empty value.
		if (geburtsdatum != null) {
			String birthdate = DateFactory.formatDate(FormatStyle.SHORT, geburtsdatum, application.serverTimeZone);
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_geburtsdatum)).append(": ").append(birthdate).append("\n").toString();
		}

		// Accident site type and site status come from their own LabelProvider label methods, with
		// the usual empty-value fallback.
		if (unfallstelleTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_unfallstelle, builder, ": ");
			reportContent = builder.append(labelFactory.getUnfallstelleLabel(unfallstelleTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_unfallstelle)).append(": \n").toString();
		}

		if (unfallstelleStatusTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_unfallstelle_status, builder, ": ");
			reportContent = builder.append(labelFactory.getUnfallstelleStatusLabel(unfallstelleStatusTypID.intValue())).append("\n").toString();
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_unfallstelle_status)).append(": \n").toString();
		}

		builder = MessageFormatter.builderOf(reportContent);
		MessageFormatter.appendLabel(context, R.string.label_knotenpunkt, builder, ": ");
		// append(Boolean) goes through String.valueOf, so an unset value prints as null.
		reportContent = builder.append(istKnotenpunkt).append("\n").toString();

		// Resolved by id search over getSportartItems, with an empty value when no item matches.
		if (sportartTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_sportart, builder, ": ");
			int spinnerKey = sportartTypID;
			String spinnerLabel = "";
			ArrayList<SpinnerListItem> choiceList = labelFactory.getSportartItems();
			for (SpinnerListItem spinnerListItem : choiceList) {
				if (spinnerListItem.getId() == spinnerKey) {
					spinnerLabel = spinnerListItem.getName();
					break;
				}
			}
			reportContent = MessageFormatter.appendText(builder, spinnerLabel, "\n");
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_sportart)).append(": \n").toString();
		}

		// Resolved by id search over getTaetigkeitItems in the same way.
		if (taetigkeitTypID != null) {
			builder = MessageFormatter.builderOf(reportContent);
			MessageFormatter.appendLabel(context, R.string.label_taetigkeit, builder, ": ");
			int spinnerKey = taetigkeitTypID;
			String spinnerLabel = "";
			ArrayList<SpinnerListItem> choiceList = labelFactory.getTaetigkeitItems();
			for (SpinnerListItem spinnerListItem : choiceList) {
				if (spinnerListItem.getId() == spinnerKey) {
					spinnerLabel = spinnerListItem.getName();
					break;
				}
			}
			reportContent = MessageFormatter.appendText(builder, spinnerLabel, "\n");
		} else {
			reportContent = MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_taetigkeit)).append(": \n").toString();
		}

		builder = MessageFormatter.builderOf(reportContent);
		MessageFormatter.appendLabel(context, R.string.label_mietmaterial, builder, ": ");
		// Rental gear and costs are appended raw: for example, true with 250.0 gives the values
		// true and 250.0, and unset fields print null.
		builder = MessageFormatter.builderOf(builder.append(istMietmaterial).append("\n").toString());
		MessageFormatter.appendLabel(context, R.string.label_kosten, builder, ": ");
		reportContent = builder.append(unfallkosten).append("\n").toString();

		// multi-item
		String multivalueResult = "";
		// The codes are joined in list order with ", " between them and none after the last. For
		// example, [4, 6] gives the helicopter text, a comma, then the ambulance text. A code with
		// no pair keeps an empty slot, so [4, 99] ends in ", ".
		if (abtransportTypen != null && abtransportTypen.size() > 0) {
			for (int i = 0; abtransportTypen.size() > i; i++) {
				int spinnerKey = abtransportTypen.get(i).intValue();
				// The 11 code-to-text pairs are rebuilt from the target's resources on every pass.
				// Each code is matched against the same Abtransport constants declared above.
				ArrayList<SpinnerListItem> choiceList = new ArrayList<SpinnerListItem>();
				Context target = (Context) labelFactory.target;
				choiceList.add(new SpinnerListItem(AbtransportTypRettungsschlitten, target.getResources().getString(R.string.abtransport_rettungsschlitten)));
				choiceList.add(new SpinnerListItem(AbtransportTypPistenfahrzeug, target.getResources().getString(R.string.abtransport_pistenfahrzeug)));
				choiceList.add(new SpinnerListItem(AbtransportTypMotorschlitten, target.getResources().getString(R.string.abtransport_motorschlitten)));
				choiceList.add(new SpinnerListItem(AbtransportTypHelikopter, target.getResources().getString(R.string.abtransport_helikopter)));
				choiceList.add(new SpinnerListItem(AbtransportTypBahn, target.getResources().getString(R.string.abtransport_bahn)));
				choiceList.add(new SpinnerListItem(AbtransportTypAmbulanz, target.getResources().getString(R.string.abtransport_ambulanz)));
				choiceList.add(new SpinnerListItem(AbtransportTypKeinTransport, target.getResources().getString(R.string.abtransport_kein_transport)));
				choiceList.add(new SpinnerListItem(AbtransportTypAnderer, target.getResources().getString(R.string.abtransport_anderer)));
				choiceList.add(new SpinnerListItem(AbtransportTypUnbekannt, target.getResources().getString(R.string.abtransport_unbekannt)));
				choiceList.add(new SpinnerListItem(AbtransportTypPKW, target.getResources().getString(R.string.abtransport_pkw)));
				choiceList.add(new SpinnerListItem(AbtransportTypQuadGelaendeFahrzeug, target.getResources().getString(R.string.abtransport_quad)));
				String spinnerLabel = "";
				for (SpinnerListItem spinnerListItem : choiceList) {
					if (spinnerListItem.getId() == spinnerKey) {
						spinnerLabel = spinnerListItem.getName();
						break;
					}
				}
				multivalueResult += spinnerLabel;
				if (i != abtransportTypen.size() - 1) {
					multivalueResult += ", ";
				}
			}
		}
		// The transport line is written even when the list is null or empty, leaving the value
		// blank.
		builder = MessageFormatter.builderOf(MessageFormatter.builderOf(reportContent).append(context.getString(R.string.unfall_abtransport)).append(": ").append(multivalueResult).append("\n").toString());
		MessageFormatter.appendLabel(context, R.string.label_patrouilleur_name, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, patrouilleurName, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_patrouilleur_vorname, builder, ": ");
		reportContent = MessageFormatter.appendText(builder, patrouilleurVorname, "\n");

		// multi-item
		multivalueResult = "";
		// Same joining as for Abtransport, over the 13 Schutzartikel pairs: [1, 7] gives the
		// helmet text and the goggles text joined by ", ", and null or empty gives a blank value.
		if (schutzartikel != null && schutzartikel.size() > 0) {
			for (int i = 0; schutzartikel.size() > i; i++) {
				int spinnerKey = schutzartikel.get(i).intValue();
				ArrayList<SpinnerListItem> choiceList = new ArrayList<SpinnerListItem>();
				Context target = (Context) labelFactory.target;
				choiceList.add(new SpinnerListItem(SchutzartikelHelm, target.getResources().getString(R.string.schutzartikel_helm)));
				choiceList.add(new SpinnerListItem(SchutzartikelHandgelenk, target.getResources().getString(R.string.schutzartikel_handgelenk)));
				choiceList.add(new SpinnerListItem(SchutzartikelEllbogen, target.getResources().getString(R.string.schutzartikel_ellbogen)));
				choiceList.add(new SpinnerListItem(SchutzartikelKnie, target.getResources().getString(R.string.schutzartikel_knie)));
				choiceList.add(new SpinnerListItem(SchutzartikelRuecken, target.getResources().getString(R.string.schutzartikel_ruecken)));
				choiceList.add(new SpinnerListItem(SchutzartikelBecken, target.getResources().getString(R.string.schutzartikel_becken)));
				choiceList.add(new SpinnerListItem(SchutzartikelBrille, target.getResources().getString(R.string.schutzartikel_brille)));
				choiceList.add(new SpinnerListItem(SchutzartikelKeine, target.getResources().getString(R.string.schutzartikel_keine)));
				choiceList.add(new SpinnerListItem(SchutzartikelUnbekannt, target.getResources().getString(R.string.schutzartikel_unbekannt)));
				choiceList.add(new SpinnerListItem(SchutzartikelNackenschutz, target.getResources().getString(R.string.schutzartikel_nackenschutz)));
				choiceList.add(new SpinnerListItem(SchutzartikelBrustschutz, target.getResources().getString(R.string.schutzartikel_brustschutz)));
				choiceList.add(new SpinnerListItem(SchutzartikelSommerSchutzhandschuhe, target.getResources().getString(R.string.schutzartikel_sommerschutzhandschuhe)));
				choiceList.add(new SpinnerListItem(SchutzartikelSchienbeinschutz, target.getResources().getString(R.string.schutzartikel_schienbeinschutz)));
				String spinnerLabel = "";
				for (SpinnerListItem spinnerListItem : choiceList) {
					if (spinnerListItem.getId() == spinnerKey) {
						spinnerLabel = spinnerListItem.getName();
						break;
					}
				}
				multivalueResult += spinnerLabel;
				if (i != schutzartikel.size() - 1) {
					multivalueResult += ", ";
				}
			}
		}

		// The protective-gear line is always written and is followed by the remarks.
		builder = MessageFormatter.builderOf(MessageFormatter.builderOf(reportContent).append(context.getString(R.string.label_schutzartikel)).append(": ").append(multivalueResult).append("\n").toString());
		MessageFormatter.appendLabel(context, R.string.label_bemerkungen, builder, ": ");
		builder = MessageFormatter.builderOf(MessageFormatter.appendText(builder, bemerkung, "\n"));
		MessageFormatter.appendLabel(context, R.string.label_erfasst_von, builder, ": ");

		// The author line is the final line and also ends with a newline; its snapshot is the
		// method's result.
		return MessageFormatter.appendText(builder, erfasstVon, "\n");
	}

}
