/*
 * Holds one BetriebsbuchPersonal entry as a plain mutable record whose getters and setters store
 * and return fields unchanged, without checks. Fields with @SerializedName map to the JSON keys
 * Gson reads and writes. The three time values Dienstbeginn, Dienstende and Eintragsdatum are
 * longs, each paired with its own zone string that starts null. id, sync, syncOK, deleted and
 * erfasstVon carry no annotation.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class BetriebsbuchPersonal
{

	// allg. infos
	private long id;

	/**
	 * Boxed Integer starting at null, so an entry with no BetriebsbuchPersonal_ID can be told
	 * apart from one with ID 0. Unboxing a null result into an int throws NullPointerException.
	 */
	@SerializedName("BetriebsbuchPersonal_ID")
	private Integer betriebsbuchPersonalID_Sambesi = null;
	@SerializedName("AnlageKnoten_ID")
	private int id_anlage_sambesi;
	@SerializedName("PersonName")
	private String personName = "";
	@SerializedName("PersonFunktion")
	private String personFunktion = "";
	/**
	 * Dienstbeginn and Dienstende start at 0L, so an unset time cannot be told apart from an
	 * actual value of 0. The setters store each time independently, with no ordering between them.
	 */
	@SerializedName("Dienstbeginn")
	private long dienstbeginn = 0L;
	@SerializedName("Dienstende")
	private long dienstende = 0L;
	/**
	 * Not initialised explicitly, so it also starts at 0, like the two service times.
	 */
	@SerializedName("Eintragsdatum")
	private long eintragsdatum;
	@SerializedName("Bemerkung")
	private String bemerkung = "";
	@SerializedName("DienstbeginnZeitzone")
	private String dienstbeginnZeitzone;
	@SerializedName("DienstendeZeitzone")
	private String dienstendeZeitzone;
	@SerializedName("EintragsdatumZeitzone")
	private String eintragsdatumZeitzone;
	/**
	 * Starts false, so JSON without HatTagesverantwortung gives false when Gson uses the implicit
	 * no-argument constructor.
	 */
	@SerializedName("HatTagesverantwortung")
	private boolean hatTagesverantwortung = false;
	//lokale infos die nicht an Server gehen
	private int sync = 0;
	/**
	 * syncOK and deleted are int flags beginning at 0 and are stored exactly as given.
	 */
	private int syncOK = 0;
	private int deleted = 0;
	/**
	 * Starts empty rather than null; setErfasstVon still accepts null.
	 */
	private String erfasstVon = "";

	public final void setErfasstVon(String erfasstVon)
	{
		this.erfasstVon = erfasstVon;
	}

	public final void setHatTagesverantwortung(boolean hatTagesverantwortung)
	{
		this.hatTagesverantwortung = hatTagesverantwortung;
	}

	public final void setId(long id)
	{
		this.id = id;
	}

	public final void setIdAnlageSambesi(int id_anlage_sambesi)
	{
		this.id_anlage_sambesi = id_anlage_sambesi;
	}

	public final void setPersonFunktion(String personFunktion)
	{
		this.personFunktion = personFunktion;
	}

	public final void setPersonName(String personName)
	{
		this.personName = personName;
	}

	public final void setSync(int sync)
	{
		this.sync = sync;
	}

	public final void setSyncOK(int syncOK)
	{
		this.syncOK = syncOK;
	}

	public final String getBemerkung()
	{
		return bemerkung;
	}

	public final Integer getBetriebsbuchPersonalIDSambesi()
	{
		return betriebsbuchPersonalID_Sambesi;
	}

	public final int getDeleted()
	{
		return deleted;
	}

	public final long getDienstbeginn()
	{
		return dienstbeginn;
	}

	public final String getDienstbeginnZeitzone()
	{
		return dienstbeginnZeitzone;
	}

	public final long getDienstende()
	{
		return dienstende;
	}

	public final String getDienstendeZeitzone()
	{
		return dienstendeZeitzone;
	}

	public final long getEintragsdatum()
	{
		return eintragsdatum;
	}

	public final String getEintragsdatumZeitzone()
	{
		return eintragsdatumZeitzone;
	}

	public final String getErfasstVon()
	{
		return erfasstVon;
	}

	public final boolean isHatTagesverantwortung()
	{
		return hatTagesverantwortung;
	}

	public final long getId()
	{
		return id;
	}

	public final int getIdAnlageSambesi()
	{
		return id_anlage_sambesi;
	}

	public final String getPersonFunktion()
	{
		return personFunktion;
	}

	public final String getPersonName()
	{
		return personName;
	}

	public final int getSync()
	{
		return sync;
	}

	public final int getSyncOK()
	{
		return syncOK;
	}

	public final void setBemerkung(String bemerkung)
	{
		this.bemerkung = bemerkung;
	}

	/**
	 * Passing null returns the ID to its initial absent state.
	 */
	public final void setBetriebsbuchPersonalIDSambesi(Integer betriebsbuchPersonalID_Sambesi)
	{
		this.betriebsbuchPersonalID_Sambesi = betriebsbuchPersonalID_Sambesi;
	}

	public final void setDeleted(int deleted)
	{
		this.deleted = deleted;
	}

	public final void setDienstbeginn(long dienstbeginn)
	{
		this.dienstbeginn = dienstbeginn;
	}

	public final void setDienstbeginnZeitzone(String dienstbeginnZeitzone)
	{
		this.dienstbeginnZeitzone = dienstbeginnZeitzone;
	}

	public final void setDienstende(long dienstende)
	{
		this.dienstende = dienstende;
	}

	public final void setDienstendeZeitzone(String dienstendeZeitzone)
	{
		this.dienstendeZeitzone = dienstendeZeitzone;
	}

	public final void setEintragsdatum(long eintragsdatum)
	{
		this.eintragsdatum = eintragsdatum;
	}

	public final void setEintragsdatumZeitzone(String eintragsdatumZeitzone)
	{
		this.eintragsdatumZeitzone = eintragsdatumZeitzone;
	}
}
