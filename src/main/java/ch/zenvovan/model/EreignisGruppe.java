package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

/**
 * Event group row mapped through DbColumn. The sort number is an Integer so it can be null, in
 * which case getSortNr returns null and callers must not unbox it blindly.
 */
public class EreignisGruppe {

	@SerializedName("ID") private long id = 0;
	@SerializedName("Gruppen_NR") private String gruppen_nr = "";
	@SerializedName("Bezeichnung") private String bezeichnung = "";
	@SerializedName("SortNr") private Integer sort_nr = 0;

	public EreignisGruppe() {
	}

	/**
	 * Leaves the sort number unset (null); the argument is not used.
	 */
	public EreignisGruppe(int ignored) {
		sort_nr = null;
	}

	/**
	 * @return the bezeichnung
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * @return the gruppen_nr
	 */
	public String getGruppenNr() {
		return gruppen_nr;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

    /**
     * @return the sort_nr
     */
    public Integer getSortNr() {
        return sort_nr;
    }

	/**
	 * @param bezeichnung
	 *            the bezeichnung to set
	 */
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	/**
	 * @param gruppen_nr
	 *            the gruppen_nr to set
	 */
	public void setGruppenNr(String gruppen_nr) {
		this.gruppen_nr = gruppen_nr;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

    /**
     * @param sort_nr the sort_nr to set
     */
    public void setSortNr(Integer sort_nr) {
        this.sort_nr = sort_nr;
    }
}
