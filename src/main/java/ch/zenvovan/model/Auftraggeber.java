/*
 * Holds a client with a local id, the ID received under the JSON key ID, and its Bezeichnung; the
 * class is not Parcelable.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

/**
 * Entität zum Speichern der Auftraggeber (Mandanten).
 */
public class Auftraggeber {
    private long id;
    @SerializedName("ID")
    private int id_auftraggeber_sambesi = 0;
    @SerializedName("Bezeichnung")
    private String bezeichnung;

    // only this constructor starts with an empty Bezeichnung
    public Auftraggeber(int i) {
        // The int argument is ignored; the no-argument constructor, which Gson uses, leaves
        // bezeichnung null when the JSON lacks it.
        bezeichnung = "";
    }

    public Auftraggeber() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdAuftraggeberSambesi() {
        return id_auftraggeber_sambesi;
    }

    public void setIdAuftraggeberSambesi(int id_auftraggeber_sambesi) {
        this.id_auftraggeber_sambesi = id_auftraggeber_sambesi;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }
}
