/*
 * Holds one Dienst entry and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order and with
 * the same types. CREATOR is the entry point Android uses to rebuild single objects and arrays.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Dienst implements Parcelable {
	private long id;
	private String username = "";
	@SerializedName("ID")
	private int id_dienst_sambesi = 0;
	@SerializedName("DienstNr")
	private String dienstNr = "";
	@SerializedName("Bezeichnung")
	private String bezeichnung = "";
	@SerializedName("SortNr")
	private int sortNr = 0;

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Writes the long id, the String username and the int id_dienst_sambesi, then dienstNr,
	 * bezeichnung and the int sortNr. Dienst(Parcel) reads them in exactly this order, so adding
	 * or reordering a field means changing both.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(username);
		dest.writeInt(id_dienst_sambesi);
		dest.writeString(dienstNr);
		dest.writeString(bezeichnung);
		dest.writeInt(sortNr);
	}
	public static final Creator<Dienst> CREATOR = new Creator() {
		@Override
		public Dienst createFromParcel(Parcel in) {
			return new Dienst(in);
		}
		@Override
		public Dienst[] newArray(int size) {
			return new Dienst[size];
		}
	};

	/**
	 * Lets an empty Dienst be created without a Parcel, with every field at its initial value.
	 */
	public Dienst() {

	}
	public Dienst(Parcel dest) {
		id = dest.readLong();
		username = dest.readString();
		id_dienst_sambesi = dest.readInt();
		dienstNr = dest.readString();
		bezeichnung = dest.readString();
		sortNr = dest.readInt();
	}

	public final String getBezeichnung()
	{
		return bezeichnung;
	}

	public final String getDienstNr()
	{
		return dienstNr;
	}

	public final int getIdDienstSambesi()
	{
		return id_dienst_sambesi;
	}

	public final int getSortNr()
	{
		return sortNr;
	}

	public final void setBezeichnung(String bezeichnung)
	{
		this.bezeichnung = bezeichnung;
	}

	public final void setDienstNr(String dienstNr)
	{
		this.dienstNr = dienstNr;
	}

	public final void setId(long id)
	{
		this.id = id;
	}

	public final void setIdDienstSambesi(int id_dienst_sambesi)
	{
		this.id_dienst_sambesi = id_dienst_sambesi;
	}

	public final void setSortNr(int sortNr)
	{
		this.sortNr = sortNr;
	}

	public final void setUsername(String username)
	{
		this.username = username;
	}
}
