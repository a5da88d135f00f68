/*
 * Holds the settings of one installation as a plain data holder that Gson fills from JSON. Each
 * annotated field is bound to the exact key in its @SerializedName, while id has no annotation and
 * so maps under its own field name. The class has only the implicit no-argument constructor, so
 * Gson starts from the field initializers and any key absent from the JSON keeps its default.
 * Getters and setters read and write the fields directly, with no checks, copies or cross-field
 * rules. The flags, labels and bounds are therefore only as consistent as the JSON or the caller
 * makes them.
 */
package ch.zenvovan.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Anlage {
    /**
     * Local numeric key, separate from id_anlage_sambesi, which is bound to the JSON key ID. Among
     * the methods here only setId writes it. Gson still reads and writes it under the key id
     * because it is neither transient nor static.
     */
    private long id;

	/**
	 * Display name bound to Bezeichnung. toString returns it, so the text form of an Anlage is
	 * exactly this value, and a JSON null stored here makes toString return null.
	 */
	@SerializedName("Bezeichnung")
	private String name = "";
	
	/**
	 * Installation number kept as a String, so leading zeros or letters pass through unchanged; it
	 * stays empty until the JSON supplies AnlagenNr.
	 */
	@SerializedName("AnlagenNr")
	private String anlagenNr = "";
	
	//Sambesi ID
	@SerializedName("ID")
	private int id_anlage_sambesi = 0;
	
	/**
	 * Type key that defaults to 0 when AnlagenTyp_ID is missing. Because it is primitive, a JSON
	 * null also leaves it at 0 instead of clearing it.
	 */
	@SerializedName("AnlagenTyp_ID")
	private int anlagenTyp_ID = 0;
	
	/**
	 * Boxed Integer, so unlike the primitive fields it can hold null after a JSON null or
	 * setKnotenNummer(null). When the key is absent it keeps the initial 999999. Callers that
	 * unbox getKnotenNummer must handle null.
	 */
	@SerializedName("KnotenNummer")
	private Integer knotenNummer = 999999;
	
	/**
	 * Defaults to off. Nothing in this class ties it to anzahlFahrtenCalculatedFromFahrtenlog,
	 * which defaults to on.
	 */
	@SerializedName("IsFahrtenLogAktiv") 
	private boolean fahrtenLogAktiv = false;
	
	/**
	 * First of ten label slots, customText1 to customText10, each bound to CustomTextNBezeichnung.
	 * Slot N pairs by number with customTextNAutocomplete below, and every slot missing from the
	 * JSON keeps an empty string.
	 */
	@SerializedName("CustomText1Bezeichnung") 
	private String customText1 = "";
	
	@SerializedName("CustomText2Bezeichnung") 
	private String customText2 = "";
	
	@SerializedName("CustomText3Bezeichnung") 
	private String customText3 = "";
	
	@SerializedName("CustomText4Bezeichnung") 
	private String customText4 = "";
	
	@SerializedName("CustomText5Bezeichnung") 
	private String customText5 = "";
	
	@SerializedName("CustomText6Bezeichnung") 
	private String customText6 = "";
	
	@SerializedName("CustomText7Bezeichnung") 
	private String customText7 = "";
	
	@SerializedName("CustomText8Bezeichnung") 
	private String customText8 = "";
	
	@SerializedName("CustomText9Bezeichnung") 
	private String customText9 = "";
	
	@SerializedName("CustomText10Bezeichnung") 
	private String customText10 = "";
	
	/**
	 * First of ten autocomplete switches, customText1Autocomplete to customText10Autocomplete,
	 * each matched to the text slot with the same number; all default to false.
	 */
	@SerializedName("CustomText1Autocomplete") 
	private boolean customText1Autocomplete = false;
	
	@SerializedName("CustomText2Autocomplete") 
	private boolean customText2Autocomplete = false;
	
	@SerializedName("CustomText3Autocomplete") 
	private boolean customText3Autocomplete = false;
	
	@SerializedName("CustomText4Autocomplete") 
	private boolean customText4Autocomplete = false;
	
	@SerializedName("CustomText5Autocomplete") 
	private boolean customText5Autocomplete = false;
	
	@SerializedName("CustomText6Autocomplete") 
	private boolean customText6Autocomplete = false;
	
	@SerializedName("CustomText7Autocomplete") 
	private boolean customText7Autocomplete = false;
	
	@SerializedName("CustomText8Autocomplete") 
	private boolean customText8Autocomplete = false;
	
	@SerializedName("CustomText9Autocomplete") 
	private boolean customText9Autocomplete = false;

	@SerializedName("CustomText10Autocomplete") 
	private boolean customText10Autocomplete = false;
	
	/**
	 * First of ten customZahl slots. Each is a String bound to a CustomZahlNBezeichnung key, so it
	 * stores label text rather than a number, and it defaults to empty.
	 */
	@SerializedName("CustomZahl1Bezeichnung") 
	private String customZahl1 = "";
	
	@SerializedName("CustomZahl2Bezeichnung") 
	private String customZahl2 = "";
	
	@SerializedName("CustomZahl3Bezeichnung") 
	private String customZahl3 = "";
	
	@SerializedName("CustomZahl4Bezeichnung") 
	private String customZahl4 = "";
	
	@SerializedName("CustomZahl5Bezeichnung") 
	private String customZahl5 = "";
	
	@SerializedName("CustomZahl6Bezeichnung") 
	private String customZahl6 = "";

	@SerializedName("CustomZahl7Bezeichnung") 
	private String customZahl7 = "";
	
	@SerializedName("CustomZahl8Bezeichnung") 
	private String customZahl8 = "";

	@SerializedName("CustomZahl9Bezeichnung") 
	private String customZahl9 = "";

	@SerializedName("CustomZahl10Bezeichnung") 
	private String customZahl10 = "";
	
	/**
	 * This flag and the three after it, through transportierteLastVisible, default to true, so
	 * they stay visible when the JSON omits them. personalVisible and the later Is...Visible flags
	 * default to false.
	 */
	@SerializedName("IsAnzahlFahrtenVisible") 
	private boolean anzahlFahrtenVisible = true;
	
	@SerializedName("IsAnzahlPersonenHinabVisible") 
	private boolean anzahlPersonenHinabVisible = true;
	
	@SerializedName("IsAnzahlPersonenHinaufVisible") 
	private boolean anzahlPersonenHinaufVisible = true;
	
	@SerializedName("IsTransportierteLastVisible") 
	private boolean transportierteLastVisible = true;
	
	@SerializedName("IsPersonalVisible") 
	private boolean personalVisible = false;
	

	/**
	 * Defaults to true, the opposite default to fahrtenLogAktiv; the two are set independently.
	 */
	@SerializedName("IsAnzahlFahrtenCalculatedFromFahrtenlog") 
	private boolean anzahlFahrtenCalculatedFromFahrtenlog = true;
	
	@SerializedName("ShowAnlagenbaumByAKS") 
	private boolean showAnlagenbaumByAKS = false;
	
	/**
	 * ExtentXMin through ExtentYMax, four bounds that all start at 0. An Anlage whose JSON lacks
	 * them therefore describes a zero-size area at the origin, and no setter checks that a minimum
	 * stays below its maximum.
	 */
	@SerializedName("ExtentXMin") 
	private double extentXMin = 0;
	
	@SerializedName("ExtentYMin") 
	private double extentYMin = 0;
	
	@SerializedName("ExtentXMax") 
	private double extentXMax = 0;
	
	@SerializedName("ExtentYMax") 
	private double extentYMax = 0;
	
	@SerializedName("IsSecondWeatherVisible") 
	private boolean secondWeatherVisible = false;
	
	/**
	 * Label and key of a Grunddaten entry, kept side by side. grunddatenID is a boxed Integer
	 * starting at 0, so it becomes null only through a JSON null or setGrunddatenID(null).
	 */
	@SerializedName("GrunddatenBezeichnung") 
	private String grunddatenBezeichnung = "";
	
	@SerializedName("Grunddaten_ID") 
	private Integer grunddatenID = 0;

	/**
	 * This flag and the four after it default to false, so each stays off unless the JSON turns it
	 * on.
	 */
	@SerializedName("IsBetriebszeitenVisible") 
	private boolean betriebszeitenVisible = false;

	@SerializedName("IsDienstzeitenVisible") 
	private boolean dienstzeitenVisible = false;

	@SerializedName("IsEinspurpendelbahn") 
	private boolean einspurpendelbahn = false;

	@SerializedName("IsDiensthabendePersonVisible") 
	private boolean diensthabendePersonVisible = false;
	
	@SerializedName("TabletNurOnlineUndUeberKomponentenauswahl") 
	private boolean tabletNurOnlineUndUeberKomponentenauswahl = false;

	
	/**
	 * List of Messwert bound to BetriebsbuchMesswerte. It starts as an empty ArrayList, so it is
	 * non-null when the key is absent; a JSON null or a null passed to the setter replaces it with
	 * null.
	 */
	@SerializedName("BetriebsbuchMesswerte") 
	private List<Messwert> betriebsbuchMesswerte = new ArrayList<Messwert>();
	
	/**
	 * Integer code stored alongside the extent values; it is 0 when SpatialReference is absent.
	 */
	@SerializedName("SpatialReference") 
	private int spatialReference = 0;
	
	/**
	 * URL string from UrlSbsUnfallDb, empty by default, stored and returned without validation.
	 */
	@SerializedName("UrlSbsUnfallDb") 
	private String urlSbsUnfallDb = "";
	
	/**
	 * Stores the argument as given, including null or an empty string.
	 */
	public final void setUrlSbsUnfallDb(String url) {
		urlSbsUnfallDb = url;
	}
	
    /**
     * Sets only the local id; id_anlage_sambesi has its own setter, setIdAnlageSambesi.
     */
    public final void setId(long id_) {
        this.id = id_;
    }
	
	/**
	 * Returns name alone, so two different Anlagen with the same name print identically.
	 */
	@Override
	public final String toString() {
		return name;

	}


	public final String getName() {
		return name;
	}

	public final String getAnlagenNr() {
		return anlagenNr;
	}

	public final int getIdAnlageSambesi() {
		return id_anlage_sambesi;
	}

	public final int getAnlagenTypId() {
		return anlagenTyp_ID;
	}

	/**
	 * May return null (see the field). Unboxing the result into an int then throws a
	 * NullPointerException.
	 */
	public final Integer getKnotenNummer() {
		return knotenNummer;
	}

	public final boolean getFahrtenLogAktiv() {
		return fahrtenLogAktiv;
	}



	/**
	 * Returns the label of text slot 1; the other nine text getters follow the same pattern for
	 * their slot numbers.
	 */
	public final String getCustomText1() {
		return customText1;
	}

	public final String getCustomText2() {
		return customText2;
	}

	public final String getCustomText3() {
		return customText3;
	}

	public final String getCustomText4() {
		return customText4;
	}
	public final String getCustomText5() {
		return customText5;
	}

	public final String getCustomText6() {
		return customText6;
	}

	public final String getCustomText7() {
		return customText7;
	}

	public final String getCustomText8() {
		return customText8;
	}

	public final String getCustomText9() {
		return customText9;
	}

	public final String getCustomText10() {
		return customText10;
	}

	/**
	 * Reports only the switch for slot 1; it does not check whether getCustomText1 is empty.
	 */
	public final boolean getCustomText1Autocomplete() {
		return customText1Autocomplete;
	}

	public final boolean getCustomText2Autocomplete() {
		return customText2Autocomplete;
	}

	public final boolean getCustomText3Autocomplete() {
		return customText3Autocomplete;
	}

	public final boolean getCustomText4Autocomplete() {
		return customText4Autocomplete;
	}
	public final boolean getCustomText5Autocomplete() {
		return customText5Autocomplete;
	}

	public final boolean getCustomText6Autocomplete() {
		return customText6Autocomplete;
	}

	public final boolean getCustomText7Autocomplete() {
		return customText7Autocomplete;
	}

	public final boolean getCustomText8Autocomplete() {
		return customText8Autocomplete;
	}

	public final boolean getCustomText9Autocomplete() {
		return customText9Autocomplete;
	}

	public final boolean getCustomText10Autocomplete() {
		return customText10Autocomplete;
	}

	/**
	 * Returns the label text of number slot 1 as stored, without parsing it.
	 */
	public final String getCustomZahl1() {
		return customZahl1;
	}

	public final String getCustomZahl2() {
		return customZahl2;
	}

	public final String getCustomZahl3() {
		return customZahl3;
	}

	public final String getCustomZahl4() {
		return customZahl4;
	}
	public final String getCustomZahl5() {
		return customZahl5;
	}

	public final String getCustomZahl6() {
		return customZahl6;
	}

	public final String getCustomZahl7() {
		return customZahl7;
	}

	public final String getCustomZahl8() {
		return customZahl8;
	}

	public final String getCustomZahl9() {
		return customZahl9;
	}

	public final String getCustomZahl10() {
		return customZahl10;
	}

	/**
	 * Returns the stored flag, which is true unless the JSON or a setter turned it off.
	 */
	public final boolean getAnzahlFahrtenVisible() {
		return anzahlFahrtenVisible;
	}

	public final boolean getAnzahlPersonenHinabVisible() {
		return anzahlPersonenHinabVisible;
	}

	public final boolean getAnzahlPersonenHinaufVisible() {
		return anzahlPersonenHinaufVisible;
	}

	public final boolean getTransportierteLastVisible() {
		return transportierteLastVisible;
	}

	public final boolean getPersonalVisible() {
		return personalVisible;
	}



	public final boolean getAnzahlFahrtenCalculatedFromFahrtenlog() {
		return anzahlFahrtenCalculatedFromFahrtenlog;
	}
	
    public final boolean getShowAnlagenbaumByAKS() {
        return showAnlagenbaumByAKS;
    }
    
	/**
	 * Returns the stored bound unchanged; none of the four extent getters checks ordering or
	 * range.
	 */
	public final double getExtentXMin() {
		return extentXMin;
	}

	public final double getExtentYMin() {
		return extentYMin;
	}

	public final double getExtentXMax() {
		return extentXMax;
	}

	public final double getExtentYMax() {
		return extentYMax;
	}




	public final boolean getSecondWeatherVisible() {
		return secondWeatherVisible;
	}

	public final String getGrunddatenBezeichnung() {
		return grunddatenBezeichnung;
	}
	
	/**
	 * Returns null only if the JSON or setGrunddatenID stored null; otherwise the initializer
	 * gives 0.
	 */
	public final Integer getGrunddatenID() {
		return grunddatenID;
	}
	

	public final boolean getBetriebszeitenVisible() {
		return betriebszeitenVisible;
	}
	
	public final boolean getDienstzeitenVisible() {
		return dienstzeitenVisible;
	}	
	
	public final boolean getEinspurpendelbahn() {
		return einspurpendelbahn;
	}
	
    public final boolean getDiensthabendePersonVisible() {
    	return diensthabendePersonVisible;
    }

    public final boolean getTabletNurOnlineUndUeberKomponentenauswahl() {
    	return tabletNurOnlineUndUeberKomponentenauswahl;
    }



	/**
	 * Returns the stored list itself as a raw List. Callers get unchecked element access, and any
	 * change they make alters this Anlage.
	 */
	public final List getBetriebsbuchMesswerte() {
		return betriebsbuchMesswerte;
	}

	public final int getSpatialReference() {
		return spatialReference;
	}
	
	public final String getUrlSbsUnfallDb() {
		return urlSbsUnfallDb;
	}
	
	/**
	 * Also changes what toString returns, since both read name.
	 */
	public final void setName(String name) {
		this.name = name;
	}	

	public final void setAnlagenNr(String anlagenNr) {
		this.anlagenNr = anlagenNr;
	}

	public final void setIdAnlageSambesi(int id_anlage_sambesi) {
		this.id_anlage_sambesi = id_anlage_sambesi;
	}

	public final void setAnlagenTypId(int anlagenTyp_ID) {
		this.anlagenTyp_ID = anlagenTyp_ID;
	}

	/**
	 * Accepts null, which getKnotenNummer then returns.
	 */
	public final void setKnotenNummer(Integer knotenNummer) {
		this.knotenNummer = knotenNummer;
	}

	public final void setFahrtenLogAktiv(boolean fahrtenLogAktiv) {
		this.fahrtenLogAktiv = fahrtenLogAktiv;
	}


	/**
	 * Overwrites slot 1 only; the matching autocomplete switch is set separately through
	 * setCustomText1Autocomplete.
	 */
	public final void setCustomText1(String customText1) {
		this.customText1 = customText1;
	}
	
	public final void setCustomText2(String customText2) {
		this.customText2 = customText2;
	}
	
	public final void setCustomText3(String customText3) {
		this.customText3 = customText3;
	}
	
	public final void setCustomText4(String customText4) {
		this.customText4 = customText4;
	}
	
	public final void setCustomText5(String customText5) {
		this.customText5 = customText5;
	}
	
	public final void setCustomText6(String customText6) {
		this.customText6 = customText6;
	}
	
	public final void setCustomText7(String customText7) {
		this.customText7 = customText7;
	}
	
	public final void setCustomText8(String customText8) {
		this.customText8 = customText8;
	}
	
	public final void setCustomText9(String customText9) {
		this.customText9 = customText9;
	}

	public final void setCustomText10(String customText10) {
		this.customText10 = customText10;
	}

	public final void setCustomText1Autocomplete(boolean customText1Autocomplete) {
		this.customText1Autocomplete = customText1Autocomplete;
	}
	
	public final void setCustomText2Autocomplete(boolean customText2Autocomplete) {
		this.customText2Autocomplete = customText2Autocomplete;
	}
	
	public final void setCustomText3Autocomplete(boolean customText3Autocomplete) {
		this.customText3Autocomplete = customText3Autocomplete;
	}
	
	public final void setCustomText4Autocomplete(boolean customText4Autocomplete) {
		this.customText4Autocomplete = customText4Autocomplete;
	}
	
	public final void setCustomText5Autocomplete(boolean customText5Autocomplete) {
		this.customText5Autocomplete = customText5Autocomplete;
	}
	
	public final void setCustomText6Autocomplete(boolean customText6Autocomplete) {
		this.customText6Autocomplete = customText6Autocomplete;
	}
	
	public final void setCustomText7Autocomplete(boolean customText7Autocomplete) {
		this.customText7Autocomplete = customText7Autocomplete;
	}
	
	public final void setCustomText8Autocomplete(boolean customText8Autocomplete) {
		this.customText8Autocomplete = customText8Autocomplete;
	}
	
	public final void setCustomText9Autocomplete(boolean customText9Autocomplete) {
		this.customText9Autocomplete = customText9Autocomplete;
	}

	public final void setCustomText10Autocomplete(boolean customText10Autocomplete) {
		this.customText10Autocomplete = customText10Autocomplete;
	}

	/**
	 * Stores the text as given; no numeric check is made.
	 */
	public final void setCustomZahl1(String customZahl1) {
		this.customZahl1 = customZahl1;
	}
	public final void setCustomZahl2(String customZahl2) {
		this.customZahl2 = customZahl2;
	}
	public final void setCustomZahl3(String customZahl3) {
		this.customZahl3 = customZahl3;
	}
	public final void setCustomZahl4(String customZahl4) {
		this.customZahl4 = customZahl4;
	}
	public final void setCustomZahl5(String customZahl5) {
		this.customZahl5 = customZahl5;
	}
	public final void setCustomZahl6(String customZahl6) {
		this.customZahl6 = customZahl6;
	}

	public final void setCustomZahl7(String customZahl7) {
		this.customZahl7 = customZahl7;
	}
	public final void setCustomZahl8(String customZahl8) {
		this.customZahl8 = customZahl8;
	}
	public final void setCustomZahl9(String customZahl9) {
		this.customZahl9 = customZahl9;
	}
	public final void setCustomZahl10(String customZahl10) {
		this.customZahl10 = customZahl10;
	}

	public final void setAnzahlFahrtenVisible(boolean anzahlFahrtenVisible) {
		this.anzahlFahrtenVisible = anzahlFahrtenVisible;
	}

	public final void setAnzahlPersonenHinabVisible(boolean anzahlPersonenHinabVisible) {
		this.anzahlPersonenHinabVisible = anzahlPersonenHinabVisible;
	}

	public final void setAnzahlPersonenHinaufVisible(boolean anzahlPersonenHinaufVisible) {
		this.anzahlPersonenHinaufVisible = anzahlPersonenHinaufVisible;
	}

	public final void setTransportierteLastVisible(boolean transportierteLastVisible) {
		this.transportierteLastVisible = transportierteLastVisible;
	}

	public final void setPersonalVisible(boolean personalVisible) {
		this.personalVisible = personalVisible;
	}


    public final void setAnzahlFahrtenCalculatedFromFahrtenlog(boolean anzahlFahrtenCalculatedFromFahrtenlog) {
    	this.anzahlFahrtenCalculatedFromFahrtenlog = anzahlFahrtenCalculatedFromFahrtenlog;
    }
    
    public final void setShowAnlagenbaumByAKS(boolean showAnlagenbaumByAKS) {
    	this.showAnlagenbaumByAKS = showAnlagenbaumByAKS;
    }
    
    /**
     * Writes one bound only; an X minimum above the X maximum is not rejected.
     */
    public final void setExtentXMin(double extentXMin) {
    	this.extentXMin = extentXMin;
    }

    public final void setExtentYMin(double extentYMin) {
    	this.extentYMin = extentYMin;
    }

    public final void setExtentXMax(double extentXMax) {
    	this.extentXMax = extentXMax;
    }

    public final void  setExtentYMax(double extentYMax) {
    	this.extentYMax = extentYMax;
    }




    public final void setSecondWeatherVisible(boolean secondWeatherVisible) {
    	this.secondWeatherVisible = secondWeatherVisible;
    }

    public final void setGrunddatenBezeichnung(String grunddatenBezeichnung) {
    	this.grunddatenBezeichnung = grunddatenBezeichnung;
    }

    /**
     * Accepts null, unlike the primitive setters.
     */
    public final void setGrunddatenID(Integer grunddatenID) {
    	this.grunddatenID = grunddatenID;
    }


    public final void setBetriebszeitenVisible(boolean betriebszeitenVisible) {
    	this.betriebszeitenVisible = betriebszeitenVisible;
    }

    public final void setDienstzeitenVisible(boolean dienstzeitenVisible) {
    	this.dienstzeitenVisible = dienstzeitenVisible;
    }    
    
    public final void setEinspurpendelbahn(boolean einspurpendelbahn) {
    	this.einspurpendelbahn = einspurpendelbahn;
    }    
    
    public final void setDiensthabendePersonVisible(boolean diensthabendePersonVisible) {
    	this.diensthabendePersonVisible = diensthabendePersonVisible;
    }
    
    public final void setTabletNurOnlineUndUeberKomponentenauswahl(boolean tabletNurOnlineUndUeberKomponentenauswahl) {
    	this.tabletNurOnlineUndUeberKomponentenauswahl = tabletNurOnlineUndUeberKomponentenauswahl;
    }


	

	/**
	 * Takes a raw ArrayList and keeps that very instance, so later changes by the caller show up
	 * here. Elements that are not Messwert are not caught at this point.
	 */
	public final void setBetriebsbuchMesswerte(ArrayList betriebsbuchMesswerte) {
		this.betriebsbuchMesswerte = betriebsbuchMesswerte;
	}


	/**
	 * Stores the code as given; no range is checked.
	 */
	public final void setSpatialReference(int spatialReference) {
		this.spatialReference = spatialReference;
	}

}
