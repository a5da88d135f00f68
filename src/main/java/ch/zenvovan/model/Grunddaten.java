/*
 * Holds one Grunddaten entry from JSON: the ID and Bezeichnung plus two visibility flags. Each is
 * mapped by SerializedName and starts at 0, "" or false, so missing keys leave those values. The
 * long id has no annotation and no accessor here.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class Grunddaten {
    private long id;
    @SerializedName("ID") private int id_grunddaten_sambesi = 0;
    @SerializedName("Bezeichnung") private String bezeichnung = "";
    @SerializedName("IstSichtbarInInstandhaltung") private boolean istSichtbarInInstandhaltung = false;
    @SerializedName("IstSichtbarInProzessbeschreibung") private boolean istSichtbarInProzessbeschreibung = false;

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final int getIdGrunddatenSambesi() {
        return id_grunddaten_sambesi;
    }

    public final boolean isIstSichtbarInInstandhaltung() {
        return istSichtbarInInstandhaltung;
    }

    public final boolean isIstSichtbarInProzessbeschreibung() {
        return istSichtbarInProzessbeschreibung;
    }

}
