/*
 * Represents a single tracked part with serial number, version, status, description and store.
 * Gson reads it from JSON, and Android components pass it to each other as a Parcelable. Only
 * getters exist, so values come from Gson or from a parcel. The parcel code writes and reads eight
 * fields in one fixed order, and both methods must keep that order when fields change.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErsatzteilEinzelteil implements Parcelable {

    @SerializedName(value="Ersatzteil_ID")
    private int id_ersatzteil_sambesi;

    /**
     * This class has no getter for this field. It is still parcelled in second place, after the
     * part id.
     */
    @SerializedName(value="ErsatzteilDefinition_ID")
    private int id_ersatzteildefinition_sambesi;

    public final int getIdErsatzteilSambesi() {
        return id_ersatzteil_sambesi;
    }

    @SerializedName(value="Seriennummer")
    private String seriennummer;

    @SerializedName(value="Version")
    private String version;

    @SerializedName(value="Status")
    private String status;

    @SerializedName(value="Beschreibung")
    private String beschreibung;

    /**
     * Boxed so a part without a Lager_ID stays null. writeValue and readValue keep that null,
     * which a plain writeInt could not hold.
     */
    @SerializedName(value="Lager_ID")
    private Integer lagerID = null;

    @SerializedName(value="LagerBezeichnung")
    private String lagerBezeichnung;

    /**
     * Konstruktor
     */
    public ErsatzteilEinzelteil() {
    }

    /**
     * Reads the two int ids first, then four strings, the tagged store id and the store label.
     * This mirrors writeToParcel exactly; any change must be made in both places.
     */
    public ErsatzteilEinzelteil(Parcel in) {
        this.id_ersatzteil_sambesi = in.readInt();
        this.id_ersatzteildefinition_sambesi = in.readInt();
        this.seriennummer = in.readString();
        this.version = in.readString();
        this.status = in.readString();
        this.beschreibung = in.readString();
        // readValue restores null or an Integer from the tag written by writeValue. A store id of
        // 7 comes back as Integer 7.
        this.lagerID = (Integer) in.readValue(getClass().getClassLoader());      // Lager
        this.lagerBezeichnung = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays. Single instances go
     * through the Parcel constructor.
     */
    public static final Creator<ErsatzteilEinzelteil> CREATOR = new Creator<ErsatzteilEinzelteil>() {
        @Override
        public ErsatzteilEinzelteil createFromParcel(Parcel in) {
            return new ErsatzteilEinzelteil(in);
        }

        @Override
        public ErsatzteilEinzelteil[] newArray(int size) {
            return new ErsatzteilEinzelteil[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id_ersatzteil_sambesi);
        dest.writeInt(this.id_ersatzteildefinition_sambesi);
        dest.writeString(this.seriennummer);
        dest.writeString(this.version);
        dest.writeString(this.status);
        dest.writeString(this.beschreibung);
        dest.writeValue(this.lagerID);
        dest.writeString(this.lagerBezeichnung);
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

    public final Integer getLagerID() {
        return lagerID;
    }

    public final String getLagerBezeichnung() {
        return lagerBezeichnung;
    }
}
