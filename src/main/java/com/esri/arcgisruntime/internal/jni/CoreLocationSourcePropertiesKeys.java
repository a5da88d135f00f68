package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * The set of keys used in a <code>LocationSourceProperties</code> object to identify particular properties
 */
public class CoreLocationSourcePropertiesKeys {
    static {
        // The native methods below need the runtime loaded, so initialization runs once when the
        // class is first used, before any key is read.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * The module or floor the received location came from
     *
     * @return Floor
     */
    public static String getFloor() {
        // The native side hands back raw bytes. A null array means no key is available and is
        // passed through as null, not as an empty string.
        byte[] byteData = nativeGetFloor();
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch should not
                // run in practice. It still wraps the checked exception as a runtime error.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    /**
     * String identifying the source of the received location. See <code>LocationSourceProperties</code>
     *
     * @return Source position
     */
    public static String getPositionSource() {
        // Same decoding rule as getFloor: bytes are read as UTF-8, and null stays null.
        byte[] byteData = nativeGetPositionSource();
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    /**
     * The number of satellites used to compute the location
     *
     * @return Satellite count
     */
    public static String getSatelliteCount() {
        // The count comes back as a key name string, not a number. It is the lookup key for the
        // count in the properties object.
        byte[] byteData = nativeGetSatelliteCount();
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    /**
     * The number of transmitters used to compute the location
     *
     * @return Transmitter count
     */
    public static String getTransmitterCount() {
        // Same decoding as the other keys. A null array from native gives null.
        byte[] byteData = nativeGetTransmitterCount();
        if (byteData != null) {
            try {
                return new String(byteData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            return null;
        }
    }

    private static native byte[] nativeGetFloor();

    private static native byte[] nativeGetPositionSource();

    private static native byte[] nativeGetSatelliteCount();

    private static native byte[] nativeGetTransmitterCount();
}
