package ch.zenvovan.model.helper;

/**
 * Every field starts as an empty string rather than null, so callers can read the fields before
 * any setter has run.
 */
public class ServiceResult {

    private String result;
    private String error;
    private String errorDescription;

    public ServiceResult()
    {
        result = "";
        error = "";
        errorDescription = "";
    }

    /**
     * attribute for the service result
     */
    public final String getResult()
    {
        return result;
    }

    public final void setResult(String value)
    {
        result = value;
    }

    /**
     * attribute for the service error code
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
     * attribute for the service error string or description
     */
    public final String getErrorDescription()
    {
        return errorDescription;
    }

    public final void setErrorDescription(String value)
    {
        errorDescription = value;
    }
}
