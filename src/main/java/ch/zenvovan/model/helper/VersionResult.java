/*
 * Gson fills the four private fields from the JSON names given in SerializedName; of these, only
 * mobileLoginType can be read back, through getMobileLoginType.
 */
package ch.zenvovan.model.helper;

import com.google.gson.annotations.SerializedName;

public class VersionResult {

    @SerializedName(value = "DbVersion")
    private String dbVersion;

    @SerializedName(value = "MobileLoginType")
    private int mobileLoginType;

    @SerializedName(value = "WebserviceImportExportVersion")
    private String webserviceImportExportVersion;

    @SerializedName(value = "WebserviceVersion")
    private String webserviceVersion;

    public VersionResult()
    {
    }

    public final int getMobileLoginType()
    {
        return mobileLoginType;
    }
}
