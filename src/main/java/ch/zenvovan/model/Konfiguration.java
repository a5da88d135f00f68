/*
 * Plain configuration holder with no JSON annotations, filled and read through its setters and
 * getters: two feature flags, a tageswechsel number and a server time zone string. Defaults are
 * false, 0 and "", so an instance read before any setter runs reports both flags as false.
 */
package ch.zenvovan.model;

public class Konfiguration {
    private long id;
    private boolean isDiensteEnabled = false;
    private boolean isEreignisgruppenEnabled = false;
    private int tageswechsel = 0;
    private String serverTimeZone ="";

    public final void setId(final long _id) {
        id = _id;
    }
    public final void setDiensteEnabled(final boolean _isDiensteEnabled) {
        isDiensteEnabled = _isDiensteEnabled;
    }
    public final void setEreignisgruppenEnabled(final boolean _isEreignisgruppenEnabled) {
        isEreignisgruppenEnabled = _isEreignisgruppenEnabled;
    }
    /**
     * Stores null as given, and getServerTimeZone then returns null instead of the "" default.
     */
    public final void setServerTimeZone(String serverTimeZone) {
        this.serverTimeZone = serverTimeZone;
    }
    public final void setTageswechsel(final int _tageswechsel) {
        tageswechsel = _tageswechsel;
    }

    public final String getServerTimeZone() {
        return serverTimeZone;
    }
    public final int getTageswechsel() {
        return tageswechsel;
    }
    public final boolean isDiensteEnabled() {
        return isDiensteEnabled;
    }
    public final boolean isEreignisgruppenEnabled() {
        return isEreignisgruppenEnabled;
    }
}
