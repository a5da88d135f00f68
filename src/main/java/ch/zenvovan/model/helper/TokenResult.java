/*
 * Holds what a token request yields: the token text, a device id, an error code and description,
 * the service version, the server time and time zone, and the user name. Each field starts as an
 * empty string, 0 or 0L, so a getter returns null only after a setter has stored null. Values are
 * only stored and returned; nothing is validated or derived.
 */
package ch.zenvovan.model.helper;

public class TokenResult
{
    /**
     * Holds the token: getToken and setToken read and write this field, which is named result.
     */
    private String result = "";
    private int idDevice = 0;
    private String error = "";
    private String errorDescription = "";
    private String serviceVersion = "";
    /**
     * Stays 0L until setServerTime is called; this class fixes no unit for it.
     */
    private long serverTime = 0L;
    private String serverTimeZone = "";
    private String username = "";

    public TokenResult()
    {
    }

    /**
     * attribute for the service result
     */
    public final String getToken()
    {
        return result;
    }

    public final void setToken(String value)
    {
        result = value;
    }

    /**
     * attribute holds the id of a device
     */
    public final int getIdDevice()
    {
        return idDevice;
    }

    public final void setIdDevice(int value)
    {
        idDevice = value;
    }

    /**
     * attribute for the service error string
     */
    public final String getError()
    {
        return error;
    }

    public final void setError(String value)
    {
        error = value;
    }

    /**
     * attribute for the description of service error string
     */
    public final String getErrorDescription()
    {
        return errorDescription;
    }

    public final void setErrorDescription(String value)
    {
        errorDescription = value;
    }

    public final String getServiceVersion()
    {
        return serviceVersion;
    }

    public final void setServiceVersion(String value)
    {
        serviceVersion = value;
    }

    public final long getServerTime()
    {
        return serverTime;
    }

    public final void setServerTime(long value)
    {
        serverTime = value;
    }

    public final String getServerTimeZone()
    {
        return serverTimeZone;
    }

    public final void setServerTimeZone(String value)
    {
        serverTimeZone = value;
    }

    public final String getUsername()
    {
        return username;
    }

    public final void setUsername(String value)
    {
        username = value;
    }
}
