/*
 * Holds a material with a local long id, the ID read from JSON and a Bezeichnung, all writable
 * through setters.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class Material {
    private long id;
    @SerializedName("ID") private int id_material_sambesi = 0;
    @SerializedName("Bezeichnung") private String bezeichnung;

    // Der Parameter wird nicht verwendet; nur dieser Konstruktor setzt eine leere Bezeichnung
    public Material(int i) {
        bezeichnung = "";
    }

    /**
     * Leaves bezeichnung null, so getBezeichnung returns null until setBezeichnung or Gson
     * supplies a value.
     */
    public Material() {
    }

    public final String getBezeichnung() {
        return bezeichnung;
    }

    /**
     * Returns the local id, which is 0 until setId runs because the field has no SerializedName
     * key.
     */
    public final long getId() {
        return id;
    }

    public final int getIdMaterialSambesi() {
        return id_material_sambesi;
    }



    public final void setBezeichnung(final String _bezeichnung) {
        bezeichnung = _bezeichnung;
    }

    public final void setId(final long _id) {
        id = _id;
    }

    public final void setIdMaterialSambesi(final int _id_material_sambesi) {
        id_material_sambesi = _id_material_sambesi;
    }

}
