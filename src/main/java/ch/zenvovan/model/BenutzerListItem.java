/*
 * Holds a user's full name, read from the JSON key FullBenutzername and exposed only through its
 * getter.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class BenutzerListItem {
    private long id = 0;
    private int id_anlage_sambesi = 0;
    @SerializedName("FullBenutzername")
    private String fullBenutzername;

    public String getFullBenutzername() {
        return fullBenutzername;
    }
}
