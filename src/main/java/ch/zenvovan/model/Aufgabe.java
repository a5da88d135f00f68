/*
 * Aufgabe is a mutable record for one task on a plant node and its checklist. Gson fills it from
 * the keys named on its fields, it travels between Android components as a Parcelable, and
 * getSummaryText renders it as localized multi-line text. Both constructors assign the same
 * defaults. The Parcel constructor then reads every field back in exactly the order writeToParcel
 * writes it, so those two must always change together. getDisplayMode, hasAnyDetails and
 * canCreateMassnahme derive decisions from the status, the ids and the attached lists, and only
 * some list setters keep their has-flags in step.
 */
package ch.zenvovan.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.enums.EDisplayMode;

import java.util.ArrayList;

import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import org.threeten.bp.format.FormatStyle;
import com.google.gson.annotations.SerializedName;
import unnamed.UserStore;
import unnamed.MessageFormatter;
import unnamed.RemoteApi;
import unnamed.UserService;
import org.threeten.bp.ZoneId;

/**
 * Parcelable is implemented by hand: describeContents, writeToParcel, the static CREATOR and the
 * Parcel constructor form one unit. A field added to the class only reaches another component if
 * it is added to both the writer and the reader at the same position.
 */
public class Aufgabe implements Parcelable
{
    /**
     * Strategy codes 1 to 7 for jobStrategieTyp. Nothing in this class branches on them, so their
     * meaning lives in the code that reads getJobStrategieTyp.
     */
    public static final int JobStrategieTypZeitorientiert = 1;
    public static final int JobStrategieTypZustandsorientiert = 2;
    public static final int JobStrategieTypEreignisorientiert = 3;
    public static final int JobStrategieTypEinmalig = 4;
    public static final int JobStrategieTypMassnahme = 5;
    public static final int JobStrategieTypZeitUndZustandsorientiert = 6;
    public static final int JobStrategieTypRollend = 7;
    /**
     * Status codes are sparse, and 10 is declared before 9. Codes 1, 5 and 8 have no constant.
     * getDisplayMode and getSummaryText switch on literal numbers rather than these names, so 2, 9
     * and 11 there mean JobStatusNeuErstellt, JobStatusOKMassnahme and JobStatusNichtOKMassnahme.
     */
    public static final int JobStatusNeuErstellt = 2;
    public static final int JobStatusOK = 3;
    public static final int JobStatusKeinBetrieb = 4;
    public static final int JobStatusNichtOK = 6;
    public static final int JobStatusNichtAusgefuehrt = 7;
    public static final int JobStatusOKBemerkung = 10;
    public static final int JobStatusOKMassnahme = 9;
    public static final int JobStatusNichtOKMassnahme = 11;
    /**
     * Job type codes. Both constructors start jobtyp at 1, which is JobTypInspektion, until a
     * setter or a parcel read replaces it.
     */
    public static final int JobTypInspektion = 1;
    public static final int JobTypWartung = 2;
    public static final int JobTypInstandsetzung = 3;
    @SerializedName(value = "Bezeichnung")
    private String bezeichnung;
    @SerializedName(value = "AusgefuehrtAm")
    private long ausgefuehrtAm;
    @SerializedName(value = "AusgefuehrtDurch")
    private String ausgefuehrtDurch;
    @SerializedName(value = "Bemerkungen")
    private String bemerkungen;
    @SerializedName(value = "InternerAufwandEffektiv")
    private double internerAufwandEffektiv;
    @SerializedName(value = "MaterialkostenEffektiv")
    private double materialkostenEffektiv;
    @SerializedName(value = "ExterneKostenEffektiv")
    private double externeKostenEffektiv;
    @SerializedName(value = "Messwerte")
    private ArrayList<Messwert> messwerte;
    /**
     * Has no annotation, so Gson matches a key spelled like the field itself. setMesswerte keeps
     * this flag in step with the list, but setHatMesswerte can set it independently.
     */
    private boolean hatMesswerte;
    /**
     * hasAnyDetails ignores documents whose type is 1, so a list of only such documents does not
     * count as a detail.
     */
    @SerializedName(value = "Dokumente")
    private ArrayList<Dokument> dokumente;
    private boolean hatDokumente;
    @SerializedName(value = "Dienste")
    private ArrayList<Dienst> dienste;
    /**
     * Filled from the payload key AnlageKnotenName and printed under the component label in
     * getSummaryText.
     */
    @SerializedName(value = "AnlageKnotenName")
    private String komponente;
    /**
     * Held in seconds: getSummaryText multiplies by 1000 before formatting in the server time
     * zone. A value of 0 or less leaves the start line out of the summary.
     */
    @SerializedName(value = "BeginntAm")
    private long beginntAm;
    /**
     * Same unit and rule as beginntAm: only a positive value adds a due line. For example, 90 is
     * passed on as 90000 for formatting.
     */
    @SerializedName(value = "FaelligAm")
    private long faelligAm;
    @SerializedName(value = "LetzteAusfuehrung")
    private long letzteAusfuehrung;
    @SerializedName(value = "Hilfetext")
    private String hilfetext;
    @SerializedName(value = "SortJobNumber")
    private String sortJobNumber;
    @SerializedName(value = "Ort")
    private String ort;
    @SerializedName(value = "JobStrategieTyp_ID")
    private int jobStrategieTyp;
    @SerializedName(value = "CalculatedKnotenAKSCode")
    private String calculatedKnotenAKSCode;
    private String currentJobProzess;
    @SerializedName(value = "Level1Bezeichnung")
    private String level1Bezeichnung;
    @SerializedName(value = "Level2Bezeichnung")
    private String level2Bezeichnung;
    @SerializedName(value = "Level3Bezeichnung")
    private String level3Bezeichnung;
    @SerializedName(value = "Level4Bezeichnung")
    private String level4Bezeichnung;
    @SerializedName(value = "Level5Bezeichnung")
    private String level5Bezeichnung;
    @SerializedName(value = "NfcTag")
    private String nfcTag;
    @SerializedName(value = "NfcTagBezeichnung")
    private String nfcTagBezeichnung;
    /**
     * Each entry becomes a summary line with quantity, unit and store id. hasAnyDetails counts
     * only entries with a non-null effective quantity.
     */
    @SerializedName(value = "Ersatzteile")
    private ArrayList<Ersatzteil> ersatzteile;
    private boolean hatErsatzteile;
    private boolean inBearbeitung;
    /**
     * Boxed Long so that null can mean no scan time recorded; writeValue and readValue carry that
     * null through a parcel.
     */
    private Long nfcTagGescanntAm;
    @SerializedName(value = "AnlageName")
    private String anlagenName;
    /**
     * Local identifier with no serialized name; it is the first value written to and read from a
     * parcel.
     */
    private long id;
    /**
     * Filled from RootAnlageID and returned by getIdAnlage.
     */
    @SerializedName(value = "RootAnlageID")
    private int id_anlage_sambesi;
    @SerializedName(value = "AnlageKnoten_ID")
    private int id_anlageknoten_sambesi;
    @SerializedName(value = "Checkliste_ID")
    private int id_checkliste_sambesi;
    /**
     * Boxed so it can be null. getDisplayMode treats null the same as 0, while getSummaryText
     * appends it as an object, so a null shows as the text null.
     */
    @SerializedName(value = "JobAusgefuehrt_ID")
    private Integer id_jobausgefuehrt_sambesi;
    /**
     * Compared against literal codes in getDisplayMode and getSummaryText; the JobStatus constants
     * name those codes.
     */
    @SerializedName(value = "Status")
    private int status;
    private String user;
    private int sync;
    @SerializedName(value = "InternerAufwandGeplant")
    private double internerAufwandGeplant;
    @SerializedName(value = "MaterialkostenGeplant")
    private double materialkostenGeplant;
    @SerializedName(value = "ExterneKostenGeplant")
    private double externeKostenGeplant;
    @SerializedName(value = "CalculatedJobNumber")
    private String calculatedJobNumber;
    private int syncOK;
    private int jobtyp;
    private int syncNewPendenz;
    @SerializedName(value = "Job_ID")
    private int id_job_sambesi;
    @SerializedName(value = "JobProzesse")
    private ArrayList<JobProzess> jobProzesse;
    @SerializedName(value = "SortKnotenNummer")
    private String sortKnotenNummer;
    @SerializedName(value = "CalculatedKnotenNumber")
    private String calculatedKnotenNumber;
    @SerializedName(value = "AnlagenTyp_ID")
    private int anlagenTypID;
    private String ausfuehrenDurch;
    @SerializedName(value = "Reihenfolge")
    private int reihenfolge;
    @SerializedName(value = "ChecklistenTyp_ID")
    private int checklistenTypID;
    @SerializedName(value = "ChecklistenTypSortNr")
    private int checklistenTypSortNr;
    @SerializedName(value = "RevisionsChecklisteBezeichnung")
    private String revisionsChecklisteBezeichnung;
    @SerializedName(value = "ChecklisteFaelligAm")
    private long checklisteFaelligAm;
    @SerializedName(value = "ShowAnlagenbaumByAKS")
    private boolean showAnlagenbaumByAKS;
    /**
     * Seconds like the other timestamps. Unlike them, it is formatted in the device's default zone
     * and printed even when 0.
     */
    @SerializedName(value = "LastModified")
    private long lastModified;
    private long folgeaufgabeVonID;
    private int folgeaufgabeVonSambesiID;
    private int reset;
    /**
     * Zone strings kept beside beginntAm and faelligAm. getSummaryText formats both dates in
     * application.serverTimeZone rather than in these zones.
     */
    @SerializedName(value = "BeginntAmZeitzone")
    private String beginntAmZeitzone;
    @SerializedName(value = "FaelligAmZeitzone")
    private String faelligAmZeitzone;
    /**
     * Has no serialized name, unlike the two zone fields above it, so Gson matches it by the
     * field's own spelling.
     */
    private String ausgefuehrtAmZeitzone;
    @SerializedName(value = "AufgabenEigenschaften")
    private ArrayList<AufgabeEigenschaft> aufgabenEigenschaften;
    /**
     * Assigned in the static initializer at the end of the class. Android looks up this public
     * static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<Aufgabe> CREATOR;

    /**
     * Strings start empty and lists start empty rather than null, so a fresh object can be
     * iterated without null checks. id and reihenfolge are not assigned and keep Java's 0. Gson
     * uses an available no-argument constructor, so keys missing from the payload leave these
     * defaults in place.
     */
    public Aufgabe() {
        this.id_anlage_sambesi = 0;
        this.id_anlageknoten_sambesi = 0;
        this.id_checkliste_sambesi = 0;
        this.id_job_sambesi = 0;
        // Starts as null rather than 0; getDisplayMode treats both alike.
        this.id_jobausgefuehrt_sambesi = null;
        this.komponente = "";
        this.bezeichnung = "";
        this.status = 0;
        this.ort = "";
        this.bemerkungen = "";
        this.user = "";
        this.sync = 0;
        this.hilfetext = "";
        this.internerAufwandGeplant = 0.0;
        this.materialkostenGeplant = 0.0;
        this.externeKostenGeplant = 0.0;
        this.internerAufwandEffektiv = 0.0;
        this.materialkostenEffektiv = 0.0;
        this.externeKostenEffektiv = 0.0;
        this.calculatedJobNumber = "";
        this.messwerte = new ArrayList<Messwert>();
        this.hatMesswerte = false;
        this.syncOK = 0;
        this.dokumente = new ArrayList<Dokument>();
        this.hatDokumente = false;
        this.dienste = new ArrayList<Dienst>();
        this.ausgefuehrtAm = 0L;
        this.ausgefuehrtDurch = "";
        this.beginntAm = 0L;
        this.faelligAm = 0L;
        this.jobStrategieTyp = 0;
        this.letzteAusfuehrung = 0L;
        this.calculatedKnotenAKSCode = "";
        this.sortKnotenNummer = "";
        this.sortJobNumber = "";
        this.calculatedKnotenNumber = "";
        this.jobProzesse = new ArrayList<JobProzess>();
        this.currentJobProzess = "";
        this.ausfuehrenDurch = "";
        // The default job type 1 equals JobTypInspektion.
        this.jobtyp = 1;
        this.syncNewPendenz = 0;
        this.level1Bezeichnung = "";
        this.level2Bezeichnung = "";
        this.level3Bezeichnung = "";
        this.level4Bezeichnung = "";
        this.level5Bezeichnung = "";
        this.nfcTag = "";
        this.nfcTagBezeichnung = "";
        this.ersatzteile = new ArrayList<Ersatzteil>();
        this.hatErsatzteile = false;
        this.inBearbeitung = false;
        this.nfcTagGescanntAm = null;
        this.anlagenName = "";
        this.anlagenTypID = 0;
        this.checklistenTypID = 0;
        this.checklistenTypSortNr = 0;
        this.revisionsChecklisteBezeichnung = "";
        this.checklisteFaelligAm = 0L;
        this.showAnlagenbaumByAKS = false;
        this.lastModified = 0L;
        this.folgeaufgabeVonID = 0L;
        this.folgeaufgabeVonSambesiID = 0;
        this.reset = 0;
        this.beginntAmZeitzone = "";
        this.faelligAmZeitzone = "";
        this.ausgefuehrtAmZeitzone = "";
        this.aufgabenEigenschaften = new ArrayList<AufgabeEigenschaft>();
    }

