/*
 * Holds one stock entry of a spare-part definition: store id and label, amount, location,
 * inventory number, date and serial data. It is filled by Gson or by setters and passed between
 * Android components as a Parcelable. The local ids id and id_ersatzteil_definition have no server
 * key mapping; the other fields map to server keys. writeToParcel and the Parcel constructor
 * handle the same fifteen values in the same order.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErsatzteilLager implements Parcelable {

    private long id;

    /**
     * Local long id of the owning definition, kept apart from the int server ids below.
     */
    private long id_ersatzteil_definition;

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIdErsatzteilDefinition(long id_ersatzteil_definition) {
        this.id_ersatzteil_definition = id_ersatzteil_definition;
    }

    /**
     * Boxed and null by default, so an entry without ErsatzteilLager_ID stays null. It is
     * parcelled with writeValue, so the null is kept.
     */
    @SerializedName(value="ErsatzteilLager_ID")
    private Integer id_ersatzteil_lager_sambesi = null;

    public final void setIdErsatzteilLagerSambesi(Integer id_ersatzteil_lager_sambesi) {
        this.id_ersatzteil_lager_sambesi = id_ersatzteil_lager_sambesi;
    }

    @SerializedName(value="Ersatzteil_ID")
    private int id_ersatzteil_sambesi;

    public final void setIdErsatzteilSambesi(int id_ersatzteil_sambesi) {
        this.id_ersatzteil_sambesi = id_ersatzteil_sambesi;
    }

    @SerializedName(value="Seriennummer")
    private String seriennummer;

    public final void setSeriennummer(String seriennummer) {
        this.seriennummer = seriennummer;
    }

    @SerializedName(value="Version")
    private String version;

    public final void setVersion(String version) {
        this.version = version;
    }

    @SerializedName(value="Status")
    private String status;

    public final void setStatus(String status) {
        this.status = status;
    }

    @SerializedName(value="Beschreibung")
    private String beschreibung;

    public final void setBeschreibung(String beschreibung) {
        this.beschreibung = beschreibung;
    }

    public final long getIdErsatzteilDefinition() {
        return id_ersatzteil_definition;
    }

    public final Integer getIdErsatzteilLagerSambesi() {
        return id_ersatzteil_lager_sambesi;
    }

    public final int getIdErsatzteilSambesi() {
        return id_ersatzteil_sambesi;
    }

    public final String getSeriennummer() {
        return seriennummer;
    }

    public final String getVersion() {
        return version;
    }

    public final String getStatus() {
        return status;
    }

    public final String getBeschreibung() {
        return beschreibung;
    }

    /**
     * Boxed like the entry id, so an unknown Lager_ID remains null instead of 0.
     */
    @SerializedName(value="Lager_ID")
    private Integer id_lager_sambesi = null;

    public final void setIdLagerSambesi(Integer id_lager_sambesi) {
        this.id_lager_sambesi = id_lager_sambesi;
    }

    @SerializedName(value="LagerBezeichnung")
    private String lagerbezeichnung;

    public final void setLagerbezeichnung(String lagerbezeichnung) {
        this.lagerbezeichnung = lagerbezeichnung;
    }

    /**
     * Boxed so an unknown stock amount is null rather than 0.0. Both 3.0 and null round-trip
     * through writeValue and readValue.
     */
    @SerializedName(value="Lagerbestand")
    private Double lagerbestand = null;

    public final void setLagerbestand(Double lagerbestand) {
        this.lagerbestand = lagerbestand;
    }

    @SerializedName(value="Lagerort")
    private String lagerort;

    public final void setLagerort(String lagerort) {
        this.lagerort = lagerort;
    }

    @SerializedName(value="Bemerkung")
    private String bemerkung;

    public final void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    @SerializedName(value="InventarNr")
    private String inventarNr;

    public final void setInventarNr(String inventarNr) {
        this.inventarNr = inventarNr;
    }

    /**
     * Primitive long, so a missing Lagerdatum stays 0 rather than null. It is parcelled with
     * writeLong.
     */
    @SerializedName(value="Lagerdatum")
    private long lagerdatum;

    public final void setLagerdatum(long lagerdatum) {
        this.lagerdatum = lagerdatum;
    }

    public final Integer getIdLagerSambesi() {
        return id_lager_sambesi;
    }

    public final String getLagerbezeichnung() {
        return lagerbezeichnung;
    }

    public final Double getLagerbestand() {
        return lagerbestand;
    }

    public final String getLagerort() {
        return lagerort;
    }

    public final String getBemerkung() {
        return bemerkung;
    }

    public final String getInventarNr() {
        return inventarNr;
    }

    public final long getLagerdatum() {
        return lagerdatum;
    }

    /**
     * Konstruktor
     */
    public ErsatzteilLager() {
    }

    /**
     * Reads two local longs, the int server id, four strings, two tagged Integers, the label, a
     * tagged Double, three strings and the date. writeToParcel must keep exactly this sequence.
     */
    public ErsatzteilLager(Parcel in) {
        this.id = in.readLong();
        this.id_ersatzteil_definition = in.readLong();
        this.id_ersatzteil_sambesi = in.readInt();
        this.seriennummer = in.readString();
        this.version = in.readString();
        this.status = in.readString();
        this.beschreibung = in.readString();
        // ErsatzteilLager_ID is read before Lager_ID because writeToParcel writes them in that
        // order. Both are Integer, so swapping them in only one method would not fail but would
        // silently exchange the two ids.
        this.id_ersatzteil_lager_sambesi = (Integer) in.readValue(getClass().getClassLoader());
        this.id_lager_sambesi = (Integer) in.readValue(getClass().getClassLoader());
        this.lagerbezeichnung = in.readString();
        this.lagerbestand = (Double) in.readValue(getClass().getClassLoader());
        this.lagerort = in.readString();
        this.bemerkung = in.readString();
        this.inventarNr = in.readString();
        // Read with readLong to match writeLong. A tagged read here would misinterpret the raw
        // long.
        this.lagerdatum = in.readLong();
    }

    /**
     * Android uses this static CREATOR to rebuild entries and arrays. Single entries go through
     * the Parcel constructor.
     */
    public static final Creator<ErsatzteilLager> CREATOR = new Creator<ErsatzteilLager>() {
        @Override
        public ErsatzteilLager createFromParcel(Parcel in) {
            return new ErsatzteilLager(in);
        }

        @Override
        public ErsatzteilLager[] newArray(int size) {
            return new ErsatzteilLager[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.id_ersatzteil_definition);
        dest.writeInt(this.id_ersatzteil_sambesi);
        dest.writeString(this.seriennummer);
        dest.writeString(this.version);
        dest.writeString(this.status);
        dest.writeString(this.beschreibung);
        dest.writeValue(this.id_ersatzteil_lager_sambesi);
        dest.writeValue(this.id_lager_sambesi);
        dest.writeString(this.lagerbezeichnung);
        dest.writeValue(this.lagerbestand);
        dest.writeString(this.lagerort);
        dest.writeString(this.bemerkung);
        dest.writeString(this.inventarNr);
        dest.writeLong(this.lagerdatum);
    }


}
