/*
 * Holds one BetriebsbuchFahrt entry as a plain mutable record. Each getter and setter stores or
 * returns its field unchanged, with no validation, copying or derived values. Fields carrying
 * @SerializedName are bound by Gson to the listed JSON keys, while id, sync, syncOK, deleted and
 * erfasstVon carry no such annotation. The int constants give the values used for fahrtenTyp.
 * materialID, anzahlPersonen and auftraggeberID are boxed Integer, so they can be null where an
 * int field could not.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class BetriebsbuchFahrt
{

	/**
	 * The eight type codes run from 1 to 8. setFahrtenTyp does not check against them, so any
	 * other int passed in is stored and returned as is.
	 */
	public static final int FahrtenTypNormalfahrt = 1;
	public static final int FahrtenTypDienstfahrt = 2;
	public static final int FahrtenTypExtrafahrt = 3;
	public static final int FahrtenTypNachtfahrt = 4;
	public static final int FahrtenTypMaterialfahrt = 5;
	public static final int FahrtenTypPrueffahrt = 6;
	public static final int FahrtenTypAusfall = 7;
	public static final int FahrtenTypBusersatz = 8;

	private long id;

	/**
	 * Starts at FahrtenTypNormalfahrt (1). The class has only the implicit no-argument
	 * constructor, which Gson uses, so JSON without a FahrtenTyp key leaves the value at 1.
	 */
	@SerializedName("FahrtenTyp")
	private int fahrtenTyp = FahrtenTypNormalfahrt;
	// lokale datenbank-only attribute
	private int sync = 0;
	/**
	 * sync, syncOK and deleted are int flags that start at 0. The class gives no meaning to other
	 * values and keeps whatever the setters are passed.
	 */
	private int syncOK = 0;
	private int deleted = 0;

	// sambesi felder
	@SerializedName("Zeitstempel")
	private long zeitstempel;
	@SerializedName("ZeitstempelZeitzone")
	private String zeitstempelZeitzone;
	//allg. infos
	@SerializedName("BetriebsbuchFahrt_ID")
	private int id_betriebsbuchfahrt_sambesi;
	@SerializedName("AnlageKnoten_ID")
	private int id_anlage_sambesi;
	/**
	 * Boxed, like anzahlPersonen and auftraggeberID, so null stands for no value. Unboxing a null
	 * getter result into an int throws NullPointerException.
	 */
	@SerializedName("MaterialID")
	private Integer materialID = null;
	@SerializedName("AnzahlPersonen")
	private Integer anzahlPersonen;
	/**
	 * Defaults to false, so a JSON object without IsBergfahrt yields false when Gson builds
	 * through the no-argument constructor.
	 */
	@SerializedName("IsBergfahrt")
	private boolean bergfahrt = false;
	@SerializedName("TransportierteLast")
	private double transportierteLast;
	/**
	 * Starts empty rather than null, but setBemerkungen accepts null, so getBemerkungen can still
	 * return null.
	 */
	@SerializedName("Bemerkung")
	private String bemerkungen = "";
	@SerializedName("AuftraggeberID")
	private Integer auftraggeberID = null;
	/**
	 * CustomZahl1 to CustomZahl10 are plain ints defaulting to 0, so an unset slot cannot be told
	 * apart from one holding 0.
	 */
	@SerializedName("CustomZahl1")
	private int customZahl1;
	@SerializedName("CustomZahl2")
	private int customZahl2;
	@SerializedName("CustomZahl3")
	private int customZahl3;
	@SerializedName("CustomZahl4")
	private int customZahl4;
	@SerializedName("CustomZahl5")
	private int customZahl5;
	@SerializedName("CustomZahl6")
	private int customZahl6;
	@SerializedName("CustomZahl7")
	private int customZahl7;
	@SerializedName("CustomZahl8")
	private int customZahl8;
	@SerializedName("CustomZahl9")
	private int customZahl9;
	@SerializedName("CustomZahl10")
	private int customZahl10;
	private String erfasstVon = "";
	/**
	 * Starts null, unlike erfasstVon just above, which starts empty and has no JSON key
	 * annotation.
	 */
	@SerializedName("DiensthabendePerson")
	private String diensthabendePerson;
	@SerializedName("Zusatzeintrag")
	private boolean zusatzeintrag = false;

	public final boolean isBergfahrt()
	{
		return bergfahrt;
	}

	public final boolean isZusatzeintrag() {return zusatzeintrag;}
	public final void setAnzahlPersonen(Integer anzahlPersonen)
	{
		this.anzahlPersonen = anzahlPersonen;
	}

	public final void setAuftraggeberID(Integer auftraggeberID)
	{
		this.auftraggeberID = auftraggeberID;
	}

	public final void setBemerkungen(String bemerkungen)
	{
		this.bemerkungen = bemerkungen;
	}

	public final void setBergfahrt(boolean bergfahrt)
	{
		this.bergfahrt = bergfahrt;
	}

	public final void setCustomZahl1(int customZahl1)
	{
		this.customZahl1 = customZahl1;
	}

	public final void setCustomZahl10(int customZahl10)
	{
		this.customZahl10 = customZahl10;
	}

	public final void setCustomZahl2(int customZahl2)
	{
		this.customZahl2 = customZahl2;
	}

	public final void setCustomZahl3(int customZahl3)
	{
		this.customZahl3 = customZahl3;
	}

	public final void setCustomZahl4(int customZahl4)
	{
		this.customZahl4 = customZahl4;
	}

	public final void setCustomZahl5(int customZahl5)
	{
		this.customZahl5 = customZahl5;
	}

	public final void setCustomZahl6(int customZahl6)
	{
		this.customZahl6 = customZahl6;
	}

	public final void setCustomZahl7(int customZahl7)
	{
		this.customZahl7 = customZahl7;
	}

	public final void setCustomZahl8(int customZahl8)
	{
		this.customZahl8 = customZahl8;
	}

	public final void setCustomZahl9(int customZahl9)
	{
		this.customZahl9 = customZahl9;
	}

	public final void setDeleted(int deleted)
	{
		this.deleted = deleted;
	}

	public final void setDiensthabendePerson(String diensthabendePerson)
	{
		this.diensthabendePerson = diensthabendePerson;
	}

	public final void setErfasstVon(String erfasstVon)
	{
		this.erfasstVon = erfasstVon;
	}

	public final void setFahrtenTyp(int fahrtenTyp)
	{
		this.fahrtenTyp = fahrtenTyp;
	}

	public final void setId(long id)
	{
		this.id = id;
	}

	public final void setIdAnlageSambesi(int id_anlage_sambesi)
	{
		this.id_anlage_sambesi = id_anlage_sambesi;
	}

	public final void setIdBetriebsbuchfahrtSambesi(int id_betriebsbuchfahrt_sambesi)
	{
		this.id_betriebsbuchfahrt_sambesi = id_betriebsbuchfahrt_sambesi;
	}

	public final void setMaterialID(Integer materialID)
	{
		this.materialID = materialID;
	}

	public final void setSync(int sync)
	{
		this.sync = sync;
	}

	public final void setSyncOK(int syncOK)
	{
		this.syncOK = syncOK;
	}

	public final Integer getAnzahlPersonen()
	{
		return anzahlPersonen;
	}

	public final void setTransportierteLast(double transportierteLast)
	{
		this.transportierteLast = transportierteLast;
	}

	public final Integer getAuftraggeberID()
	{
		return auftraggeberID;
	}

	public final void setZeitstempel(long zeitstempel)
	{
		this.zeitstempel = zeitstempel;
	}

	public final String getBemerkungen()
	{
		return bemerkungen;
	}

	public final void setZeitstempelZeitzone(String zeitstempelZeitzone)
	{
		this.zeitstempelZeitzone = zeitstempelZeitzone;
	}

	public final int getCustomZahl1()
	{
		return customZahl1;
	}

	public final void setZusatzeintrag(boolean zusatzeintrag) {this.zusatzeintrag = zusatzeintrag;}
	public final int getCustomZahl10()
	{
		return customZahl10;
	}

	public final int getCustomZahl2()
	{
		return customZahl2;
	}

	public final int getCustomZahl3()
	{
		return customZahl3;
	}

	public final int getCustomZahl4()
	{
		return customZahl4;
	}

	public final int getCustomZahl5()
	{
		return customZahl5;
	}

	public final int getCustomZahl6()
	{
		return customZahl6;
	}

	public final int getCustomZahl7()
	{
		return customZahl7;
	}

	public final int getCustomZahl8()
	{
		return customZahl8;
	}

	public final int getCustomZahl9()
	{
		return customZahl9;
	}

	public final int getDeleted()
	{
		return deleted;
	}

	public final String getDiensthabendePerson()
	{
		return diensthabendePerson;
	}

	public final String getErfasstVon()
	{
		return erfasstVon;
	}

	public final int getFahrtenTyp()
	{
		return fahrtenTyp;
	}

	public final long getId()
	{
		return id;
	}

	public final int getIdAnlageSambesi()
	{
		return id_anlage_sambesi;
	}

	public final int getIdBetriebsbuchfahrtSambesi()
	{
		return id_betriebsbuchfahrt_sambesi;
	}

	public final Integer getMaterialID()
	{
		return materialID;
	}

	public final int getSync()
	{
		return sync;
	}

	public final int getSyncOK()
	{
		return syncOK;
	}

	public final double getTransportierteLast()
	{
		return transportierteLast;
	}

	public final long getZeitstempel()
	{
		return zeitstempel;
	}

	public final String getZeitstempelZeitzone()
	{
		return zeitstempelZeitzone;
	}

}