    public final long getChecklisteFaelligAm() {
        return this.checklisteFaelligAm;
    }

    public final boolean getHatErsatzteile() {
        return this.hatErsatzteile;
    }

    public final void setMaterialkostenEffektiv(final double value) {
        this.materialkostenEffektiv = value;
    }

    public final int getChecklistenTypID() {
        return this.checklistenTypID;
    }

    public final boolean getHatMesswerte() {
        return this.hatMesswerte;
    }

    public final void setMaterialkostenGeplant(final double value) {
        this.materialkostenGeplant = value;
    }

    public final int getChecklistenTypSortNr() {
        return this.checklistenTypSortNr;
    }

    public final boolean getInBearbeitung() {
        return this.inBearbeitung;
    }

    /**
     * Assigns the list and recomputes the flag: null or an empty list gives false, and a list with
     * one entry gives true. The list is kept by reference, so entries added to it later do not
     * update the flag.
     */
    public final void setMesswerte(final ArrayList<Messwert> value) {
        this.messwerte = value;
        this.hatMesswerte = (this.messwerte != null && this.messwerte.size() > 0);
    }

    public final String getCurrentJobProzess() {
        return this.currentJobProzess;
    }

    public final boolean getShowAnlagenbaumByAKS() {
        return this.showAnlagenbaumByAKS;
    }

