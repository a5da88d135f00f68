/*
 * Holds one history entry of a node, describing a job run with its status, numbers and labels,
 * five level labels, who ran it and when, and flags for attached documents, measurements and spare
 * parts. Every field carries a JSON name, so Gson fills the whole record from the corresponding
 * keys, and no local database ID is kept. The same 25 values cross Android components through a
 * Parcel, written by writeToParcel and read back in identical order by the Parcel constructor.
 * Only ausgefuehrtAm can be changed through a method after the object is built.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Entität zum Abspeichern der Historie eines Knotens.
 */
public class AnlageKnotenHistorie implements Parcelable {

    @SerializedName("AnlageKnoten_ID")
    private int id_anlageknoten_sambesi = 0;
    @SerializedName("JobAusgefuehrt_ID")
    private int id_jobausgefuehrt_sambesi = 0;
    @SerializedName("Job_ID")
    private int id_job_sambesi = 0;
    @SerializedName("Status")
    private int status = 0;
    @SerializedName("CalculatedJobNumber")
    private String calculatedJobNumber = "";
    @SerializedName("JobBezeichnung")
    private String jobbezeichnung = "";
    @SerializedName("CalculatedKnotenNumber")
    private String calculatedKnotenNumber = "";
    @SerializedName("CalculatedKnotenAKSCode")
    private String calculatedKnotenAKSCode = "";
    @SerializedName("KomponentenBezeichnung")
    private String komponentenbezeichnung = "";
    @SerializedName("SortKnotenNummer")
    private String sortKnotenNummer = "";
    @SerializedName("SortJobNumber")
    private String sortJobNumber = "";
    @SerializedName("AusgefuehrtDurch")
    private String ausgefuehrtDurch = "";
    /**
     * Kept as a long in both JSON and Parcel, via writeLong and readLong; setAusgefuehrtAm can
     * replace it after parsing.
     */
    @SerializedName("AusgefuehrtAm")
    private long ausgefuehrtAm = 0;
    @SerializedName("JobStrategieTyp_ID")
    private int jobStrategieTyp = 0;
    @SerializedName("Bemerkungen")
    private String bemerkungen = "";
    /**
     * The five level labels are parceled one after another, level1 to level5, between bemerkungen
     * and the three flags, so their order there matters as much as their order here.
     */
    @SerializedName("Level1Bezeichnung")
    private String level1Bezeichnung = "";
    @SerializedName("Level2Bezeichnung")
    private String level2Bezeichnung = "";
    @SerializedName("Level3Bezeichnung")
    private String level3Bezeichnung = "";
    @SerializedName("Level4Bezeichnung")
    private String level4Bezeichnung = "";
    @SerializedName("Level5Bezeichnung")
    private String level5Bezeichnung = "";
    /**
     * These three flags are parceled as 1 or 0, because the Parcel calls here use int values
     * rather than booleans.
     */
    @SerializedName("HatDurchfuehrungsdokumente")
    private boolean hatDurchfuehrungsdokumente = false;
    @SerializedName("HatMesswerte")
    private boolean hatMesswerte = false;
    @SerializedName("HatErsatzteile")
    private boolean hatErsatzteile = false;
    @SerializedName("AnlageName")
    private String anlagenName = "";
    @SerializedName("AnlagenTyp_ID")
    private int anlagenTypID = 0;

    public static final Parcelable.Creator<AnlageKnotenHistorie> CREATOR = new Parcelable.Creator<AnlageKnotenHistorie>() {
        public AnlageKnotenHistorie createFromParcel(Parcel in) {
            return new AnlageKnotenHistorie(in);
        }

        public AnlageKnotenHistorie[] newArray(int size) {
            return new AnlageKnotenHistorie[size];
        }
    };

