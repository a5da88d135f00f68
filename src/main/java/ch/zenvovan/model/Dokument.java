/*
 * Holds one document record as Gson reads it from and writes it to JSON, and as it is passed
 * between Android components inside a Parcel. Gson fills the annotated fields by their JSON keys.
 * The unannotated fields, such as id, sync, the download flags and the long id_ links, are matched
 * under their Java names. writeToParcel and the Parcel constructor must handle the same 28 fields
 * in the same order. The no-argument constructor supplies the defaults for new objects and for
 * JSON keys that Gson does not find.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Dokument implements Parcelable {

    /**
     * Values for dokumentquelle; both constructors start it at DokumentquelleTypDatei (1).
     */
    public static final int DokumentquelleTypDatei = 1;
    public static final int DokumentquelleTypOrdner = 2;
    public static final int DokumentquelleTypLink = 3;

    /**
     * Values for dokumenttyp. The numbering has gaps, since 4, 8 and 10 have no constant here, and
     * both constructors start the field at DokumentTypJob (2).
     */
    public static final int DokumentTypAnlageKnoten = 1;
    public static final int DokumentTypJob = 2;
    public static final int DokumentTypJobAusgefuehrt = 3;
    public static final int DokumentTypBetriebsbuch = 5;
    public static final int DokumentTypEreignisliste = 6;
    public static final int DokumentTypErsatzteil = 7;
    public static final int DokumentTypUnfallprotokoll = 9;
    public static final int DokumentTypPistenstatus = 11;

    /**
     * Android calls createFromParcel to rebuild a Dokument from what writeToParcel wrote; newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<Dokument> CREATOR = new Parcelable.Creator() {
        @Override
        public Dokument createFromParcel(Parcel parcel) {
            return new Dokument(parcel);
        }

        @Override
        public Dokument[] newArray(int i) {
            return new Dokument[i];
        }
    };
    @SerializedName("AnlageKnotenName")
    private String anlageKnotenName;
    @SerializedName("Bezeichnung")
    private String bezeichnung;
    @SerializedName("CalculatedKnotenNummer")
    private String calculatedKnotenNummer;
    @SerializedName("CalculatedKnotenAKSCode")
    private String calculatedKnotenAKSCode;
    @SerializedName("Dokument_ID")
    private int id_dokument_sambesi;
    @SerializedName("Filename")
    private String dateipfad;
    @SerializedName("DokumentTyp")
    private int dokumenttyp;
    @SerializedName("Dokumentquelle")
    private int dokumentquelle;
    /**
     * Carried through the Parcel as an int, 1 for true and 0 for false.
     */
    @SerializedName("IsExternalExport")
    private boolean isExternalExport;
    /**
     * Kept as text rather than a number, so no unit or arithmetic is applied to it in this class.
     */
    @SerializedName("FileSize")
    private String filesize;
    @SerializedName("Anlage_ID")
    private int id_anlage_sambesi;
    @SerializedName("AnlageKnoten_ID")
    private int id_anlageknoten_sambesi;
    @SerializedName("KnotenLevel1Bezeichnung")
    private String knotenLevel1Bezeichnung;
    @SerializedName("KnotenLevel2Bezeichnung")
    private String knotenLevel2Bezeichnung;
    @SerializedName("KnotenLevel3Bezeichnung")
    private String knotenLevel3Bezeichnung;
    @SerializedName("KnotenLevel4Bezeichnung")
    private String knotenLevel4Bezeichnung;
    @SerializedName("KnotenLevel5Bezeichnung")
    private String knotenLevel5Bezeichnung;
    @SerializedName("SortKnotenNummer")
    private String sortKnotenNummer;
    private int download_completed;
    private int is_download;
    /**
     * Local id, independent of id_dokument_sambesi; the no-argument constructor leaves it at the
     * Java default 0.
     */
    private long id;
    /**
     * These long id_ links start at -1 in both constructors, unlike the int _sambesi ids, which
     * start at 0.
     */
    private long id_aufgabe;
    private long id_ereignisliste;
    private long id_ersatzteilDefinition;
    private long id_pistenstatus;
    private long id_unfallprotokoll;
    private long id_betriebsbuch;
    private int sync;
    private String jobBezeichnung;

    /**
     * Rebuilds a Dokument from a Parcel. Every field is read back below, so each default assigned
     * first is overwritten and the result depends only on the Parcel content.
     */
    public Dokument(Parcel parcel) {
        this.id_aufgabe = -1;
        this.id_anlageknoten_sambesi = 0;
        this.id_anlage_sambesi = 0;
        this.id_ereignisliste = -1;
        this.id_ersatzteilDefinition = -1;
        this.id_pistenstatus = -1;
        this.id_unfallprotokoll = -1;
        this.id_betriebsbuch = -1;
        this.dateipfad = "";
        this.bezeichnung = "";
        this.sync = 0;
        this.is_download = 0;
        this.id_dokument_sambesi = 0;
        this.filesize = "";
        this.download_completed = 0;
        this.dokumenttyp = 2;
        this.anlageKnotenName = "";
        this.calculatedKnotenNummer = "";
        this.calculatedKnotenAKSCode = "";
        this.knotenLevel1Bezeichnung = "";
        this.knotenLevel2Bezeichnung = "";
        this.knotenLevel3Bezeichnung = "";
        this.knotenLevel4Bezeichnung = "";
        this.knotenLevel5Bezeichnung = "";
        this.sortKnotenNummer = "";
        this.jobBezeichnung = "";
        this.dokumentquelle = 1;
        this.isExternalExport = false;
        // Reads must match writeToParcel in order and type: two longs, two ints, five longs, then
        // the strings and ints as written. Reading an int where a long was written would shift
        // every field after it.
        this.id = parcel.readLong();
        this.id_aufgabe = parcel.readLong();
        this.id_anlageknoten_sambesi = parcel.readInt();
        this.id_anlage_sambesi = parcel.readInt();
        this.id_ereignisliste = parcel.readLong();
        this.id_ersatzteilDefinition = parcel.readLong();
        this.id_pistenstatus = parcel.readLong();
        this.id_unfallprotokoll = parcel.readLong();
        this.id_betriebsbuch = parcel.readLong();
        // readString returns null where null was written, so String fields can come back null even
        // though both constructors start them at "".
        this.dateipfad = parcel.readString();
        this.bezeichnung = parcel.readString();
        this.sync = parcel.readInt();
        this.is_download = parcel.readInt();
        this.id_dokument_sambesi = parcel.readInt();
        this.filesize = parcel.readString();
        this.download_completed = parcel.readInt();
        this.dokumenttyp = parcel.readInt();
        this.anlageKnotenName = parcel.readString();
        this.calculatedKnotenNummer = parcel.readString();
        this.calculatedKnotenAKSCode = parcel.readString();
        this.knotenLevel1Bezeichnung = parcel.readString();
        this.knotenLevel2Bezeichnung = parcel.readString();
        this.knotenLevel3Bezeichnung = parcel.readString();
        this.knotenLevel4Bezeichnung = parcel.readString();
        this.knotenLevel5Bezeichnung = parcel.readString();
        this.sortKnotenNummer = parcel.readString();
        this.jobBezeichnung = parcel.readString();
        this.dokumentquelle = parcel.readInt();
        // Any value other than 1 gives false, so only the 1 that writeToParcel writes for true
        // restores true.
        boolean outBoolean = parcel.readInt() == 1;
        this.isExternalExport = outBoolean;
    }

    public final long getIdEreignisliste() {
        return this.id_ereignisliste;
    }

    public final long getIdErsatzteilDefinition() {
        return this.id_ersatzteilDefinition;
    }

    public final long getIdPistenstatus() {
        return this.id_pistenstatus;
    }

    public final long getIdUnfallprotokoll() {
        return this.id_unfallprotokoll;
    }

    /**
     * is_download and download_completed are int flags, not booleans; the setters store any int
     * given and do not limit it to 0 or 1.
     */
    public final int getIsDownload() {
        return this.is_download;
    }

    public final String getJobBezeichnung() {
        return this.jobBezeichnung;
    }

    public final String getKnotenLevel1Bezeichnung() {
        return this.knotenLevel1Bezeichnung;
    }

    public final String getKnotenLevel2Bezeichnung() {
        return this.knotenLevel2Bezeichnung;
    }

    public final String getKnotenLevel3Bezeichnung() {
        return this.knotenLevel3Bezeichnung;
    }

    public final String getKnotenLevel4Bezeichnung() {
        return this.knotenLevel4Bezeichnung;
    }

    public final String getKnotenLevel5Bezeichnung() {
        return this.knotenLevel5Bezeichnung;
    }

    public final String getSortKnotenNummer() {
        return this.sortKnotenNummer;
    }

    public final int getSync() {
        return this.sync;
    }

    public final boolean isExternalExport() {
        return this.isExternalExport;
    }

    public final void setAnlageKnotenName(String anlageKnotenName) {
        this.anlageKnotenName = anlageKnotenName;
    }

    public final void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public final void setCalculatedKnotenAKSCode(String calculatedKnotenAKSCode) {
        this.calculatedKnotenAKSCode = calculatedKnotenAKSCode;
    }

    public final void setCalculatedKnotenNummer(String calculatedKnotenNummer) {
        this.calculatedKnotenNummer = calculatedKnotenNummer;
    }

    public final void setDateipfad(String dateipfad) {
        this.dateipfad = dateipfad;
    }

    public final void setDokumentquelle(int dokumentquelle) {
        this.dokumentquelle = dokumentquelle;
    }

    public final void setDokumenttyp(int dokumenttyp) {
        this.dokumenttyp = dokumenttyp;
    }

    public final void setDownloadCompleted(int downloadCompleted) {
        this.download_completed = downloadCompleted;
    }

    /**
     * Setters store the value unchanged, with no check; a null String set here is later written to
     * the Parcel as null.
     */
    public final void setIsExternalExport(boolean isExternalExport) {
        this.isExternalExport = isExternalExport;
    }

    public final void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    /**
     * Changing the local id does not touch id_dokument_sambesi or any id_ link.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setIdAnlageSambesi(int idAnlageSambesi) {
        this.id_anlage_sambesi = idAnlageSambesi;
    }

    public final void setIdAnlageknotenSambesi(int idAnlageknotenSambesi) {
        this.id_anlageknoten_sambesi = idAnlageknotenSambesi;
    }

    public final void setIdAufgabe(long idAufgabe) {
        this.id_aufgabe = idAufgabe;
    }

    public final void setIdBetriebsbuch(long idBetriebsbuch) {
        this.id_betriebsbuch = idBetriebsbuch;
    }

    public final void setIdDokumentSambesi(int idDokumentSambesi) {
        this.id_dokument_sambesi = idDokumentSambesi;
    }

    /**
     * 0 declares that the parcelled data holds no file descriptors; writeToParcel writes only
     * longs, ints and strings.
     */
    public int describeContents() {
        return 0;
    }

    public final void setIdEreignisliste(long idEreignisliste) {
        this.id_ereignisliste = idEreignisliste;
    }

    public final void setIdErsatzteilDefinition(long idErsatzteilDefinition) {
        this.id_ersatzteilDefinition = idErsatzteilDefinition;
    }

    public final void setIdPistenstatus(long idPistenstatus) {
        this.id_pistenstatus = idPistenstatus;
    }

    public final String getAnlageKnotenName() {
        return this.anlageKnotenName;
    }

    public final void setIdUnfallprotokoll(long idUnfallprotokoll) {
        this.id_unfallprotokoll = idUnfallprotokoll;
    }

    public final void setIsDownload(int isDownload) {
        this.is_download = isDownload;
    }

    public final String getBezeichnung() {
        return this.bezeichnung;
    }

    public final void setJobBezeichnung(String jobBezeichnung) {
        this.jobBezeichnung = jobBezeichnung;
    }

    public final void setKnotenLevel1Bezeichnung(String knotenLevel1Bezeichnung) {
        this.knotenLevel1Bezeichnung = knotenLevel1Bezeichnung;
    }

    public final String getCalculatedKnotenAKSCode() {
        return this.calculatedKnotenAKSCode;
    }

    public final void setKnotenLevel2Bezeichnung(String knotenLevel2Bezeichnung) {
        this.knotenLevel2Bezeichnung = knotenLevel2Bezeichnung;
    }

    public final String getCalculatedKnotenNummer() {
        return this.calculatedKnotenNummer;
    }

    public final void setKnotenLevel3Bezeichnung(String knotenLevel3Bezeichnung) {
        this.knotenLevel3Bezeichnung = knotenLevel3Bezeichnung;
    }

    public final String getDateipfad() {
        return this.dateipfad;
    }

    public final void setKnotenLevel4Bezeichnung(String knotenLevel4Bezeichnung) {
        this.knotenLevel4Bezeichnung = knotenLevel4Bezeichnung;
    }

    public final int getDokumentquelle() {
        return this.dokumentquelle;
    }

    public final void setKnotenLevel5Bezeichnung(String knotenLevel5Bezeichnung) {
        this.knotenLevel5Bezeichnung = knotenLevel5Bezeichnung;
    }

    public final void setSortKnotenNummer(String sortKnotenNummer) {
        this.sortKnotenNummer = sortKnotenNummer;
    }

    public final void setSync(int sync) {
        this.sync = sync;
    }

    public final int getDokumenttyp() {
        return this.dokumenttyp;
    }

    public final int getDownloadCompleted() {
        return this.download_completed;
    }

    public final String getFilesize() {
        return this.filesize;
    }

    public final long getId() {
        return this.id;
    }

    public final int getIdAnlageSambesi() {
        return this.id_anlage_sambesi;
    }

    public final int getIdAnlageknotenSambesi() {
        return this.id_anlageknoten_sambesi;
    }

    /**
     * Writes the 28 fields in a fixed order that the Parcel constructor mirrors. A new field must
     * be added at the same position in both places, or every value read after it will be shifted.
     * The flags argument i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.id_aufgabe);
        parcel.writeInt(this.id_anlageknoten_sambesi);
        parcel.writeInt(this.id_anlage_sambesi);
        parcel.writeLong(this.id_ereignisliste);
        parcel.writeLong(this.id_ersatzteilDefinition);
        parcel.writeLong(this.id_pistenstatus);
        parcel.writeLong(this.id_unfallprotokoll);
        parcel.writeLong(this.id_betriebsbuch);
        // Strings start after the nine id values; a null String is written as null and read back
        // as null.
        parcel.writeString(this.dateipfad);
        parcel.writeString(this.bezeichnung);
        parcel.writeInt(this.sync);
        parcel.writeInt(this.is_download);
        parcel.writeInt(this.id_dokument_sambesi);
        parcel.writeString(this.filesize);
        parcel.writeInt(this.download_completed);
        parcel.writeInt(this.dokumenttyp);
        parcel.writeString(this.anlageKnotenName);
        parcel.writeString(this.calculatedKnotenNummer);
        parcel.writeString(this.calculatedKnotenAKSCode);
        parcel.writeString(this.knotenLevel1Bezeichnung);
        parcel.writeString(this.knotenLevel2Bezeichnung);
        parcel.writeString(this.knotenLevel3Bezeichnung);
        parcel.writeString(this.knotenLevel4Bezeichnung);
        parcel.writeString(this.knotenLevel5Bezeichnung);
        parcel.writeString(this.sortKnotenNummer);
        parcel.writeString(this.jobBezeichnung);
        parcel.writeInt(this.dokumentquelle);
        // The boolean is written as an int because the constructor reads an int and compares it
        // with 1.
        parcel.writeInt(this.isExternalExport ? 1 : 0);
    }

    public final long getIdAufgabe() {
        return this.id_aufgabe;
    }

    public final long getIdBetriebsbuch() {
        return this.id_betriebsbuch;
    }

    public final int getIdDokumentSambesi() {
        return this.id_dokument_sambesi;
    }

    /**
     * Default state for a new document, and the constructor Gson uses before it overwrites only
     * the fields whose keys appear in the JSON. For example, JSON holding only "Filename": "a.pdf"
     * gives dateipfad "a.pdf", dokumenttyp 2, dokumentquelle 1, id_aufgabe -1 and id 0.
     */
    public Dokument() {
        this.id_aufgabe = -1;
        this.id_anlageknoten_sambesi = 0;
        this.id_anlage_sambesi = 0;
        this.id_ereignisliste = -1;
        this.id_ersatzteilDefinition = -1;
        this.id_pistenstatus = -1;
        this.id_unfallprotokoll = -1;
        this.id_betriebsbuch = -1;
        this.dateipfad = "";
        this.bezeichnung = "";
        this.sync = 0;
        this.is_download = 0;
        this.id_dokument_sambesi = 0;
        this.filesize = "";
        this.download_completed = 0;
        // 2 is the value of DokumentTypJob, and the 1 given to dokumentquelle below is
        // DokumentquelleTypDatei.
        this.dokumenttyp = 2;
        this.anlageKnotenName = "";
        this.calculatedKnotenNummer = "";
        this.calculatedKnotenAKSCode = "";
        this.knotenLevel1Bezeichnung = "";
        this.knotenLevel2Bezeichnung = "";
        this.knotenLevel3Bezeichnung = "";
        this.knotenLevel4Bezeichnung = "";
        this.knotenLevel5Bezeichnung = "";
        this.sortKnotenNummer = "";
        this.jobBezeichnung = "";
        this.dokumentquelle = 1;
        this.isExternalExport = false;
    }
}
