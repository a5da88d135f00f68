package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class Lager {
    private long id;
    @SerializedName("ID") private int id_lager_sambesi = 0;    // ID des Lagers in Sambesi
    @SerializedName("Bezeichnung") private String bezeichnung;     // Bezeichnung des Lagers

    // Der Parameter wird nicht verwendet; nur dieser Konstruktor setzt eine leere Bezeichnung
    public Lager(int i) {
        bezeichnung = "";
    }

    public Lager() {
    }

    public final String getBezeichnung() {
        return bezeichnung;
    }

    public final int getIdLagerSambesi() {
        return id_lager_sambesi;
    }

    public final void setBezeichnung(final String _bezeichnung) {
        bezeichnung = _bezeichnung;
    }

    public final void setId(final long _id) {
        id = _id;
    }

    public final void setIdLagerSambesi(final int _id_lager_sambesi) {
        id_lager_sambesi = _id_lager_sambesi;
    }
}
