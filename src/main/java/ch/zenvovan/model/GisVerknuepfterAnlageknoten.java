/*
 * Holds Anlageknoten and Anlage identifiers and names plus several flags, read by Gson from the
 * keys in SerializedName. The class offers getters only, so its values come in through
 * deserialization.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class GisVerknuepfterAnlageknoten {
    @SerializedName("AnlageknotenId") private int anlageknotenId;
    @SerializedName("Anlageknotenname") private String anlageknotenname;
    @SerializedName("AnlageId") private int anlageId;
    @SerializedName("Anlagenname") private String anlagenname;
    /**
     * Boxed, unlike the other ids, so a missing or null AnlagenTypId stays null rather than 0, and
     * getAnlagenTypId may return null.
     */
    @SerializedName("AnlagenTypId") private Integer anlagenTypId;
    @SerializedName("CalculatedKnotennummer") private String calculatedKnotennummer;
    @SerializedName("ShowAnlagenbaumByAks") private boolean showAnlagenbaumByAks;
    @SerializedName("IsPersonalVisible") private boolean isPersonalVisible;
    @SerializedName("IsFahrtenlogAktiv") private boolean isFahrtenlogAktiv;
    /**
     * The SerializedName key, not this field name, decides the JSON mapping, so the field can be
     * renamed without changing deserialization. isTabletNurOnlineUndUeberKomponentenauswahl reads
     * it.
     */
    @SerializedName("IsTabletNurOnlineUndUeberKomponentenauswahl") private boolean isTabletNurOnlineUndUeperKomponentenauswahl;

    public final int getAnlageId() {
        return anlageId;
    }

    public final int getAnlageknotenId() {
        return anlageknotenId;
    }

    public final String getAnlageknotenname() {
        return anlageknotenname;
    }

    public final Integer getAnlagenTypId() {
        return anlagenTypId;
    }

    public final String getAnlagenname() {
        return anlagenname;
    }

    public final String getCalculatedKnotennummer() {
        return calculatedKnotennummer;
    }

    public final boolean isFahrtenlogAktiv() {
        return isFahrtenlogAktiv;
    }

    public final boolean isPersonalVisible() {
        return isPersonalVisible;
    }

    public final boolean isShowAnlagenbaumByAks() {
        return showAnlagenbaumByAks;
    }

    public final boolean isTabletNurOnlineUndUeberKomponentenauswahl() {
        return isTabletNurOnlineUndUeperKomponentenauswahl;
    }
}
