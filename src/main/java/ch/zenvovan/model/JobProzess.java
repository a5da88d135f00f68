/*
 * Holds a job process with an ID and a Bezeichnung read by Gson, and can travel as a Parcel
 * through CREATOR.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JobProzess implements Parcelable {
    private long id;
    @SerializedName("ID") private int id_jobprozess_sambesi = 0;
    @SerializedName("Bezeichnung") private String bezeichnung = "";

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final int getIdJobprozessSambesi() {
        return id_jobprozess_sambesi;
    }


    public JobProzess() {

    }

    /**
     * Must mirror writeToParcel: long id, then int ID, then string. Changing one side without the
     * other shifts every later read.
     */
    public JobProzess(Parcel in) {
        id = in.readLong();
        id_jobprozess_sambesi = in.readInt();
        bezeichnung = in.readString();
    }

    public static final Creator<JobProzess> CREATOR = new Creator<JobProzess>() {
        @Override
        public JobProzess createFromParcel(Parcel in) {
            return new JobProzess(in);
        }

        @Override
        public JobProzess[] newArray(int size) {
            return new JobProzess[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The local long id is written too, so it survives parceling even though no getter exposes
        // it.
        dest.writeLong(id);
        dest.writeInt(id_jobprozess_sambesi);
        dest.writeString(bezeichnung);
    }
}
