/*
 * Plain holder for an event message with its text, details, a date and a numeric id. The date is
 * kept as a String, unlike the long in Ereignisliste, and the fields start as null or 0.
 */
package ch.zenvovan.model;

public class Ereignismeldung {
	private String meldungDetails;
	private String meldung;
	private String ereignisdatum;
	private long id;
	
	public String getEreignisdatum() {
		return ereignisdatum;
	}
	public long getId() {
		return id;
	}
	
	public String getMeldung() {
		return meldung;
	}
	
	public String getMeldungDetails() {
		return meldungDetails;
	}
	
	public void setEreignisdatum(String ereignisdatum) {
		this.ereignisdatum = ereignisdatum;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setMeldung(String meldung) {
		this.meldung = meldung;
	}
	
	public void setMeldungDetails(String meldungDetails) {
		this.meldungDetails = meldungDetails;
	}
	
}