    public final void setNfcTag(final String value) {
        this.nfcTag = value;
    }

    /**
     * Returns the stored list itself, so a caller who adds or removes entries changes this object.
     * After a parcel read it can be null.
     */
    public final ArrayList<Dienst> getDienste() {
        return this.dienste;
    }

    /**
     * Returns false at the first property whose key matches the blocking text, ignoring case, so
     * any capitalization of that key blocks. A null list and an empty list both allow creation.
     */
    public final boolean canCreateMassnahme() {
        if (this.aufgabenEigenschaften == null) {
            return true;
        }
        for (final AufgabeEigenschaft eigenschaft : this.aufgabenEigenschaften) {
            if (eigenschaft.getKey().equalsIgnoreCase("Meldung neue Massnahme blockieren")) {
                return false;
            }
        }
        return true;
    }

    public final void setNfcTagBezeichnung(final String value) {
        this.nfcTagBezeichnung = value;
    }

    /**
     * Decides the edit mode from the status and the two external ids, in this order. Statuses 9
     * and 11 give ReadOnly. Any other status except 2 is ReadOnly when the checklist id is 0 and
     * the execution id is null or 0. Status 2 then gives Add, and everything else gives Edit.
     * Examples: status 3 with checklist 0 and execution 17 gives Edit; status 3 with checklist 0
     * and execution null gives ReadOnly; status 2 with all ids 0 gives Add.
     */
    public final EDisplayMode getDisplayMode() {
        final int status = this.status;
        switch (status) {
            case 9:
            case 11:
                return EDisplayMode.ReadOnly;
            default:
                final Integer idJobausgefuehrt = this.id_jobausgefuehrt_sambesi;
                // The status != 2 test lets a newly created task reach Add before it has any
                // checklist or execution id.
                if (status != 2 && this.id_checkliste_sambesi == 0 && (idJobausgefuehrt == null || idJobausgefuehrt.intValue() == 0)) {
                    return EDisplayMode.ReadOnly;
                }
                // Reached only when the status is 2 or at least one of the two ids is set.
                if (this.status == 2) {
                    return EDisplayMode.Add;
                }
                return EDisplayMode.Edit;
        }
    }

    /**
     * No flag is derived here; null is accepted and canCreateMassnahme treats it as no blocking
     * property.
     */
    public final void setAufgabenEigenschaften(final ArrayList<AufgabeEigenschaft> value) {
        this.aufgabenEigenschaften = value;
    }

    /**
     * Null is accepted and means no scan time; it survives parcelling as null.
     */
    public final void setNfcTagGescanntAm(final Long value) {
        this.nfcTagGescanntAm = value;
    }

    public final ArrayList<Dokument> getDokumente() {
        return this.dokumente;
    }

    public final void setAusfuehrenDurch(final String value) {
        this.ausfuehrenDurch = value;
    }

    public final void setOrt(final String value) {
        this.ort = value;
    }

    public final ArrayList<Ersatzteil> getErsatzteile() {
        return this.ersatzteile;
    }

    public final void setAusgefuehrtAm(final long value) {
        this.ausgefuehrtAm = value;
    }

    public final void setReihenfolge(final int value) {
        this.reihenfolge = value;
    }

    public final double getExterneKostenEffektiv() {
        return this.externeKostenEffektiv;
    }

    public final void setAusgefuehrtAmZeitzone(final String value) {
        this.ausgefuehrtAmZeitzone = value;
    }

    public final void setReset(final int reset) {
        this.reset = reset;
    }

    public final double getExterneKostenGeplant() {
        return this.externeKostenGeplant;
    }

    public final void setAusgefuehrtDurch(final String value) {
        this.ausgefuehrtDurch = value;
    }

    public final void setSortJobNumber(final String value) {
        this.sortJobNumber = value;
    }

    public final long getFaelligAm() {
        return this.faelligAm;
    }

    /**
     * Takes seconds, as getSummaryText assumes; 0 removes the start line from the summary.
     */
    public final void setBeginntAm(final long value) {
        this.beginntAm = value;
    }

