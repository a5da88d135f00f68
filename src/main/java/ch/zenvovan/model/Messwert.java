/*
 * Holds one measured value together with its limits, target value, unit, rule and previous
 * reading. Gson fills the annotated fields from JSON keys, while id, id_aufgabe, id_betriebsbuch,
 * sync, grenzwertUeberschreitung, messwertTyp and diffNaechsteFaelligkeit carry no annotation and
 * are normally set through setters. The class is also Parcelable, so it can be passed between
 * Android components. The Parcel constructor reads fields in exactly the order that writeToParcel
 * writes them. Nullable numbers are boxed Double or Integer values and go through
 * writeValue/readValue, so a null survives the round trip.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Messwert implements Parcelable {

	/**
	 * Values for messwertTyp; both constructors default to MesswertTypJob, and setMesswertTyp
	 * accepts any int without checking it against these three.
	 */
	public final static int MesswertTypJob = 1;
	public final static int MesswertTypBetriebsbuch = 2;
	public final static int MesswertTypAnlage = 3;

	/**
	 * Local key with no SerializedName annotation; Gson would match it only under the plain field
	 * name.
	 */
	private long id;

	@SerializedName("Messwert_ID")
	private int id_messwert_sambesi;

	@SerializedName("AnlageKnoten_ID")
	private int id_anlage_sambesi;

	private long id_aufgabe;

	private long id_betriebsbuch;

	@SerializedName("Bezeichnung")
	private String bezeichnung;

	private int sync;

	@SerializedName("Value")
	private Double messwert_value;

	/**
	 * Read by Gson as a JSON number into a long; 0 is the constructor default.
	 */
	@SerializedName("Messdatum")
	private long messdatum;

	@SerializedName("Regel_ID")
	private int id_regel_sambesi;

	@SerializedName("Messwertregel")
	private String messwertregel;

	@SerializedName("Einheit")
	private String einheit;

	@SerializedName("LetzterMesswert")
	private Double letzter_messwert;

	@SerializedName("Reihenfolge")
	private int reihenfolge;

	@SerializedName("GrenzwertMin")
	private Double grenzwertMin;

	@SerializedName("GrenzwertMax")
	private Double grenzwertMax;

	@SerializedName("GrenzwertWarnungMin")
	private Double grenzwertWarnungMin;

	@SerializedName("GrenzwertWarnungMax")
	private Double grenzwertWarnungMax;

	@SerializedName("Sollwert")
	private Double sollwert;

	/**
	 * Not mapped from JSON; it only changes through its setter or the parcel, where it travels as
	 * the int 1 or 0.
	 */
	private boolean grenzwertUeberschreitung;

	@SerializedName("AnlageKnotenBezeichnung")
	private String anlageKnotenBezeichnung;

	private int messwertTyp;

	private Double diffNaechsteFaelligkeit;

	@SerializedName("Bemerkung")
	private String bemerkung;

	@SerializedName("LetzteMesswertBemerkung")
	private String letzte_messwert_bemerkung;

	/**
	 * Boxed Integer, so null is distinct from 0 decimal places; starts as null.
	 */
	@SerializedName("AnzahlNachkommastellen")
	private Integer anzahlNachkommastellen;

	/**
	 * Strings start empty rather than null and optional numbers start as null. id and reihenfolge
	 * are not assigned here and keep Java's default of 0.
	 */
	public Messwert() {
		this.id_anlage_sambesi = 0;
		this.id_aufgabe = 0;
		this.id_messwert_sambesi = 0;
		this.id_betriebsbuch = 0;
		this.bezeichnung = "";
		this.sync = 0;
		this.messwert_value = null;
		this.messdatum = 0;
		this.id_regel_sambesi = 0;
		this.messwertregel = "";
		this.einheit = "";
		this.letzter_messwert = null;
		this.grenzwertMin = null;
		this.grenzwertMax = null;
		this.grenzwertWarnungMin = null;
		this.grenzwertWarnungMax = null;
		this.sollwert = null;
		this.grenzwertUeberschreitung = false;
		this.anlageKnotenBezeichnung = "";
		this.messwertTyp = MesswertTypJob;
		this.diffNaechsteFaelligkeit = null;
		this.bemerkung = "";
		this.letzte_messwert_bemerkung = "";
		this.anzahlNachkommastellen = null;
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public final int describeContents() { return 0; }

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel; newArray
	 * gives typed arrays of the requested size with null entries.
	 */
	public static final Parcelable.Creator<Messwert> CREATOR = new Parcelable.Creator<Messwert>() {
		public Messwert createFromParcel(Parcel in) {
			return new Messwert(in);
		}

		public Messwert[] newArray(int size) {
			return new Messwert[size];
		}
	};

	/**
	 * Sets the same defaults as the no-argument constructor, then overwrites every field from the
	 * parcel. Each read takes the next value in sequence, so a read added, dropped or reordered
	 * here without the same change in writeToParcel shifts every later field.
	 */
	public Messwert(Parcel in) {
		this.id_anlage_sambesi = 0;
		this.id_aufgabe = 0;
		this.id_messwert_sambesi = 0;
		this.id_betriebsbuch = 0;
		this.bezeichnung = "";
		this.sync = 0;
		this.messwert_value = null;
		this.messdatum = 0;
		this.id_regel_sambesi = 0;
		this.messwertregel = "";
		this.einheit = "";
		this.letzter_messwert = null;
		this.grenzwertMin = null;
		this.grenzwertMax = null;
		this.grenzwertWarnungMin = null;
		this.grenzwertWarnungMax = null;
		this.sollwert = null;
		this.grenzwertUeberschreitung = false;
		this.anlageKnotenBezeichnung = "";
		this.messwertTyp = MesswertTypJob;
		this.diffNaechsteFaelligkeit = null;
		this.bemerkung = "";
		this.letzte_messwert_bemerkung = "";
		this.anzahlNachkommastellen = null;

		id = in.readLong();
		id_anlage_sambesi = in.readInt();
		id_aufgabe = in.readLong();
		id_messwert_sambesi = in.readInt();
		id_betriebsbuch = in.readLong();
		bezeichnung = in.readString();
		sync = in.readInt();
		// readValue returns the boxed value or null, depending on what writeValue stored, so the
		// cast to Double also accepts null.
		messwert_value = (Double)in.readValue(getClass().getClassLoader());
		messdatum = in.readLong();
		id_regel_sambesi = in.readInt();
		messwertregel = in.readString();
		einheit = in.readString();
		letzter_messwert = (Double)in.readValue(getClass().getClassLoader());
		reihenfolge = in.readInt();
		grenzwertMin = (Double)in.readValue(getClass().getClassLoader());
		grenzwertMax = (Double)in.readValue(getClass().getClassLoader());
		grenzwertWarnungMin = (Double)in.readValue(getClass().getClassLoader());
		grenzwertWarnungMax = (Double)in.readValue(getClass().getClassLoader());
		sollwert = (Double)in.readValue(getClass().getClassLoader());
		// Decodes the flag written as 1 or 0: 1 gives true, and any other int gives false.
		grenzwertUeberschreitung = in.readInt() == 1;
		anlageKnotenBezeichnung = in.readString();
		messwertTyp = in.readInt();
		diffNaechsteFaelligkeit = (Double)in.readValue(getClass().getClassLoader());
		bemerkung = in.readString();
		letzte_messwert_bemerkung = in.readString();
		// Last field in the sequence. A new field has to be added at the same position here and in
		// writeToParcel.
		anzahlNachkommastellen = (Integer)in.readValue(getClass().getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Write order mirrors the Parcel constructor field by field, including the long/int
		// widths, so readLong and readInt pick up matching values.
		out.writeLong(id);
		out.writeInt(id_anlage_sambesi);
		out.writeLong(id_aufgabe);
		out.writeInt(id_messwert_sambesi);
		out.writeLong(id_betriebsbuch);
		out.writeString(bezeichnung);
		out.writeInt(sync);
		// writeValue stores a type tag with the value, so a null Double is written and read back
		// as null, which writeDouble could not do.
		out.writeValue(messwert_value);
		out.writeLong(messdatum);
		out.writeInt(id_regel_sambesi);
		out.writeString(messwertregel);
		out.writeString(einheit);
		out.writeValue(letzter_messwert);
		out.writeInt(reihenfolge);
		out.writeValue(grenzwertMin);
		out.writeValue(grenzwertMax);
		out.writeValue(grenzwertWarnungMin);
		out.writeValue(grenzwertWarnungMax);
		out.writeValue(sollwert);
		// A boolean is encoded as 1 or 0, and the reading side compares against 1.
		out.writeInt(grenzwertUeberschreitung ? 1 : 0);
		out.writeString(anlageKnotenBezeichnung);
		out.writeInt(messwertTyp);
		out.writeValue(diffNaechsteFaelligkeit);
		out.writeString(bemerkung);
		out.writeString(letzte_messwert_bemerkung);
		// Integer goes through writeValue for the same null-preserving reason as the Double
		// fields.
		out.writeValue(anzahlNachkommastellen);
	}

	public final int getIdRegelSambesi() {
		return id_regel_sambesi;
	}

	public final String getLetzteMesswertBemerkung() {
		return letzte_messwert_bemerkung;
	}

	public final Double getLetzterMesswert() {
		return letzter_messwert;
	}

	public final long getMessdatum() {
		return messdatum;
	}

	public final int getMesswertTyp() {
		return messwertTyp;
	}

	public final Double getMesswertValue() {
		return messwert_value;
	}

	public final String getMesswertregel() {
		return messwertregel;
	}

	public final int getReihenfolge() {
		return reihenfolge;
	}

	public final Double getSollwert() {
		return sollwert;
	}

	public final int getSync() {
		return sync;
	}

	public final boolean isGrenzwertUeberschreitung() {
		return grenzwertUeberschreitung;
	}

	public final void setAnlageKnotenBezeichnung(String anlageKnotenBezeichnung) {
		this.anlageKnotenBezeichnung = anlageKnotenBezeichnung;
	}

	public final void setAnzahlNachkommastellen(Integer anzahlNachkommastellen) {
		this.anzahlNachkommastellen = anzahlNachkommastellen;
	}

	public final void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	public final void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public final void setDiffNaechsteFaelligkeit(Double diffNaechsteFaelligkeit) {
		this.diffNaechsteFaelligkeit = diffNaechsteFaelligkeit;
	}

	public final void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	public final void setGrenzwertMax(Double grenzwertMax) {
		this.grenzwertMax = grenzwertMax;
	}

	public final void setGrenzwertMin(Double grenzwertMin) {
		this.grenzwertMin = grenzwertMin;
	}

	public final void setGrenzwertUeberschreitung(boolean grenzwertUeberschreitung) {
		this.grenzwertUeberschreitung = grenzwertUeberschreitung;
	}

	public final void setGrenzwertWarnungMax(Double grenzwertWarnungMax) {
		this.grenzwertWarnungMax = grenzwertWarnungMax;
	}

	public final void setGrenzwertWarnungMin(Double grenzwertWarnungMin) {
		this.grenzwertWarnungMin = grenzwertWarnungMin;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setIdAnlageSambesi(int id_anlage_sambesi) {
		this.id_anlage_sambesi = id_anlage_sambesi;
	}

	public final void setIdAufgabe(long id_aufgabe) {
		this.id_aufgabe = id_aufgabe;
	}

	public final void setIdBetriebsbuch(long id_betriebsbuch) {
		this.id_betriebsbuch = id_betriebsbuch;
	}

	public final void setIdMesswertSambesi(int id_messwert_sambesi) {
		this.id_messwert_sambesi = id_messwert_sambesi;
	}

	public final void setIdRegelSambesi(int id_regel_sambesi) {
		this.id_regel_sambesi = id_regel_sambesi;
	}

	public final void setLetzteMesswertBemerkung(String letzte_messwert_bemerkung) {
		this.letzte_messwert_bemerkung = letzte_messwert_bemerkung;
	}

	public final void setLetzterMesswert(Double letzter_messwert) {
		this.letzter_messwert = letzter_messwert;
	}

	public final void setMessdatum(long messdatum) {
		this.messdatum = messdatum;
	}

	public final void setMesswertTyp(int messwertTyp) {
		this.messwertTyp = messwertTyp;
	}

	/**
	 * Accepts null, which clears the entered value back to the constructor's default state.
	 */
	public final void setMesswertValue(Double messwert_value) {
		this.messwert_value = messwert_value;
	}

	public final String getAnlageKnotenBezeichnung() {
		return anlageKnotenBezeichnung;
	}

	public final void setMesswertregel(String messwertregel) {
		this.messwertregel = messwertregel;
	}

	public final void setReihenfolge(int reihenfolge) {
		this.reihenfolge = reihenfolge;
	}

	public final Integer getAnzahlNachkommastellen() {
		return anzahlNachkommastellen;
	}

	public final void setSollwert(Double sollwert) {
		this.sollwert = sollwert;
	}

	public final void setSync(int sync) {
		this.sync = sync;
	}

	public final String getBemerkung() {
		return bemerkung;
	}

	public final String getBezeichnung() {
		return bezeichnung;
	}

	public final Double getDiffNaechsteFaelligkeit() {
		return diffNaechsteFaelligkeit;
	}

	public final String getEinheit() {
		return einheit;
	}

	public final Double getGrenzwertMax() {
		return grenzwertMax;
	}

	public final Double getGrenzwertMin() {
		return grenzwertMin;
	}

	public final Double getGrenzwertWarnungMax() {
		return grenzwertWarnungMax;
	}

	public final Double getGrenzwertWarnungMin() {
		return grenzwertWarnungMin;
	}

	public final long getId() {
		return id;
	}

	public final int getIdAnlageSambesi() {
		return id_anlage_sambesi;
	}

	public final long getIdAufgabe() {
		return id_aufgabe;
	}

	public final long getIdBetriebsbuch() {
		return id_betriebsbuch;
	}

	public final int getIdMesswertSambesi() {
		return id_messwert_sambesi;
	}
}
