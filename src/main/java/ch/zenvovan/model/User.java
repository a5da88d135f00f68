/*
 * Keeps a locally stored user: name, password hash, autologin flag, last sync text, role, start
 * module and the list of visible modules. Every field gets its default from an initializer instead
 * of a constructor, with the role starting at KeineRechte and the start module at Undefiniert. No
 * field carries Gson annotations. Accessors copy references without checks.
 */
package ch.zenvovan.model;

import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.model.enums.ESambesiModul;

public class User {

	private long id;

	private String name = "";

	private String passwortHash = "";

	/**
	 * Int flag rather than boolean, starting at 0. isModuluebersichtOnMobileActive and
	 * isUnfalldatenSichtbar follow the same pattern.
	 */
	private int autologin = 0;

	private String lastsync = "";

	private ESambesiModul startmodul = ESambesiModul.Undefiniert;

	private EBenutzerRollenTyp benutzerRolle = EBenutzerRollenTyp.KeineRechte;

	/**
	 * Starts as an empty ArrayList, so it is non-null until the setter replaces it.
	 */
	private java.util.List<ESambesiModul> sichtbareModule = new java.util.ArrayList<>();

	private int isModuluebersichtOnMobileActive = 0;

	private int isUnfalldatenSichtbar = 0;

	/**
	 * Null means no start id was set.
	 */
	private Integer startGrunddatenID = null;

	public final int getAutologin() {
		return autologin;
	}

	public final EBenutzerRollenTyp getBenutzerRolle() {
		return benutzerRolle;
	}

	public final long getId() {
		return id;
	}

	public final String getLastsync() {
		return lastsync;
	}

	public final String getName() {
		return name;
	}

	public final String getPasswortHash() {
		return passwortHash;
	}

	/**
	 * Returns the stored list itself as a raw List, so changes made by a caller show up in this
	 * user.
	 */
	public final java.util.List getSichtbareModule() {
		return sichtbareModule;
	}

	public final Integer getStartGrunddatenID() {
		return startGrunddatenID;
	}

	public final ESambesiModul getStartmodul() {
		return startmodul;
	}

	public final int getIsModuluebersichtOnMobileActive() {
		return isModuluebersichtOnMobileActive;
	}

	public final int getIsUnfalldatenSichtbar() {
		return isUnfalldatenSichtbar;
	}

	public final void setAutologin(int autologin) {
		this.autologin = autologin;
	}

	public final void setBenutzerRolle(EBenutzerRollenTyp benutzerRolle) {
		this.benutzerRolle = benutzerRolle;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setIsModuluebersichtOnMobileActive(int isModuluebersichtOnMobileActive) {
		this.isModuluebersichtOnMobileActive = isModuluebersichtOnMobileActive;
	}

	public final void setIsUnfalldatenSichtbar(int isUnfalldatenSichtbar) {
		this.isUnfalldatenSichtbar = isUnfalldatenSichtbar;
	}

	public final void setLastsync(String lastsync) {
		this.lastsync = lastsync;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setPasswortHash(String passwortHash) {
		this.passwortHash = passwortHash;
	}

	/**
	 * Replaces the whole list reference. Because the parameter is a raw List, elements of any type
	 * or a null list are accepted.
	 */
	public final void setSichtbareModule(java.util.List sichtbareModule) {
		this.sichtbareModule = sichtbareModule;
	}

	public final void setStartGrunddatenID(Integer startGrunddatenID) {
		this.startGrunddatenID = startGrunddatenID;
	}

	public final void setStartmodul(ESambesiModul startmodul) {
		this.startmodul = startmodul;
	}

}