    public final void setSortKnotenNummer(final String sortKnotenNummer) {
        this.sortKnotenNummer = sortKnotenNummer;
    }

    public final String getFaelligAmZeitzone() {
        return this.faelligAmZeitzone;
    }

    public final void setBeginntAmZeitzone(final String value) {
        this.beginntAmZeitzone = value;
    }

    /**
     * Any int is accepted without checks. The new value immediately changes what getDisplayMode
     * returns and which status text getSummaryText prints.
     */
    public final void setStatus(final int value) {
        this.status = value;
    }

    public final long getFolgeaufgabeVonID() {
        return this.folgeaufgabeVonID;
    }

    public final void setBemerkungen(final String value) {
        this.bemerkungen = value;
    }

    public final void setSync(final int sync) {
        this.sync = sync;
    }

    public final int getFolgeaufgabeVonSambesiID() {
        return this.folgeaufgabeVonSambesiID;
    }

    public final void setBezeichnung(final String value) {
        this.bezeichnung = value;
    }

    public final void setSyncNewPendenz(final int syncNewPendenz) {
        this.syncNewPendenz = syncNewPendenz;
    }

    public final String getHilfetext() {
        return this.hilfetext;
    }

    public final void setCalculatedJobNumber(final String calculatedJobNumber) {
        this.calculatedJobNumber = calculatedJobNumber;
    }

    public final void setSyncOK(final int syncOK) {
        this.syncOK = syncOK;
    }

    public final long getId() {
        return this.id;
    }

    public final void setCalculatedKnotenAKSCode(final String calculatedKnotenAKSCode) {
        this.calculatedKnotenAKSCode = calculatedKnotenAKSCode;
    }

    public final void setUser(final String user) {
        this.user = user;
    }

    public final int getIdAnlage() {
        return this.id_anlage_sambesi;
    }

    public final void setCalculatedKnotenNumber(final String calculatedKnotenNumber) {
        this.calculatedKnotenNumber = calculatedKnotenNumber;
    }

