/*
 * Describes a spare-part definition: its numbers, price, manufacturer and supplier data, its stock
 * entries and its documents. Gson fills it from server JSON, and Android components pass it to
 * each other as a Parcelable. writeToParcel and the Parcel constructor walk the same 26 values in
 * the same order. The two nested lists are written with writeValue, which writes each element in
 * turn. sync and syncOK are local int values with no server key, set through setters.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ErsatzteilDefinition implements Parcelable {

    /**
     * Numeric codes for ErsatzteilTyp_ID. The default of ersatzteilTypID, 1, equals
     * ErsatzteilTypErsatzteil.
     */
    public static final int ErsatzteilTypErsatzteil = 1;
    public static final int ErsatzteilTypVerbrauchsmaterial = 2;
    public static final int ErsatzteilTypSchmierstoff = 3;
    public static final int ErsatzteilTypWerkzeug = 4;
    public static final int ErsatzteilTypMessgeraet = 5;
    public static final int ErsatzteilTypBetriebsmittel = 6;


    @SerializedName(value="Bemerkung")
    private String bemerkung;

    public final void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    @SerializedName(value="Bezeichnung")
    private String bezeichnung;

    public final void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    @SerializedName(value="CENr")
    private String ceNr;

    public final void setCeNr(String ceNr) {
        this.ceNr = ceNr;
    }

    @SerializedName(value="Einheit")
    private String einheit;

    public final void setEinheit(String einheit) {
        this.einheit = einheit;
    }

    /**
     * Starts as an empty list, so getErsatzteilLager returns a list rather than null when the JSON
     * lacks the ErsatzteilLager key.
     */
    @SerializedName(value="ErsatzteilLager")
    private ArrayList<ErsatzteilLager> ersatzteilLager = new ArrayList<>();

    public final void setErsatzteilLager(ArrayList ersatzteilLager) {
        this.ersatzteilLager = ersatzteilLager;
    }

    /**
     * Stays 1, the ErsatzteilTypErsatzteil code, when the JSON carries no ErsatzteilTyp_ID.
     */
    @SerializedName(value="ErsatzteilTyp_ID")
    private int ersatzteilTypID = 1;

    public final void setErsatzteilTypID(int ersatzteilTypID) {
        this.ersatzteilTypID = ersatzteilTypID;
    }

    @SerializedName(value="Hersteller_ID")
    private int herstellerID;

    public final void setHerstellerID(int herstellerID) {
        this.herstellerID = herstellerID;
    }

    @SerializedName(value="HerstellerNr")
    private String herstellerNr;

    public final void setHerstellerNr(String herstellerNr) {
        this.herstellerNr = herstellerNr;
    }

    @SerializedName(value="Hinweis")
    private String hinweis;

    public final void setHinweis(String hinweis) {
        this.hinweis = hinweis;
    }

    private long id;

    public final void setId(long id) {
        this.id = id;
    }

    @SerializedName(value="ErsatzteilDefinition_ID")
    private int id_ersatzteildefinition_sambesi;

    public final void setIdErsatzteildefinitionSambesi(int id_ersatzteildefinition_sambesi) {
        this.id_ersatzteildefinition_sambesi = id_ersatzteildefinition_sambesi;
    }

    @SerializedName(value="KatalogNr")
    private String katalogNr;

    public final void setKatalogNr(String katalogNr) {
        this.katalogNr = katalogNr;
    }

    @SerializedName(value="Lieferant_ID")
    private int lieferantID;

    public final void setLieferantID(int lieferantID) {
        this.lieferantID = lieferantID;
    }

    /**
     * Boxed so a missing Lieferfrist stays null rather than 0. preis and mutationsdatum follow the
     * same pattern.
     */
    @SerializedName(value="Lieferfrist")
    private Integer lieferfrist = null;

    public final void setLieferfrist(Integer lieferfrist) {
        this.lieferfrist = lieferfrist;
    }

    @SerializedName(value="Preis")
    private Double preis = null;

    public final void setPreis(Double preis) {
        this.preis = preis;
    }

    @SerializedName(value="Typ")
    private String typ;

    public final void setTyp(String typ) {
        this.typ = typ;
    }

    @SerializedName(value="Waehrung")
    private String waehrung;

    public final void setWaehrung(String waehrung) {
        this.waehrung = waehrung;
    }

    @SerializedName(value="ZeichnungsNr")
    private String zeichnungsNr;

    public final void setZeichnungsNr(String zeichnungsNr) {
        this.zeichnungsNr = zeichnungsNr;
    }

    /**
     * This class has neither a setter nor a getter for this field. It is filled by Gson or by the
     * Parcel constructor and is carried through writeToParcel.
     */
    @SerializedName(value="Mutationsdatum")
    private Long mutationsdatum = null;

    /**
     * Starts true, so a definition counts as active unless the JSON sends Aktiv as false.
     */
    @SerializedName(value="Aktiv")
    private boolean aktiv = true;

    public final void setAktiv(boolean aktiv) {
        this.aktiv = aktiv;
    }

    /**
     * Like lieferantName below, this field has no setter here. Its value comes from Gson or from a
     * parcel.
     */
    @SerializedName(value="HerstellerName")
    private String herstellerName;

    @SerializedName(value="LieferantName")
    private String lieferantName;

    /**
     * Defaults to false when the key is missing, and travels through the parcel as 1 or 0.
     */
    @SerializedName(value="IsEinzelteil")
    private boolean isEinzelteil = false;

    public final void setIsEinzelteil(boolean isEinzelteil) {
        this.isEinzelteil = isEinzelteil;
    }

    /**
     * Like ersatzteilLager, this list starts empty so it is not null when the key is absent. Only
     * a getter exposes it.
     */
    @SerializedName(value="Dokumente")
    private ArrayList<Dokument> dokumente = new ArrayList<>();

    private int sync = 0;

    public final void setSync(int sync) {
        this.sync = sync;
    }

    private int syncOK = 0;

    public final void setSyncOK(int syncOK) {
        this.syncOK = syncOK;
    }

    /**
     * Konstruktor
     */
    public ErsatzteilDefinition() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A mismatch shifts every
     * later read: reading an int where a string was written corrupts all fields that follow.
     */
    public ErsatzteilDefinition(Parcel in) {     // Reihenfolge!!
        this.id = in.readLong();
        this.id_ersatzteildefinition_sambesi = in.readInt();
        this.herstellerNr = in.readString();
        this.bezeichnung = in.readString();
        this.typ = in.readString();
        this.bemerkung = in.readString();
        this.hinweis = in.readString();
        this.zeichnungsNr = in.readString();
        this.katalogNr = in.readString();
        this.ceNr = in.readString();
        this.einheit = in.readString();
        // readValue pairs with the type tag that writeValue wrote, so a null preis, lieferfrist or
        // mutationsdatum is restored as null. A 12.5 preis comes back as a Double.
        this.preis = (Double) in.readValue(getClass().getClassLoader());
        this.waehrung = in.readString();
        this.lieferfrist = (Integer) in.readValue(getClass().getClassLoader()); // Integer
        this.mutationsdatum = (Long) in.readValue(getClass().getClassLoader());
        // 1 becomes true and any other int becomes false, matching the 1/0 written for aktiv.
        // isEinzelteil below uses the same encoding.
        this.aktiv = in.readInt() == 1;
        this.herstellerID = in.readInt();
        this.herstellerName = in.readString();
        this.lieferantID = in.readInt();
        this.lieferantName = in.readString();
        this.ersatzteilTypID = in.readInt();
        this.isEinzelteil = (in.readInt() == 1);
        // writeValue stored the list with a list tag, so readValue returns a list, cast here to
        // ArrayList. The class loader passed in is used to resolve the element classes recorded in
        // the parcel.
        this.dokumente = (ArrayList) in.readValue(getClass().getClassLoader());
        this.sync = in.readInt();
        this.syncOK = in.readInt();
        // Read last because writeToParcel writes ersatzteilLager last.
        this.ersatzteilLager = (ArrayList) in.readValue(getClass().getClassLoader());

    }


    /**
     * Android uses this static CREATOR to rebuild definitions and arrays of them. Single
     * definitions go through the Parcel constructor.
     */
    public static final Creator<ErsatzteilDefinition> CREATOR = new Creator<ErsatzteilDefinition>() {
        @Override
        public ErsatzteilDefinition createFromParcel(Parcel in) {
            return new ErsatzteilDefinition(in);
        }

        @Override
        public ErsatzteilDefinition[] newArray(int size) {
            return new ErsatzteilDefinition[size];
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
    public void writeToParcel(Parcel dest, int flags) { // fast wie writeObject
        dest.writeLong(this.id);    // Reihenfolge sollte gleich wie Deserialisieren sein
        dest.writeInt(this.id_ersatzteildefinition_sambesi);
        dest.writeString(this.herstellerNr);
        dest.writeString(this.bezeichnung);
        dest.writeString(this.typ);
        dest.writeString(this.bemerkung);
        dest.writeString(this.hinweis);
        dest.writeString(this.zeichnungsNr);
        dest.writeString(this.katalogNr);
        dest.writeString(this.ceNr);
        dest.writeString(this.einheit);
        dest.writeValue(this.preis);
        dest.writeString(this.waehrung);
        dest.writeValue(this.lieferfrist);
        dest.writeValue(this.mutationsdatum);
        // The 1/0 encoding must match the == 1 check in the Parcel constructor.
        dest.writeInt(this.aktiv ? 1 : 0);  // boolean
        dest.writeInt(this.herstellerID);
        dest.writeString(this.herstellerName);
        dest.writeInt(this.lieferantID);
        dest.writeString(this.lieferantName);
        dest.writeInt(this.ersatzteilTypID);
        dest.writeInt(this.isEinzelteil ? 1 : 0);
        // writeValue writes a list tag, the size and then each element with its own tag. A
        // Parcelable element also records its class name for the reading side.
        dest.writeValue(this.dokumente);
        dest.writeInt(this.sync);
        dest.writeInt(this.syncOK);
        dest.writeValue(this.ersatzteilLager);
    }

    public final long getId() {
        return id;
    }

    public final int getIdErsatzteildefinitionSambesi() {
        return id_ersatzteildefinition_sambesi;
    }

    public final String getHerstellerNr() {
        return herstellerNr;
    }

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final String getTyp() {
        return typ;
    }

    public final String getBemerkung() {
        return bemerkung;
    }

    public final String getHinweis() {
        return hinweis;
    }

    public final String getZeichnungsNr() {
        return zeichnungsNr;
    }

    public final String getKatalogNr() {
        return katalogNr;
    }

    public final String getCeNr() {
        return ceNr;
    }

    public final String getEinheit() {
        return einheit;
    }

    public final Double getPreis() {
        return preis;
    }

    public final String getWaehrung() {
        return waehrung;
    }

    public final Integer getLieferfrist() {
        return lieferfrist;
    }

    public final boolean getAktiv() {
        return aktiv;
    }

    public final int getErsatzteilTypID() {
        return ersatzteilTypID;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this definition and
     * in any later parcel.
     */
    public final ArrayList<ErsatzteilLager> getErsatzteilLager() {
        return ersatzteilLager;
    }

    public final String getHerstellerName() {
        return herstellerName;
    }

    public final String getLieferantName() {
        return lieferantName;
    }

    public final ArrayList<Dokument> getDokumente() {
        return dokumente;
    }

    public final int getLieferantID() {
        return lieferantID;
    }

    public final int getHerstellerID() {
        return herstellerID;
    }

    public final boolean getIsEinzelteil() {
        return isEinzelteil;
    }

    public final int getSync() {
        return sync;
    }

    public final int getSyncOK() {
        return syncOK;
    }
}
