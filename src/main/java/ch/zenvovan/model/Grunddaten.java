package ch.zenvovan.model;

import unnamed.DbColumn;

public class Grunddaten {
    /**
     * Local key that is not mapped to a column and is never read in this class.
     */
    private long id;
    @DbColumn("ID") private int id_grunddaten_sambesi = 0;
    @DbColumn("Bezeichnung") private String bezeichnung = "";
    @DbColumn("IstSichtbarInInstandhaltung") private boolean istSichtbarInInstandhaltung = false;
    @DbColumn("IstSichtbarInProzessbeschreibung") private boolean istSichtbarInProzessbeschreibung = false;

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
