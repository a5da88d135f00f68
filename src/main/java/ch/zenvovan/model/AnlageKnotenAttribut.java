/*
 * Represents one key/value attribute attached to a node, which Gson fills from JSON and Android
 * passes between components through a Parcel. The annotated fields take their values from the
 * listed JSON keys, while the others keep local IDs, sync state, a deletion marker and the author.
 * The Parcel constructor and writeToParcel handle the same twelve values in the same order,
 * because a Parcel carries no field names and is read back purely by position.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnlageKnotenAttribut implements Parcelable {
    private long id;
    @SerializedName("AnlageKnoten_ID")
    private int id_anlageknoten_sambesi = 0;
    @SerializedName("AnlageKnotenAttribut_ID")
    private int id_anlageknotenattribut_sambesi = 0;
    @SerializedName("KeyBezeichnung")
    private String key = "";
    @SerializedName("Wert")
    private String wert = "";
    private int rootAnlageID = 0;
    private int sync = 0;
    private int syncOK = 0;
    private int deleted = 0;
    private String erfasstVon = "";

    @SerializedName("Hidden")
    private boolean hidden = false;
    @SerializedName("SortNr")
    private Integer sortNr = null;

    public static final Parcelable.Creator<AnlageKnotenAttribut> CREATOR = new Parcelable.Creator<AnlageKnotenAttribut>() {
        public AnlageKnotenAttribut createFromParcel(Parcel in) {
            return new AnlageKnotenAttribut(in);
        }

        public AnlageKnotenAttribut[] newArray(int size) {
            return new AnlageKnotenAttribut[size];
        }
    };

    // constructor is called from Parcelable
    public AnlageKnotenAttribut(Parcel in) {
        // Reads in exactly the order writeToParcel writes; swapping two reads, e.g. the two int
        // IDs, would silently exchange their values instead of failing.
        id = in.readLong();
        id_anlageknoten_sambesi = in.readInt();
        id_anlageknotenattribut_sambesi = in.readInt();
        // readString returns null when null was written, so key and wert can come back null even
        // though they start as empty strings.
        key = in.readString();
        wert = in.readString();
        rootAnlageID = in.readInt();
        sync = in.readInt();
        syncOK = in.readInt();
        deleted = in.readInt();
        erfasstVon = in.readString();
        // hidden travels as an int: 1 becomes true, any other value false.
        hidden = (in.readInt() == 1);
        // readValue returns either null or the Integer that writeValue stored, using this class's
        // loader to resolve it.
        sortNr = (Integer) in.readValue(getClass().getClassLoader());
    }

    /**
     * Gson builds instances through this no-argument constructor, so keys missing from the JSON
     * leave the initializers' empty strings, 0, false and null.
     */
    public AnlageKnotenAttribut() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getErfasstVon() {
        return erfasstVon;
    }

    public long getId() {
        return id;
    }

    public int getIdAnlageknotenSambesi() {
        return id_anlageknoten_sambesi;
    }

    public int getIdAnlageknotenattributSambesi() {
        return id_anlageknotenattribut_sambesi;
    }

    public String getKey() {
        return key;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Integer getSortNr() {
        return sortNr;
    }

    public int getSync() {
        return sync;
    }

    public int getSyncOK() {
        return syncOK;
    }

    public String getWert() {
        return wert;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the Parcel layout: long id, two int IDs, key and wert, four ints, erfasstVon,
        // hidden as 1 or 0, then sortNr as a tagged value; any new field must go in at the same
        // position here and in the Parcel constructor.
        dest.writeLong(id);
        dest.writeInt(id_anlageknoten_sambesi);
        dest.writeInt(id_anlageknotenattribut_sambesi);
        dest.writeString(key);
        dest.writeString(wert);
        dest.writeInt(rootAnlageID);
        dest.writeInt(sync);
        dest.writeInt(syncOK);
        dest.writeInt(deleted);
        dest.writeString(erfasstVon);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeValue(sortNr);

    }

    public void setErfasstVon(String erfasstVon) {
        this.erfasstVon = erfasstVon;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdAnlageknotenSambesi(int idAnlageknotenSambesi) {
        id_anlageknoten_sambesi = idAnlageknotenSambesi;
    }

    public void setIdAnlageknotenattributSambesi(int idAnlageknotenattributSambesi) {
        id_anlageknotenattribut_sambesi = idAnlageknotenattributSambesi;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRootAnlageID(int rootAnlageID) {
        this.rootAnlageID = rootAnlageID;
    }

    public void setSortNr(Integer sortNr) {
        this.sortNr = sortNr;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setSyncOK(int syncOK) {
        this.syncOK = syncOK;
    }

    public void setWert(String wert) {
        this.wert = wert;
    }
}
