/*
 * Holds one event record that Gson fills from JSON and writes back to it. The event time and the
 * interruption start and end are longs, each paired with a separate time-zone string. The type and
 * status fields take the int constants at the top, and an event can carry a list of Dokument
 * objects. The fields without @SerializedName (id, sync, syncOK and hatDokumente) are matched by
 * Gson under their Java names. Every other member is plain get and set access with no checks.
 */
package ch.zenvovan.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Ereignisliste {

    /**
     * Values for ereignisTyp. 2 and 4 have no constant here, and the field starts at 0, which
     * matches none of them.
     */
    public static final int EreignisTypStoerungUnfallMeldung = 1;
    public static final int EreignisTypStoerung = 3;
    public static final int EreignisTypBetriebsausfall = 5;
    public static final int EreignisTypAktivitaet = 6;
    public static final int EreignisTypReparatur = 7;

    /**
     * Values for ereignisStatus; the field starts at 0, outside this range, until a value is set
     * or read from JSON.
     */
    public static final int EreignisStatusNeu = 1;
    public static final int EreignisStatusInBearbeitung = 2;
    public static final int EreignisStatusErledigt = 3;

	/**
	 * Local id, separate from id_ereignisliste_sambesi, which Gson reads from "Ereignisliste_ID".
	 */
	private long id = 0;
	@SerializedName("Ereignisliste_ID") private int id_ereignisliste_sambesi = 0;
	@SerializedName("AnlageKnoten_ID") private int id_anlageknoten_sambesi = 0;
    /**
     * The key "AnlageKnotenName" maps to anlageknoten_zusatz, while anlageknoten_name takes
     * "KomponentenName"; the accessor names follow the fields, not the keys.
     */
    @SerializedName("AnlageKnotenName") private String anlageknoten_zusatz = "";
    @SerializedName("EreignisTyp_ID") private int ereignisTyp = 0;
	/**
	 * Stored as a long with no unit fixed here. Its time zone is stored as text in
	 * ereignisdatumZeitzone, and each Betriebsunterbruch value has the same kind of companion
	 * field.
	 */
	@SerializedName("Ereignisdatum") private long ereignisdatum = 0;
	@SerializedName("EreignisOrt") private String ereignisOrt = "";
	@SerializedName("EreignisEintrittWaehrendBetrieb") private boolean ereignisEintrittWaehrendBetrieb = false;
	@SerializedName("BetriebsunterbruchVon") private long betriebsunterbruchVon = 0;
	@SerializedName("BetriebsunterbruchBis") private long betriebsunterbruchBis = 0;
	@SerializedName("EFACode") private String efaCode = "";
	@SerializedName("Hergang") private String hergang = "";
	@SerializedName("Ursache") private String ursache = "";
	@SerializedName("GetroffeneMassnahmen") private String getroffeneMassnahmen = "";
    /**
     * sync and syncOK are plain ints with no range check, and this class does not relate them to
     * each other.
     */
    private int sync = 0;
    private int syncOK = 0;
    /**
     * Stored on its own and not derived from dokumente, so it can be false while the list has
     * entries, or true while the list is null.
     */
    private boolean hatDokumente = false;
	@SerializedName("ErfasstVon") private String erfasstVon = "";
    @SerializedName("EreignisStatus_ID") private int ereignisStatus = 0;
    /**
     * An Integer rather than an int, so an event without a group can stay null. A caller unboxing
     * getIdEreignisGruppe into an int must check for null first.
     */
    @SerializedName("EreignisGruppe_ID") private Integer id_ereignis_gruppe = null;
    @SerializedName("Root_Anlage_Sambesi") private int root_anlage_sambesi = 0;
    @SerializedName("KomponentenName") private String anlageknoten_name = "";
    @SerializedName("Kontaktperson") private String kontaktperson = "";
    @SerializedName("Telefonnummer") private String telefonnummer = "";
    @SerializedName("EreignisdatumZeitzone") private String ereignisdatumZeitzone = "";
    @SerializedName("BetriebsunterbruchVonZeitzone") private String betriebsunterbruchVonZeitzone = "";
    @SerializedName("BetriebsunterbruchBisZeitzone") private String betriebsunterbruchBisZeitzone = "";
    @SerializedName("VerantwortlichePerson") private String verantwortlichePerson = "";
    /**
     * Has no initializer and no setter in this class, so it stays null unless Gson finds the
     * "Dokumente" key.
     */
    @SerializedName("Dokumente") private List<Dokument> dokumente;
    @SerializedName("GeaendertVon") private String geaendertVon = "";

    /**
     * @return the ursache
     */
    public String getUrsache() {
        return ursache;
    }

    /**
     * @return the verantwortlichePerson
     */
    public String getVerantwortlichePerson() {
        return verantwortlichePerson;
    }

    /**
     * @return the ereignisEintrittWaehrendBetrieb
     */
    public boolean isEreignisEintrittWaehrendBetrieb() {
        return ereignisEintrittWaehrendBetrieb;
    }

	/**
	 * Returns the stored flag only; it does not look at dokumente.
	 */
	public boolean isHatDokumente() {
		return hatDokumente;
	}

	public void setAnlageknotenName(String name) {
		this.anlageknoten_name = name;
	}

    public void setAnlageknotenZusatz(String zusatz) {
        this.anlageknoten_zusatz = zusatz;
    }

    public void setBetriebsunterbruchBis(long betriebsunterbruchBis) {
        this.betriebsunterbruchBis = betriebsunterbruchBis;
    }

    public void setBetriebsunterbruchBisZeitzone(String betriebsunterbruchBisZeitzone) {
        this.betriebsunterbruchBisZeitzone = betriebsunterbruchBisZeitzone;
    }

    public void setBetriebsunterbruchVon(long betriebsunterbruchVon) {
        this.betriebsunterbruchVon = betriebsunterbruchVon;
    }

    public void setBetriebsunterbruchVonZeitzone(String betriebsunterbruchVonZeitzone) {
        this.betriebsunterbruchVonZeitzone = betriebsunterbruchVonZeitzone;
    }

    public void setEfaCode(String efaCode) {
        this.efaCode = efaCode;
    }

    public void setEreignisEintrittWaehrendBetrieb(boolean ereignisEintrittWaehrendBetrieb) {
        this.ereignisEintrittWaehrendBetrieb = ereignisEintrittWaehrendBetrieb;
    }

    public void setEreignisOrt(String ereignisOrt) {
        this.ereignisOrt = ereignisOrt;
    }

    public void setEreignisStatus(int ereignisStatus) {
        this.ereignisStatus = ereignisStatus;
    }

    public void setEreignisTyp(int typ) {
        this.ereignisTyp = typ;
    }

    public void setEreignisdatum(long ereignisdatum) {
        this.ereignisdatum = ereignisdatum;
    }

    public void setEreignisdatumZeitzone(String ereignisdatumZeitzone) {
        this.ereignisdatumZeitzone = ereignisdatumZeitzone;
    }

    public void setErfasstVon(String erfasstVon) {
        this.erfasstVon = erfasstVon;
    }

    public void setGeaendertVon(String geaendertVon) {
        this.geaendertVon = geaendertVon;
    }

    public void setGetroffeneMassnahmen(String getroffeneMassnahmen) {
        this.getroffeneMassnahmen = getroffeneMassnahmen;
    }

	public void setHatDokumente(boolean hatDokumente) {
		this.hatDokumente = hatDokumente;
	}

    public void setHergang(String hergang) {
        this.hergang = hergang;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdAnlageknotenSambesi(int id) {
		this.id_anlageknoten_sambesi = id;
	}

    /**
     * Accepts null and keeps it, which leaves the event without a group.
     */
    public void setIdEreignisGruppe(Integer id) {
        this.id_ereignis_gruppe = id;
    }

    public void setIdEreignislisteSambesi(int id) {
        this.id_ereignisliste_sambesi = id;
    }

    public String getAnlageknotenName() {
		return anlageknoten_name;
	}

    public void setKontaktperson(String kontaktperson) {
        this.kontaktperson = kontaktperson;
    }

    public String getAnlageknotenZusatz() {
        return anlageknoten_zusatz;
    }

    public void setRootAnlageSambesi(int id) {
        this.root_anlage_sambesi = id;
    }
	
	public long getBetriebsunterbruchBis() {
		return betriebsunterbruchBis;
	}

    public void setSync(int sync) {
		this.sync = sync;
	}

	public String getBetriebsunterbruchBisZeitzone() {
		return betriebsunterbruchBisZeitzone;
	}

    public void setSyncOK(int sync_ok) {
        this.syncOK = sync_ok;
    }

	public long getBetriebsunterbruchVon() {
		return betriebsunterbruchVon;
	}

	public void setTelefonnummer(String telefon) {
        this.telefonnummer = telefon;
    }

    public String getBetriebsunterbruchVonZeitzone() {
		return betriebsunterbruchVonZeitzone;
	}

    public void setUrsache(String ursache) {
        this.ursache = ursache;
    }
	
	/**
	 * May return null. It returns the list itself, so changes the caller makes affect this object.
	 * Gson builds each element through Dokument's no-argument constructor, so keys missing from an
	 * entry keep that class's defaults.
	 */
	public List<Dokument> getDokumente() {
		return dokumente;
	}

    public void setVerantwortlichePerson(String verantwortlichePerson) {
        this.verantwortlichePerson = verantwortlichePerson;
    }

    public String getEfaCode() {
        return efaCode;
    }

    public String getEreignisOrt() {
		return ereignisOrt;
	}

    public int getEreignisStatus() {
        return ereignisStatus;
    }

	public int getEreignisTyp() {
		return ereignisTyp;
	}
	
	public long getEreignisdatum() {
		return ereignisdatum;
	}

	public String getEreignisdatumZeitzone() {
		return ereignisdatumZeitzone;
	}

	public String getErfasstVon() {
		return erfasstVon;
	}

    public String getGeaendertVon() {
        return geaendertVon;
    }

    public String getGetroffeneMassnahmen() {
		return getroffeneMassnahmen;
	}

	public String getHergang() {
		return hergang;
	}

	public long getId() {
		return id;
	}

	public int getIdAnlageknotenSambesi() {
		return id_anlageknoten_sambesi;
	}

    /**
     * Returns null until a group id is set or read from JSON.
     */
    public Integer getIdEreignisGruppe() {
        return id_ereignis_gruppe;
    }

    public int getIdEreignislisteSambesi() {
        return id_ereignisliste_sambesi;
    }

    public String getKontaktperson() {
        return kontaktperson;
    }

    public int getRootAnlageSambesi() {
        return root_anlage_sambesi;
    }

	public int getSync() {
		return sync;
	}

    public int getSyncOK() {
        return syncOK;
    }

	public String getTelefonnummer() {
        return telefonnummer;
    }
}
