/*
 * Holds one spare-part line that Gson fills from server JSON and that Android components pass to
 * each other as a Parcelable. Gson binds the annotated fields to their server keys. The local ids
 * and the read-only flag are set through setters. writeToParcel and the Parcel constructor must
 * handle the same twelve fields in the same order, because Parcel data carries no field names, so
 * a new field has to be added to both at the same position.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ersatzteil implements Parcelable {

    @SerializedName(value="Seriennummer")
    private String seriennummer;

    public final void setSeriennummer(String seriennummer) {
        this.seriennummer = seriennummer;
    }

    @SerializedName(value="Typ")
    private String typ;

    public final void setTyp(String typ) {
        this.typ = typ;
    }

    @SerializedName(value="IsEinzelteil")
    private boolean isEinzelteil;

    public final void setIsEinzelteil(boolean isEinzelteil) {
        this.isEinzelteil = isEinzelteil;
    }

    /**
     * Lagerdaten.
     */
    private boolean isLagerReadOnly = false;

    public final void setIsLagerReadOnly(boolean isLagerReadOnly) {
        this.isLagerReadOnly = isLagerReadOnly;
    }

    /**
     * Local long id, separate from the int server id that Gson reads from Ersatzteil_ID.
     */
    private long id;

    public final void setId(long id) {
        this.id = id;
    }

    @SerializedName(value="Ersatzteil_ID")
    private int id_ersatzteil_sambesi;

    public final void setIdErsatzteilSambesi(int id_ersatzteil_sambesi) {
        this.id_ersatzteil_sambesi = id_ersatzteil_sambesi;
    }

    /**
     * Long id of the task this part belongs to. Like id, it has no server key mapping and is set
     * only through its setter.
     */
    private long id_aufgabe;

    public final void setIdAufgabe(long id_aufgabe) {
        this.id_aufgabe = id_aufgabe;
    }

    @SerializedName(value="Bezeichnung")
    private String bezeichnung;

    public final void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    @SerializedName(value="Einheit")
    private String einheit;

    public final void setEinheit(String einheit) {
        this.einheit = einheit;
    }

    /**
     * Boxed so a missing GeplanteMenge stays null instead of becoming 0.0. effektiveMenge and
     * lagerID use the same pattern.
     */
    @SerializedName(value="GeplanteMenge")
    private Double geplanteMenge = null;

    public final void setGeplanteMenge(Double geplanteMenge) {
        this.geplanteMenge = geplanteMenge;
    }

    @SerializedName(value="EffektiveMenge")
    private Double effektiveMenge = null;

    public final void setEffektiveMenge(Double effektiveMenge) {
        this.effektiveMenge = effektiveMenge;
    }

    @SerializedName(value="Lager_ID")
    private Integer lagerID = null;

    public final void setLagerID(Integer lagerID) {
        this.lagerID = lagerID;
    }

    public Ersatzteil() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read must match the write
     * at the same position: swapping bezeichnung and einheit in only one of the two methods would
     * silently exchange the two strings.
     */
    public Ersatzteil(Parcel in) {
        this.id = in.readLong();
        this.id_ersatzteil_sambesi = in.readInt();
        this.id_aufgabe = in.readLong();
        this.bezeichnung = in.readString();
        this.einheit = in.readString();
        // readValue reads the type tag that writeValue wrote, so a null quantity comes back as
        // null and 2.5 comes back as a Double.
        this.geplanteMenge = (Double) in.readValue(getClass().getClassLoader());
        this.effektiveMenge = (Double) in.readValue(getClass().getClassLoader());
        this.lagerID = (Integer) in.readValue(getClass().getClassLoader());
        this.typ = in.readString();
        this.seriennummer = in.readString();
        // Booleans travel as ints. 1 becomes true and any other value becomes false, matching the
        // 1/0 written below.
        this.isEinzelteil = in.readInt() == 1;
        this.isLagerReadOnly = in.readInt() == 1;
    }

    /**
     * Returns 0 because this parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }   // muss dabei sein

    @Override
    public void writeToParcel(Parcel dest, int flags) { // fast wie writeObject
        dest.writeLong(this.id);
        dest.writeInt(this.id_ersatzteil_sambesi);
        dest.writeLong(this.id_aufgabe);
        dest.writeString(this.bezeichnung);
        dest.writeString(this.einheit);
        dest.writeValue(this.geplanteMenge);
        dest.writeValue(this.effektiveMenge);
        dest.writeValue(this.lagerID);
        dest.writeString(this.typ);
        dest.writeString(this.seriennummer);
        dest.writeInt(this.isEinzelteil ? 1:0);
        dest.writeInt(this.isLagerReadOnly ? 1:0);
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays. Single instances
     * are delegated to the Parcel constructor.
     */
    public static final Creator<Ersatzteil> CREATOR = new Creator<Ersatzteil>() {
        @Override
        public Ersatzteil createFromParcel(Parcel in) {
            return new Ersatzteil(in);
        }

        @Override
        public Ersatzteil[] newArray(int size) {
            return new Ersatzteil[size];
        }
    };

    public final String getSeriennummer() {
        return seriennummer;
    }

    public final String getTyp() {
        return typ;
    }

    public final boolean getIsEinzelteil() {
        return isEinzelteil;
    }

    public final boolean getIsLagerReadOnly() {
        return isLagerReadOnly;
    }

    public final long getId() {
        return id;
    }

    public final int getIdErsatzteilSambesi() {
        return id_ersatzteil_sambesi;
    }

    public final long getIdAufgabe() {
        return id_aufgabe;
    }

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final String getEinheit() {
        return einheit;
    }

    public final Double getGeplanteMenge() {
        return geplanteMenge;
    }

    public final Double getEffektiveMenge() {
        return effektiveMenge;
    }

    public final Integer getLagerID() {
        return lagerID;
    }

}
