package ch.zenvovan.model;

import unnamed.DbColumn;

public class GisVerknuepfterAnlageknoten {
    @DbColumn("AnlageknotenId") private int anlageknotenId;
    @DbColumn("Anlageknotenname") private String anlageknotenname;
    @DbColumn("AnlageId") private int anlageId;
    @DbColumn("Anlagenname") private String anlagenname;
    /**
     * Integer rather than int, so a missing AnlagenTypId column value can stay null instead of
     * becoming 0.
     */
    @DbColumn("AnlagenTypId") private Integer anlagenTypId;
    @DbColumn("CalculatedKnotennummer") private String calculatedKnotennummer;
    @DbColumn("ShowAnlagenbaumByAks") private boolean showAnlagenbaumByAks;
    @DbColumn("IsPersonalVisible") private boolean isPersonalVisible;
    @DbColumn("IsFahrtenlogAktiv") private boolean isFahrtenlogAktiv;
    /**
     * The field name differs in spelling from the column and the getter; the mapping goes by the
     * annotation, so renaming the field leaves the column binding unchanged.
     */
    @DbColumn("IsTabletNurOnlineUndUeberKomponentenauswahl") private boolean isTabletNurOnlineUndUeperKomponentenauswahl;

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