    /**
     * Returns an empty string for a null context. Otherwise, the application object obtained
     * through getApplicationContext supplies serverTimeZone for the start and due dates. The
     * result is a sequence of lines of the form label, separator, value, with labels from string
     * resources, followed by one line per measurement and per spare part.
     */
    public final String getSummaryText(final Context context) {
        if (context == null) {
            return "";
        }
        // the context is expected to be the application object itself
        final SambesiMobile sambesiMobile = (SambesiMobile) context;
        // device and context helpers are run before the summary is built
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        new UserStore(context);
        new RemoteApi(context);
        DatabaseHelper.getInstance(context);
        SambesiMobile application = (SambesiMobile) context.getApplicationContext();
        MessageFormatter.prepareContext(context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        MessageFormatter.validateContext(context, context, context, context);
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            UserStore.capitalize(Build.MODEL);
        } else {
            UserStore.capitalize(Build.MANUFACTURER);
        }
        MessageFormatter.finishContext(context, context, context);
        MessageFormatter.prepareContext(context, context, context);
        new UserStore(context);
        new RemoteApi(context);
        DatabaseHelper.getInstance(context);
        new UserService(context);
        application = (SambesiMobile) context.getApplicationContext();

        // Each field is appended as a localized label through MessageFormatter.appendLabel with
        // the separator argument, then its value and a newline. After each value, the builder is
        // recreated from the returned string, so the next label follows that value.
        StringBuilder builder = new StringBuilder();
        MessageFormatter.appendLabel(context, R.string.label_aufgaben_id, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendInt(builder, this.id_job_sambesi, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_ausfuehrungs_id, builder, ": ");
        // StringBuilder.append(Object) writes a null execution id as the four letters null, unlike
        // the int ids around it.
        builder = MessageFormatter.newBuilder(builder.append(this.id_jobausgefuehrt_sambesi).append("\n").toString());
        MessageFormatter.appendLabel(context, R.string.label_checklisten_id, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendInt(builder, this.id_checkliste_sambesi, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_komponente, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.komponente, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_aufgabennummer, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.calculatedJobNumber, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_bezeichnung, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.bezeichnung, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_hilfetext, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.hilfetext, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_status, builder, ": ");
        String statusText;
        // Known codes map to localized texts. Code 2 and every code without a case fall to the
        // default, which builds the text from the raw number through MessageFormatter.concatInt.
        switch (this.status) {
            default: {
                statusText = MessageFormatter.concatInt(this.status, "");
                break;
            }
            case 6: {
                statusText = context.getString(R.string.status_nicht_ok);
                break;
            }
            case 11: {
                statusText = context.getString(R.string.status_nicht_ok_massnahme_geplant);
                break;
            }
            case 7: {
                statusText = context.getString(R.string.status_nicht_ausgefuehrt);
                break;
            }
            case 4: {
                statusText = context.getString(R.string.status_kein_betrieb);
                break;
            }
            case 9: {
                statusText = context.getString(R.string.status_ok_massnahme_in_lauf);
                break;
            }
            case 10: {
                statusText = context.getString(R.string.status_ok_mit_bemerkung);
                break;
            }
            case 3: {
                statusText = context.getString(R.string.status_ok);
                break;
            }
        }
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, statusText, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_bemerkungen, builder, ": ");
        // The running result becomes a String here, and each optional date line is added by
        // wrapping it in a new builder.
        String text = MessageFormatter.appendString(builder, this.bemerkungen, "\n");
        final FormatStyle dateStyle = FormatStyle.SHORT;
        if (this.beginntAm > 0L) {
            // The stored seconds are scaled to milliseconds and formatted with the short date
            // style in the server's zone; beginntAm 120 is passed on as 120000.
            final String beginntText = DateFactory.formatDate(dateStyle, this.beginntAm * 1000L, application.serverTimeZone);
            text = MessageFormatter.newBuilder(text).append(context.getString(R.string.label_beginnt_am)).append(": ").append(beginntText).append("\n").toString();
        }
        if (this.faelligAm > 0L) {
            final String faelligText = DateFactory.formatDate(dateStyle, this.faelligAm * 1000L, application.serverTimeZone);
            text = MessageFormatter.newBuilder(text).append(context.getString(R.string.label_faellig_am)).append(": ").append(faelligText).append("\n").toString();
        }
        // Back to a builder for the remaining fixed fields.
        builder = MessageFormatter.newBuilder(text);
        MessageFormatter.appendLabel(context, R.string.label_ort, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.ort, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_ausfuehren_durch, builder, ": ");
        builder = MessageFormatter.newBuilder(MessageFormatter.appendString(builder, this.ausfuehrenDurch, "\n"));
        MessageFormatter.appendLabel(context, R.string.label_interner_aufwand_effektiv, builder, ": ");
        // Doubles use Java's default conversion, so 0.0 prints as 0.0 and 2.5 as 2.5, with no
        // rounding or currency format. Planned costs are not part of the summary.
        builder = MessageFormatter.newBuilder(builder.append(this.internerAufwandEffektiv).append("\n").toString());
        MessageFormatter.appendLabel(context, R.string.label_materialkosten_effektiv, builder, ": ");
        builder = MessageFormatter.newBuilder(builder.append(this.materialkostenEffektiv).append("\n").toString());
        MessageFormatter.appendLabel(context, R.string.label_externe_kosten_effektiv, builder, ": ");
        text = builder.append(this.externeKostenEffektiv).append("\n").toString();
        // Unlike the start and due dates, the last change is always printed, uses the device's
        // default zone and adds a medium time style; a lastModified of 0 is still formatted.
        final String lastModifiedText = DateFactory.formatDateTime(dateStyle, FormatStyle.MEDIUM, this.lastModified * 1000L, ZoneId.systemDefault());
        text = MessageFormatter.newBuilder(text).append(context.getString(R.string.label_zuletzt_geaendert)).append(": ").append(lastModifiedText).append("\n").toString();
        // One line per measurement: name, colon, value, a space and the unit. A null or empty list
        // writes no lines.
        if (this.messwerte != null && this.messwerte.size() > 0) {
            for (final Messwert messwert : this.messwerte) {
                text = MessageFormatter.newBuilder(text).append(messwert.getBezeichnung()).append(": ").append(messwert.getMesswertValue()).append(" ")
                        .append(messwert.getEinheit()).append("\n").toString();
            }
        }
        // One line per spare part: effective quantity, unit and, in parentheses, the localized
        // store label and store id. A null store id is replaced by an empty string, so the
        // parentheses then hold only the label and colon.
        if (this.ersatzteile != null && this.ersatzteile.size() > 0) {
            for (final Ersatzteil ersatzteil : this.ersatzteile) {
                text = MessageFormatter.newBuilder(text).append(ersatzteil.getBezeichnung()).append(": ").append(ersatzteil.getEffektiveMenge()).append(" ")
                        .append(ersatzteil.getEinheit()).append(" (").append(context.getString(R.string.label_lager)).append(": ")
                        .append(ersatzteil.getLagerID() == null ? "" : (Object) ersatzteil.getLagerID()).append(")\n").toString();
            }
        }
        // The result always ends with a newline, because every appended segment ends with one;
        // only the null-context path returns an empty string.
        return text;
    }

    public final int getIdAnlageknoten() {
        return this.id_anlageknoten_sambesi;
    }

    public final void setChecklisteFaelligAm(final long checklisteFaelligAm) {
        this.checklisteFaelligAm = checklisteFaelligAm;
    }

    public final int getIdCheckliste() {
        return this.id_checkliste_sambesi;
    }

    public final void setChecklistenTypSortNr(final int checklistenTypSortNr) {
        this.checklistenTypSortNr = checklistenTypSortNr;
    }

    public final int getIdJob() {
        return this.id_job_sambesi;
    }

    public final void setCurrentJobProzess(final String currentJobProzess) {
        this.currentJobProzess = currentJobProzess;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public final Integer getIdJobausgefuehrt() {
        return this.id_jobausgefuehrt_sambesi;
    }

    public final void setDienste(final ArrayList<Dienst> value) {
        this.dienste = value;
    }

    public final double getInternerAufwandEffektiv() {
        return this.internerAufwandEffektiv;
    }

    /**
     * Same pattern as setMesswerte: null or empty gives hatDokumente false, any entry gives true.
     */
    public final void setDokumente(final ArrayList<Dokument> value) {
        this.dokumente = value;
        this.hatDokumente = (this.dokumente != null && this.dokumente.size() > 0);
    }

    public final double getInternerAufwandGeplant() {
        return this.internerAufwandGeplant;
    }

    /**
     * Unlike the other two list setters, this leaves hatErsatzteile unchanged; only
     * setHatErsatzteile or a parcel read changes that flag.
     */
    public final void setErsatzteile(final ArrayList<Ersatzteil> value) {
        this.ersatzteile = value;
    }

    public final ArrayList<JobProzess> getJobProzesse() {
        return this.jobProzesse;
    }

    public final void setExterneKostenEffektiv(final double value) {
        this.externeKostenEffektiv = value;
    }

    public final int getJobStrategieTyp() {
        return this.jobStrategieTyp;
    }

    public final void setExterneKostenGeplant(final double value) {
        this.externeKostenGeplant = value;
    }

    public final int getJobtyp() {
        return this.jobtyp;
    }

    public final void setFaelligAm(final long value) {
        this.faelligAm = value;
    }

    public final String getKomponente() {
        return this.komponente;
    }

    public final void setFaelligAmZeitzone(final String value) {
        this.faelligAmZeitzone = value;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final void setFolgeaufgabeVonID(final long folgeaufgabeVonID) {
        this.folgeaufgabeVonID = folgeaufgabeVonID;
    }

    public final long getLetzteAusfuehrung() {
        return this.letzteAusfuehrung;
    }

    public final void setFolgeaufgabeVonSambesiID(final int folgeaufgabeVonSambesiID) {
        this.folgeaufgabeVonSambesiID = folgeaufgabeVonSambesiID;
    }

    public final String getLevel1Bezeichnung() {
        return this.level1Bezeichnung;
    }

    /**
     * Sets the flag alone, so it can disagree with the list until setDokumente runs again.
     */
    public final void setHatDokumente(final boolean hatDokumente) {
        this.hatDokumente = hatDokumente;
    }

    /**
     * 0 declares that the parcel contains no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getLevel2Bezeichnung() {
        return this.level2Bezeichnung;
    }

    public final void setHatErsatzteile(final boolean hatErsatzteile) {
        this.hatErsatzteile = hatErsatzteile;
    }

    public final String getLevel3Bezeichnung() {
        return this.level3Bezeichnung;
    }

    public final void setHatMesswerte(final boolean hatMesswerte) {
        this.hatMesswerte = hatMesswerte;
    }

    public final String getLevel4Bezeichnung() {
        return this.level4Bezeichnung;
    }

    public final void setHilfetext(final String value) {
        this.hilfetext = value;
    }

    /**
     * Reports whether the task carries any recorded result. It checks, in order: non-empty
     * remarks, any non-zero effective cost, any document whose type is not 1, any measurement with
     * a value, and any spare part with an effective quantity. The first hit returns true. Planned
     * costs and the has-flags are ignored. Example: empty remarks, all effective costs 0.0 and
     * only type-1 documents give false; adding one measurement value gives true.
     */
    public final boolean hasAnyDetails() {
        if (this.bemerkungen != null && this.bemerkungen.length() > 0) {
            return true;
        }
        // Exact comparison with 0.0, so even 0.001 counts as a detail.
        if (this.internerAufwandEffektiv != 0.0) {
            return true;
        }
        if (this.materialkostenEffektiv != 0.0) {
            return true;
        }
        if (this.externeKostenEffektiv != 0.0) {
            return true;
        }
        if (this.dokumente != null && this.dokumente.size() > 0) {
            for (final Dokument dokument : this.dokumente) {
                if (dokument.getDokumenttyp() != 1) {
                    return true;
                }
            }
        }
        if (this.messwerte != null && this.messwerte.size() > 0) {
            for (final Messwert messwert : this.messwerte) {
                if (messwert.getMesswertValue() != null) {
                    return true;
                }
            }
        }
        if (this.ersatzteile != null && this.ersatzteile.size() > 0) {
            for (final Ersatzteil ersatzteil : this.ersatzteile) {
                if (ersatzteil.getEffektiveMenge() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String getLevel5Bezeichnung() {
        return this.level5Bezeichnung;
    }

    public final void setId(final long id) {
        this.id = id;
    }

    public final double getMaterialkostenEffektiv() {
        return this.materialkostenEffektiv;
    }

    public final void setIdAnlage(final int id_anlage_sambesi) {
        this.id_anlage_sambesi = id_anlage_sambesi;
    }

    public final String getAnlagenName() {
        return this.anlagenName;
    }

    public final double getMaterialkostenGeplant() {
        return this.materialkostenGeplant;
    }

    public final void setIdAnlageknoten(final int id_anlageknoten_sambesi) {
        this.id_anlageknoten_sambesi = id_anlageknoten_sambesi;
    }

    public final ArrayList<Messwert> getMesswerte() {
        return this.messwerte;
    }

    public final void setIdCheckliste(final int id_checkliste_sambesi) {
        this.id_checkliste_sambesi = id_checkliste_sambesi;
    }

    public final int getAnlagenTypID() {
        return this.anlagenTypID;
    }

    public final String getNfcTag() {
        return this.nfcTag;
    }

    public final void setIdJob(final int id_job_sambesi) {
        this.id_job_sambesi = id_job_sambesi;
    }

    public final ArrayList<AufgabeEigenschaft> getAufgabenEigenschaften() {
        return this.aufgabenEigenschaften;
    }

    public final String getNfcTagBezeichnung() {
        return this.nfcTagBezeichnung;
    }

    /**
     * Null and 0 both count as no execution in getDisplayMode.
     */
    public final void setIdJobausgefuehrt(final Integer id_jobausgefuehrt_sambesi) {
        this.id_jobausgefuehrt_sambesi = id_jobausgefuehrt_sambesi;
    }

    public final String getAusfuehrenDurch() {
        return this.ausfuehrenDurch;
    }

    public final Long getNfcTagGescanntAm() {
        return this.nfcTagGescanntAm;
    }

    public final void setInBearbeitung(final boolean inBearbeitung) {
        this.inBearbeitung = inBearbeitung;
    }

    public final long getAusgefuehrtAm() {
        return this.ausgefuehrtAm;
    }

    public final String getOrt() {
        return this.ort;
    }

    public final void setInternerAufwandEffektiv(final double value) {
        this.internerAufwandEffektiv = value;
    }

    public final int getReihenfolge() {
        return this.reihenfolge;
    }

    public final void setInternerAufwandGeplant(final double value) {
        this.internerAufwandGeplant = value;
    }

    public final int getReset() {
        return this.reset;
    }

    public final void setJobStrategieTyp(final int value) {
        this.jobStrategieTyp = value;
    }

    public final String getAusgefuehrtAmZeitzone() {
        return this.ausgefuehrtAmZeitzone;
    }

    public final String getRevisionsChecklisteBezeichnung() {
        return this.revisionsChecklisteBezeichnung;
    }

    public final void setJobtyp(final int jobtyp) {
        this.jobtyp = jobtyp;
    }

    public final String getAusgefuehrtDurch() {
        return this.ausgefuehrtDurch;
    }

    public final String getSortJobNumber() {
        return this.sortJobNumber;
    }

    public final void setKomponente(final String komponente) {
        this.komponente = komponente;
    }

    public final long getBeginntAm() {
        return this.beginntAm;
    }

    public final String getSortKnotenNummer() {
        return this.sortKnotenNummer;
    }

    public final void setLastModified(final long lastModified) {
        this.lastModified = lastModified;
    }

    public final String getBeginntAmZeitzone() {
        return this.beginntAmZeitzone;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setLetzteAusfuehrung(final long letzteAusfuehrung) {
        this.letzteAusfuehrung = letzteAusfuehrung;
    }

    public final String getBemerkungen() {
        return this.bemerkungen;
    }

    public final int getSync() {
        return this.sync;
    }

    public final void setLevel1Bezeichnung(final String value) {
        this.level1Bezeichnung = value;
    }

    public final String getBezeichnung() {
        return this.bezeichnung;
    }

    public final int getSyncNewPendenz() {
        return this.syncNewPendenz;
    }

    public final void setLevel2Bezeichnung(final String value) {
        this.level2Bezeichnung = value;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back one to one.
     * Inserting, removing or reordering a write without the matching read shifts all later values
     * into the wrong fields. reihenfolge sits between the planned and the effective costs, not
     * where the field is declared.
     */
    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        out.writeLong(this.id);
        out.writeInt(this.id_anlage_sambesi);
        out.writeInt(this.id_anlageknoten_sambesi);
        out.writeInt(this.id_checkliste_sambesi);
        out.writeInt(this.id_job_sambesi);
        // writeValue tags the value with its type, which lets a null Integer pass through;
        // writeInt could not carry null.
        out.writeValue((Object)this.id_jobausgefuehrt_sambesi);
        out.writeString(this.komponente);
        out.writeString(this.bezeichnung);
        out.writeInt(this.status);
        out.writeString(this.ort);
        out.writeString(this.bemerkungen);
        out.writeString(this.user);
        out.writeInt(this.sync);
        out.writeString(this.hilfetext);
        out.writeDouble(this.internerAufwandGeplant);
        out.writeDouble(this.materialkostenGeplant);
        out.writeDouble(this.externeKostenGeplant);
        out.writeInt(this.reihenfolge);
        out.writeDouble(this.internerAufwandEffektiv);
        out.writeDouble(this.materialkostenEffektiv);
        out.writeDouble(this.externeKostenEffektiv);
        out.writeString(this.calculatedJobNumber);
        // Lists also go through writeValue, so a null list is preserved and each element must be
        // of a type writeValue accepts, such as a Parcelable.
        out.writeValue((Object)this.messwerte);
        // Booleans are encoded as 1 for true and 0 for false; the reader maps exactly 1 back to
        // true.
        out.writeInt((int)(this.hatMesswerte ? 1 : 0));
        out.writeInt(this.syncOK);
        out.writeValue((Object)this.dokumente);
        out.writeInt((int)(this.hatDokumente ? 1 : 0));
        out.writeValue((Object)this.dienste);
        out.writeLong(this.ausgefuehrtAm);
        out.writeString(this.ausgefuehrtDurch);
        out.writeLong(this.beginntAm);
        out.writeLong(this.faelligAm);
        out.writeInt(this.jobStrategieTyp);
        out.writeLong(this.letzteAusfuehrung);
        out.writeString(this.calculatedKnotenAKSCode);
        out.writeString(this.sortKnotenNummer);
        out.writeString(this.sortJobNumber);
        out.writeString(this.calculatedKnotenNumber);
        out.writeValue((Object)this.jobProzesse);
        out.writeString(this.currentJobProzess);
        out.writeString(this.ausfuehrenDurch);
        out.writeInt(this.jobtyp);
        out.writeInt(this.syncNewPendenz);
        out.writeString(this.level1Bezeichnung);
        out.writeString(this.level2Bezeichnung);
        out.writeString(this.level3Bezeichnung);
        out.writeString(this.level4Bezeichnung);
        out.writeString(this.level5Bezeichnung);
        out.writeString(this.nfcTag);
        out.writeString(this.nfcTagBezeichnung);
        out.writeValue((Object)this.ersatzteile);
        out.writeInt((int)(this.hatErsatzteile ? 1 : 0));
        out.writeInt((int)(this.inBearbeitung ? 1 : 0));
        out.writeValue((Object)this.nfcTagGescanntAm);
        out.writeString(this.anlagenName);
        out.writeInt(this.anlagenTypID);
        out.writeInt(this.checklistenTypID);
        out.writeInt(this.checklistenTypSortNr);
        out.writeString(this.revisionsChecklisteBezeichnung);
        out.writeLong(this.checklisteFaelligAm);
        out.writeInt((int)(this.showAnlagenbaumByAKS ? 1 : 0));
        out.writeLong(this.folgeaufgabeVonID);
        out.writeInt(this.folgeaufgabeVonSambesiID);
        // lastModified follows the two follow-up ids here, and the reader mirrors that position.
        out.writeLong(this.lastModified);
        out.writeInt(this.reset);
        out.writeString(this.beginntAmZeitzone);
        out.writeString(this.faelligAmZeitzone);
        out.writeString(this.ausgefuehrtAmZeitzone);
        out.writeValue((Object)this.aufgabenEigenschaften);
    }

    public final String getCalculatedJobNumber() {
        return this.calculatedJobNumber;
    }

    public final int getSyncOK() {
        return this.syncOK;
    }

    public final void setLevel3Bezeichnung(final String value) {
        this.level3Bezeichnung = value;
    }

    public final String getCalculatedKnotenAKSCode() {
        return this.calculatedKnotenAKSCode;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setLevel4Bezeichnung(final String value) {
        this.level4Bezeichnung = value;
    }

    public final String getCalculatedKnotenNumber() {
        return this.calculatedKnotenNumber;
    }

    public final boolean getHatDokumente() {
        return this.hatDokumente;
    }

    public final void setLevel5Bezeichnung(final String value) {
        this.level5Bezeichnung = value;
    }

    static {
        // Android calls createFromParcel to rebuild an Aufgabe through the Parcel constructor, and
        // newArray to allocate a typed array of the requested size.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator<Aufgabe>() {
            @Override
            public Aufgabe createFromParcel(final Parcel in) {
                return new Aufgabe(in);
            }
            
            @Override
            public Aufgabe[] newArray(final int size) {
                return new Aufgabe[size];
            }
        };
    }
    
    /**
     * Assigns the same defaults as the no-argument constructor and then overwrites every one of
     * them from the parcel, so the defaults do not survive a complete read. The parcel must come
     * from writeToParcel with this same layout.
     */
    public Aufgabe(final Parcel in) {
        this.id_anlage_sambesi = 0;
        this.id_anlageknoten_sambesi = 0;
        this.id_checkliste_sambesi = 0;
        this.id_job_sambesi = 0;
        this.id_jobausgefuehrt_sambesi = null;
        this.komponente = "";
        this.bezeichnung = "";
        this.status = 0;
        this.ort = "";
        this.bemerkungen = "";
        this.user = "";
        this.sync = 0;
        this.hilfetext = "";
        this.internerAufwandGeplant = 0.0;
        this.materialkostenGeplant = 0.0;
        this.externeKostenGeplant = 0.0;
        this.internerAufwandEffektiv = 0.0;
        this.materialkostenEffektiv = 0.0;
        this.externeKostenEffektiv = 0.0;
        this.calculatedJobNumber = "";
        this.messwerte = new ArrayList<Messwert>();
        this.hatMesswerte = false;
        this.syncOK = 0;
        this.dokumente = new ArrayList<Dokument>();
        this.hatDokumente = false;
        this.dienste = new ArrayList<Dienst>();
        this.ausgefuehrtAm = 0L;
        this.ausgefuehrtDurch = "";
        this.beginntAm = 0L;
        this.faelligAm = 0L;
        this.jobStrategieTyp = 0;
        this.letzteAusfuehrung = 0L;
        this.calculatedKnotenAKSCode = "";
        this.sortKnotenNummer = "";
        this.sortJobNumber = "";
        this.calculatedKnotenNumber = "";
        this.jobProzesse = new ArrayList<JobProzess>();
        this.currentJobProzess = "";
        this.ausfuehrenDurch = "";
        this.jobtyp = 1;
        this.syncNewPendenz = 0;
        this.level1Bezeichnung = "";
        this.level2Bezeichnung = "";
        this.level3Bezeichnung = "";
        this.level4Bezeichnung = "";
        this.level5Bezeichnung = "";
        this.nfcTag = "";
        this.nfcTagBezeichnung = "";
        this.ersatzteile = new ArrayList<Ersatzteil>();
        this.hatErsatzteile = false;
        this.inBearbeitung = false;
        this.nfcTagGescanntAm = null;
        this.anlagenName = "";
        this.anlagenTypID = 0;
        this.checklistenTypID = 0;
        this.checklistenTypSortNr = 0;
        this.revisionsChecklisteBezeichnung = "";
        this.checklisteFaelligAm = 0L;
        this.showAnlagenbaumByAKS = false;
        this.lastModified = 0L;
        this.folgeaufgabeVonID = 0L;
        this.folgeaufgabeVonSambesiID = 0;
        this.reset = 0;
        this.beginntAmZeitzone = "";
        this.faelligAmZeitzone = "";
        this.ausgefuehrtAmZeitzone = "";
        this.aufgabenEigenschaften = new ArrayList<AufgabeEigenschaft>();
        this.id = in.readLong();
        this.id_anlage_sambesi = in.readInt();
        this.id_anlageknoten_sambesi = in.readInt();
        this.id_checkliste_sambesi = in.readInt();
        this.id_job_sambesi = in.readInt();
        // The class loader of Aufgabe lets readValue resolve the classes stored in the parcel; a
        // null written by writeValue comes back as null.
        this.id_jobausgefuehrt_sambesi = (Integer)in.readValue(this.getClass().getClassLoader());
        this.komponente = in.readString();
        this.bezeichnung = in.readString();
        this.status = in.readInt();
        this.ort = in.readString();
        this.bemerkungen = in.readString();
        this.user = in.readString();
        this.sync = in.readInt();
        this.hilfetext = in.readString();
        this.internerAufwandGeplant = in.readDouble();
        this.materialkostenGeplant = in.readDouble();
        this.externeKostenGeplant = in.readDouble();
        // Read at the same position where writeToParcel wrote it, between the planned and the
        // effective costs.
        this.reihenfolge = in.readInt();
        this.internerAufwandEffektiv = in.readDouble();
        this.materialkostenEffektiv = in.readDouble();
        this.externeKostenEffektiv = in.readDouble();
        this.calculatedJobNumber = in.readString();
        // If null was written, null comes back and replaces the empty default list.
        // canCreateMassnahme and hasAnyDetails check for null, while the getters hand the value on
        // unchanged.
        this.messwerte = (ArrayList<Messwert>)in.readValue(this.getClass().getClassLoader());
        // The flag is taken from the parcel as written, not recomputed from the list read just
        // before.
        this.hatMesswerte = (in.readInt() == 1);
        this.syncOK = in.readInt();
        this.dokumente = (ArrayList<Dokument>)in.readValue(this.getClass().getClassLoader());
        this.hatDokumente = (in.readInt() == 1);
        this.dienste = (ArrayList<Dienst>)in.readValue(this.getClass().getClassLoader());
        this.ausgefuehrtAm = in.readLong();
        this.ausgefuehrtDurch = in.readString();
        this.beginntAm = in.readLong();
        this.faelligAm = in.readLong();
        this.jobStrategieTyp = in.readInt();
        this.letzteAusfuehrung = in.readLong();
        this.calculatedKnotenAKSCode = in.readString();
        this.sortKnotenNummer = in.readString();
        this.sortJobNumber = in.readString();
        this.calculatedKnotenNumber = in.readString();
        this.jobProzesse = (ArrayList<JobProzess>)in.readValue(this.getClass().getClassLoader());
        this.currentJobProzess = in.readString();
        this.ausfuehrenDurch = in.readString();
        this.jobtyp = in.readInt();
        this.syncNewPendenz = in.readInt();
        this.level1Bezeichnung = in.readString();
        this.level2Bezeichnung = in.readString();
        this.level3Bezeichnung = in.readString();
        this.level4Bezeichnung = in.readString();
        this.level5Bezeichnung = in.readString();
        this.nfcTag = in.readString();
        this.nfcTagBezeichnung = in.readString();
        this.ersatzteile = (ArrayList<Ersatzteil>)in.readValue(this.getClass().getClassLoader());
        this.hatErsatzteile = (in.readInt() == 1);
        this.inBearbeitung = (in.readInt() == 1);
        this.nfcTagGescanntAm = (Long)in.readValue(this.getClass().getClassLoader());
        this.anlagenName = in.readString();
        this.anlagenTypID = in.readInt();
        this.checklistenTypID = in.readInt();
        this.checklistenTypSortNr = in.readInt();
        this.revisionsChecklisteBezeichnung = in.readString();
        this.checklisteFaelligAm = in.readLong();
        this.showAnlagenbaumByAKS = (in.readInt() == 1);
        this.folgeaufgabeVonID = in.readLong();
        this.folgeaufgabeVonSambesiID = in.readInt();
        this.lastModified = in.readLong();
        this.reset = in.readInt();
        this.beginntAmZeitzone = in.readString();
        this.faelligAmZeitzone = in.readString();
        this.ausgefuehrtAmZeitzone = in.readString();
        // The last value in the parcel; any field appended to writeToParcel after
        // aufgabenEigenschaften needs its matching read after this one.
        this.aufgabenEigenschaften = (ArrayList<AufgabeEigenschaft>)in.readValue(this.getClass().getClassLoader());
    }
}