    // constructor is called from Parcelable
    public AnlageKnotenHistorie(Parcel in) {
        // Mirrors writeToParcel value by value: four ints, eight strings, the long ausgefuehrtAm,
        // jobStrategieTyp, bemerkungen, the five level labels, the three flags, anlagenName and
        // finally anlagenTypID. Reading one value at the wrong position shifts every later one, so
        // both methods must change together.
        id_anlageknoten_sambesi = in.readInt();
        id_jobausgefuehrt_sambesi = in.readInt();
        id_job_sambesi = in.readInt();
        status = in.readInt();
        calculatedJobNumber = in.readString();
        jobbezeichnung = in.readString();
        calculatedKnotenNumber = in.readString();
        calculatedKnotenAKSCode = in.readString();
        komponentenbezeichnung = in.readString();
        sortKnotenNummer = in.readString();
        sortJobNumber = in.readString();
        ausgefuehrtDurch = in.readString();
        ausgefuehrtAm = in.readLong();
        jobStrategieTyp = in.readInt();
        bemerkungen = in.readString();
        level1Bezeichnung = in.readString();
        level2Bezeichnung = in.readString();
        level3Bezeichnung = in.readString();
        level4Bezeichnung = in.readString();
        level5Bezeichnung = in.readString();
        // Only an int of exactly 1 becomes true; 0 or any other value gives false.
        hatDurchfuehrungsdokumente = in.readInt() == 1;
        hatMesswerte = in.readInt() == 1;
        hatErsatzteile = in.readInt() == 1;
        anlagenName = in.readString();
        anlagenTypID = in.readInt();
    }

    /**
     * Gson creates instances through this constructor, so JSON keys that are absent leave empty
     * strings, 0 and false from the initializers.
     */
    public AnlageKnotenHistorie() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    public String getAnlagenName() {
        return anlagenName;
    }

    public int getAnlagenTypID() {
        return anlagenTypID;
    }

    public long getAusgefuehrtAm() {
        return ausgefuehrtAm;
    }

    public String getAusgefuehrtDurch() {
        return ausgefuehrtDurch;
    }

    public String getBemerkungen() {
        return bemerkungen;
    }

    public String getCalculatedJobNumber() {
        return calculatedJobNumber;
    }

    public String getCalculatedKnotenAKSCode() {
        return calculatedKnotenAKSCode;
    }

    public int getIdJobausgefuehrtSambesi() {
        return id_jobausgefuehrt_sambesi;
    }

    public int getJobStrategieTyp() {
        return jobStrategieTyp;
    }

    public String getJobbezeichnung() {
        return jobbezeichnung;
    }

    public String getKomponentenbezeichnung() {
        return komponentenbezeichnung;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and type of each write must match the Parcel constructor; writing status after
        // calculatedJobNumber, for example, would make the reader take string data as the status
        // int.
        dest.writeInt(id_anlageknoten_sambesi);
        dest.writeInt(id_jobausgefuehrt_sambesi);
        dest.writeInt(id_job_sambesi);
        dest.writeInt(status);
        dest.writeString(calculatedJobNumber);
        dest.writeString(jobbezeichnung);
        dest.writeString(calculatedKnotenNumber);
        dest.writeString(calculatedKnotenAKSCode);
        dest.writeString(komponentenbezeichnung);
        dest.writeString(sortKnotenNummer);
        dest.writeString(sortJobNumber);
        dest.writeString(ausgefuehrtDurch);
        dest.writeLong(ausgefuehrtAm);
        dest.writeInt(jobStrategieTyp);
        dest.writeString(bemerkungen);
        dest.writeString(level1Bezeichnung);
        dest.writeString(level2Bezeichnung);
        dest.writeString(level3Bezeichnung);
        dest.writeString(level4Bezeichnung);
        dest.writeString(level5Bezeichnung);
        // Each flag becomes 1 for true and 0 for false, matching the == 1 checks on the reading
        // side.
        dest.writeInt(hatDurchfuehrungsdokumente ? 1 : 0);
        dest.writeInt(hatMesswerte ? 1 : 0);
        dest.writeInt(hatErsatzteile ? 1 : 0);
        dest.writeString(anlagenName);
        dest.writeInt(anlagenTypID);
    }

    public boolean isHatDurchfuehrungsdokumente() {
        return hatDurchfuehrungsdokumente;
    }

    public boolean isHatErsatzteile() {
        return hatErsatzteile;
    }

    public boolean isHatMesswerte() {
        return hatMesswerte;
    }

    /**
     * The one setter in this class; every other value is set by Gson or by the Parcel constructor.
     */
    public void setAusgefuehrtAm(long ausgefuehrtAm) {
        this.ausgefuehrtAm = ausgefuehrtAm;
    }


}
