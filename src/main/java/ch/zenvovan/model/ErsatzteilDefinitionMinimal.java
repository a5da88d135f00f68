/*
 * Carries a reduced view of a spare-part definition: two ids, label, type, unit and two flags.
 * Gson reads it from JSON, and Android components pass it to each other as a Parcelable. This
 * class has only getters, so values come only from Gson or from a parcel. writeToParcel and the
 * Parcel constructor keep the same seven-field order.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErsatzteilDefinitionMinimal implements Parcelable {

    @SerializedName(value="ErsatzteilDefinition_ID")
    private int id_ersatzteildefinition_sambesi;

    /**
     * Boxed, unlike the definition id, so an entry without an Ersatzteil_ID keeps null. It is
     * written with writeValue and read with readValue, so the null survives parcelling.
     */
    @SerializedName(value="Ersatzteil_ID")
    private Integer id_ersatzteil_sambesi;

    @SerializedName(value="Bezeichnung")
    private String bezeichnung;

    @SerializedName(value="Typ")
    private String typ;

    @SerializedName(value="Einheit")
    private String einheit;

    /**
     * Both flags default to false when the JSON lacks them, and they travel through the parcel as
     * 1 or 0.
     */
    @SerializedName(value="HatDokumente")
    private boolean hatDokumente = false;

    @SerializedName(value="IsEinzelteil")
    private boolean isEinzelteil = false;


    /**
     * Konstruktor
     */
    public ErsatzteilDefinitionMinimal() {
    }

    /**
     * Must read in writeToParcel's order. Reading bezeichnung before the boxed id, for example,
     * would take the tagged value as a string and shift all later fields.
     */
    public ErsatzteilDefinitionMinimal(Parcel in) {
        this.id_ersatzteildefinition_sambesi = in.readInt();
        this.id_ersatzteil_sambesi = (Integer) in.readValue(getClass().getClassLoader());
        this.bezeichnung = in.readString();
        this.typ = in.readString();
        this.einheit = in.readString();
        this.hatDokumente = in.readInt() == 1;
        this.isEinzelteil = in.readInt() == 1;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays. Single instances go
     * through the Parcel constructor.
     */
    public static final Creator<ErsatzteilDefinitionMinimal> CREATOR = new Creator<ErsatzteilDefinitionMinimal>() {
        @Override
        public ErsatzteilDefinitionMinimal createFromParcel(Parcel in) {
            return new ErsatzteilDefinitionMinimal(in);
        }

        @Override
        public ErsatzteilDefinitionMinimal[] newArray(int size) {
            return new ErsatzteilDefinitionMinimal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id_ersatzteildefinition_sambesi);
        dest.writeValue(this.id_ersatzteil_sambesi);
        dest.writeString(this.bezeichnung);
        dest.writeString(this.typ);
        dest.writeString(this.einheit);
        dest.writeInt(this.hatDokumente ? 1: 0);
        dest.writeInt(this.isEinzelteil ? 1: 0);
    }

    public final int getIdErsatzteildefinitionSambesi() {
        return id_ersatzteildefinition_sambesi;
    }

    public final Integer getIdErsatzteilSambesi() {
        return id_ersatzteil_sambesi;
    }

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final String getTyp() {
        return typ;
    }

    public final String getEinheit() {
        return einheit;
    }

    public final boolean getIsEinzelteil() {
        return isEinzelteil;
    }

    public final boolean getHatDokumente() {
        return hatDokumente;
    }

}
