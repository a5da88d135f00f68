package ch.zenvovan.model.helper;

import unnamed.DbColumn;

/**
 * The field values are filled through the DbColumn column names; only mobileLoginType has a
 * getter.
 */
public class VersionResult {

    @DbColumn(value = "DbVersion")
    private String dbVersion;

    @DbColumn(value = "MobileLoginType")
    private int mobileLoginType;

    @DbColumn(value = "WebserviceImportExportVersion")
    private String webserviceImportExportVersion;

    @DbColumn(value = "WebserviceVersion")
    private String webserviceVersion;

    public VersionResult()
    {
    }

    public final int getMobileLoginType()
    {
        return mobileLoginType;
    }
}
