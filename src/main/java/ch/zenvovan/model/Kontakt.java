/*
 * Contact with an ID and a name, filled by Gson from Kontakt_ID and Name and passable as a Parcel
 * via CREATOR. Both fields default to 0 and "".
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Kontakt implements Parcelable {
    @SerializedName("Kontakt_ID") private int id_kontakt_sambesi = 0;
    @SerializedName("Name") private String name = "";

    public final int getIdKontaktSambesi() {
        return id_kontakt_sambesi;
    }

    public final String getName() {
        return name;
    }


    public Kontakt() {

    }

    /**
     * Reads the int first and the string second, the same order writeToParcel uses. A Parcel
     * carries no field names, so this order is the only link between the two sides.
     */
    public Kontakt(Parcel in) {
        id_kontakt_sambesi = in.readInt();
        name = in.readString();
    }

    public static final Creator<Kontakt> CREATOR = new Creator<Kontakt>() {
        @Override
        public Kontakt createFromParcel(Parcel in) {
            return new Kontakt(in);
        }

        @Override
        public Kontakt[] newArray(int size) {
            return new Kontakt[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id_kontakt_sambesi);
        dest.writeString(name);
    }
}
