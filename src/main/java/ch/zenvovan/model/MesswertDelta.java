/*
 * Pairs a measured value's id with a nullable difference. Gson fills both fields from
 * "Messwert_ID" and "Delta", and the Parcelable methods carry them as an int followed by a tagged
 * value. Read order must match write order.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MesswertDelta implements android.os.Parcelable {

	@SerializedName("Messwert_ID")
	private int id_messwert_sambesi;

	@SerializedName("Delta")
	private Double delta;

	public MesswertDelta() {
		this.id_messwert_sambesi = 0;
		this.delta = null;
	}

	@Override
	public final int describeContents() { return 0; }

	public static final Parcelable.Creator<MesswertDelta> CREATOR = new Parcelable.Creator<MesswertDelta>() {
		public MesswertDelta createFromParcel(Parcel in) {
			return new MesswertDelta(in);
		}

		public MesswertDelta[] newArray(int size) {
			return new MesswertDelta[size];
		}
	};

	/**
	 * Resets the defaults, then reads the int and then the value in the order writeToParcel wrote
	 * them. A null delta comes back as null.
	 */
	public MesswertDelta(Parcel in) {
		this.id_messwert_sambesi = 0;
		this.delta = null;

		id_messwert_sambesi = in.readInt();
		delta = (Double)in.readValue(getClass().getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeInt(id_messwert_sambesi);
		out.writeValue(delta);
	}

	public final Double getDelta() {
		return this.delta;
	}

	public final int getIdMesswertSambesi() {
		return this.id_messwert_sambesi;
	}

}
