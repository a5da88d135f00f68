// Stand-in for the GIS SDK's ArcGISRuntimeEnvironment: the SDK's global settings (license, API key); loads no native library.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {
    private static String sLicenseKey;
    private static String sApiKey;

    private ArcGISRuntimeEnvironment() {
    }

    public static void initialize() {
    }

    /**
     * Always null in this stub; the SDK returns the current license.
     */
    public static LicenseInfo getLicense() {
        return null;
    }

    public static void setLicense(String licenseKey) {
        sLicenseKey = licenseKey;
    }

    public static String getApiKey() {
        return sApiKey;
    }

    public static void setApiKey(String apiKey) {
        sApiKey = apiKey;
    }

    public static String getUserAgent() {
        return null;
    }
}
