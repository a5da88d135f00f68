/*
 * Carries a spare-part record that Gson fills from the JSON keys named in SerializedName and that
 * Android can pass between components as a Parcel. A Parcel has no field names, so writeToParcel
 * and the Parcel constructor must handle the nine fields in the same order and with the same
 * encodings. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErsatzteilMinimal implements Parcelable {

    @SerializedName("ErsatzteilDefinition_ID") private int id_ersatzteildefinition_sambesi;
    @SerializedName("Ersatzteil_ID") private int id_ersatzteil_sambesi;
    @SerializedName("Bezeichnung") private String bezeichnung;
    @SerializedName("Typ") private String typ;
    @SerializedName("Einheit") private String einheit;
    @SerializedName("HatDokumente") private boolean hatDokumente = false;
    @SerializedName("IsEinzelteil") private boolean isEinzelteil = false;
    @SerializedName("Seriennummer") private String seriennummer;
    @SerializedName("Lagerbestand") private Double lagerbestand;


    public final int getIdErsatzteildefinitionSambesi() {
        return id_ersatzteildefinition_sambesi;
    }
    public final String getBezeichnung() {
        return bezeichnung;
    }
    public final String getTyp() {
        return typ;
    }
    public final boolean isHatDokumente() {
        return hatDokumente;
    }
    public final boolean isEinzelteil() {
        return isEinzelteil;
    }
    public final String getSeriennummer() {
        return seriennummer;
    }
    public final Double getLagerbestand() {
        return lagerbestand;
    }


    /**
     * Gson can use this no-argument constructor, so the false defaults of the two boolean fields
     * hold when their keys are missing from the JSON.
     */
    public ErsatzteilMinimal() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, three strings, two ints used as
     * booleans, one string, then a nullable value.
     */
    public ErsatzteilMinimal(Parcel in) {
        id_ersatzteildefinition_sambesi = in.readInt();
        id_ersatzteil_sambesi = in.readInt();
        bezeichnung = in.readString();
        typ = in.readString();
        einheit = in.readString();
        // Any int other than 1 reads as false, and writeToParcel only ever writes 1 or 0.
        hatDokumente = in.readInt() == 1;
        isEinzelteil = in.readInt() == 1;
        seriennummer = in.readString();
        // readValue restores the null that writeValue wrote when lagerbestand is absent, which a
        // plain readDouble could not do.
        lagerbestand = (Double) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<ErsatzteilMinimal> CREATOR = new Creator<ErsatzteilMinimal>() {
        @Override
        public ErsatzteilMinimal createFromParcel(Parcel in) {
            return new ErsatzteilMinimal(in);
        }

        @Override
        public ErsatzteilMinimal[] newArray(int size) {
            return new ErsatzteilMinimal[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id_ersatzteildefinition_sambesi);
        dest.writeInt(id_ersatzteil_sambesi);
        dest.writeString(bezeichnung);
        dest.writeString(typ);
        dest.writeString(einheit);
        dest.writeInt(hatDokumente ? 1 : 0);
        dest.writeInt(isEinzelteil ? 1 : 0);
        dest.writeString(seriennummer);
        dest.writeValue(lagerbestand);
    }
}
