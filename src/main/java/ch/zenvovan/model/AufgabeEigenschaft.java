/*
 * Stores one key/value property of a task: a local id and the owning task's id sit beside the ID,
 * KeyBezeichnung and Wert values that Gson reads from JSON. setId and setIdAufgabe attach the
 * local IDs after parsing. The Parcel constructor and writeToParcel carry all five values in the
 * same order: two longs, one int, then two strings.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AufgabeEigenschaft implements Parcelable {
    private long id;
    /**
     * Stays 0 until setIdAufgabe assigns the owning task.
     */
    private long id_aufgabe = 0;
    @SerializedName("ID")
    private int id_aufgabeEigenschaft_sambesi = 0;
    @SerializedName("KeyBezeichnung")
    private String key = "";
    @SerializedName("Wert")
    private String wert = "";


    public static final Parcelable.Creator<AufgabeEigenschaft> CREATOR = new Parcelable.Creator<AufgabeEigenschaft>() {
        public AufgabeEigenschaft createFromParcel(Parcel in) {
            return new AufgabeEigenschaft(in);
        }

        public AufgabeEigenschaft[] newArray(int size) {
            return new AufgabeEigenschaft[size];
        }
    };

    // constructor is called from Parcelable
    public AufgabeEigenschaft(Parcel in) {
        // Read order must match writeToParcel; the two longs come first, so reading an int before
        // them would shift every later value.
        id = in.readLong();
        id_aufgabe = in.readLong();
        id_aufgabeEigenschaft_sambesi = in.readInt();
        key = in.readString();
        wert = in.readString();
    }

    /**
     * Used by Gson, leaving 0 and empty strings for any keys the JSON lacks.
     */
    public AufgabeEigenschaft() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIdAufgabeEigenschaftSambesi() {
        return id_aufgabeEigenschaft_sambesi;
    }

    public String getKey() {
        return key;
    }

    public String getWert() {
        return wert;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdAufgabe(long idAufgabe) {
        id_aufgabe = idAufgabe;
    }

    public void setIdAufgabeEigenschaftSambesi(int idAufgabeEigenschaftSambesi) {
        id_aufgabeEigenschaft_sambesi = idAufgabeEigenschaftSambesi;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWert(String wert) {
        this.wert = wert;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(id_aufgabe);
        dest.writeInt(id_aufgabeEigenschaft_sambesi);
        dest.writeString(key);
        dest.writeString(wert);
    }


}
