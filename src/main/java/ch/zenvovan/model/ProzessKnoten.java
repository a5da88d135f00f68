/*
 * Describes one node of a process tree: its type, label, parent link and, for document nodes, the
 * attached document's id, label, file name and MHTML flag. Gson fills the annotated fields from
 * JSON, while id, username, is_download and download_completed are local and set through setters.
 * The download state is held as two int flags that start at 0.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class ProzessKnoten {

	/**
	 * Values for prozessknotentyp. The constructor's default of 0 matches none of them.
	 */
	public final static int ProzessKnotenTypOrdner = 1;
	public final static int ProzessKnotenTypDokument = 2;
	public final static int ProzessKnotenTypHauptprozess = 3;
	public final static int ProzessKnotenTypSubprozess = 4;

	private long id;

	@SerializedName("ProzessKnoten_ID")
	private int id_prozessknoten_sambesi;

	@SerializedName("ProzessKnotenTyp_ID")
	private int prozessknotentyp;

	@SerializedName("Bezeichnung")
	private String bezeichnung;

	/**
	 * Boxed so that a missing parent can be null, which is the constructor's default.
	 */
	@SerializedName("Parent_ID")
	private Integer parentID;

	@SerializedName("Grunddaten_ID")
	private Integer grunddatenID;

	/**
	 * Mapped from a JSON boolean. The getter is named isMhtml and the setter setMhtml.
	 */
	@SerializedName("IsMhtml")
	private boolean isMhtml;

	@SerializedName("Dokument_ID")
	private Integer dokumentID;

	@SerializedName("DokumentBezeichnung")
	private String dokumentBezeichnung;

	@SerializedName("Filename")
	private String filename;

	/**
	 * Not mapped from JSON. It can be written through setUsername but has no getter in this class.
	 */
	private String username;

	/**
	 * is_download and download_completed are int flags rather than booleans and both start at 0.
	 */
	private int is_download;

	private int download_completed;

	public ProzessKnoten() {
		this.id_prozessknoten_sambesi = 0;
		this.prozessknotentyp = 0;
		this.bezeichnung = "";
		this.parentID = null;
		this.grunddatenID = null;
		this.isMhtml = false;
		this.dokumentID = null;
		this.dokumentBezeichnung = "";
		this.filename = "";
		this.username = "";
		this.is_download = 0;
		this.download_completed = 0;
	}

	public final String getBezeichnung() {
		return bezeichnung;
	}

	public final void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public final String getDokumentBezeichnung() {
		return dokumentBezeichnung;
	}

	public final void setDokumentBezeichnung(String dokumentBezeichnung) {
		this.dokumentBezeichnung = dokumentBezeichnung;
	}

	public final Integer getDokumentID() {
		return dokumentID;
	}

	public final void setDokumentID(Integer dokumentID) {
		this.dokumentID = dokumentID;
	}

	public final int getDownloadCompleted() {
		return download_completed;
	}

	public final void setDownloadCompleted(int download_completed) {
		this.download_completed = download_completed;
	}

	public final String getFilename() {
		return filename;
	}

	public final void setFilename(String filename) {
		this.filename = filename;
	}

	public final Integer getGrunddatenID() {
		return grunddatenID;
	}

	public final void setGrunddatenID(Integer grunddatenID) {
		this.grunddatenID = grunddatenID;
	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final int getIdProzessknoten() {
		return id_prozessknoten_sambesi;
	}

	public final void setIdProzessknoten(int id_prozessknoten_sambesi) {
		this.id_prozessknoten_sambesi = id_prozessknoten_sambesi;
	}

	public final int getIsDownload() {
		return is_download;
	}

	public final void setIsDownload(int is_download) {
		this.is_download = is_download;
	}

	public final boolean isMhtml() {
		return isMhtml;
	}

	public final void setMhtml(boolean isMhtml) {
		this.isMhtml = isMhtml;
	}

	public final Integer getParentID() {
		return parentID;
	}

	public final void setParentID(Integer parentID) {
		this.parentID = parentID;
	}

	public final int getProzessknotentyp() {
		return prozessknotentyp;
	}

	public final void setProzessknotentyp(int prozessknotentyp) {
		this.prozessknotentyp = prozessknotentyp;
	}

	/**
	 * Stores the reference as given; null is accepted.
	 */
	public final void setUsername(String username) {
		this.username = username;
	}

}
