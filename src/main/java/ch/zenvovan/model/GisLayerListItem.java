/*
 * Describes one map layer as delivered in JSON, with connection data (path, credentials, token
 * URL), display flags and grouping. Gson fills the annotated fields, and the setters let code
 * build or adjust an item directly. The class itself holds no logic. getGisLayerTypId returns a
 * number meant to be compared with the GisLayerTyp constants 1 to 11 declared at the top.
 */
package ch.zenvovan.model;

import com.google.gson.annotations.SerializedName;

public class GisLayerListItem {
    /**
     * Layer-type codes 1 through 11, each distinct. The stored gisLayerTyp_ID defaults to 0, which
     * matches none of them, so an item whose JSON lacks GisLayerTyp_ID falls outside every type
     * check.
     */
    public final static int GisLayerTypArcGISTiledMapServiceLayer = 1;
    public final static int GisLayerTypArcGISLocalDynamicMapServiceLayer = 2;
    public final static int GisLayerTypWmsLayer = 3;
    public final static int GisLayerTypWmtsLayer = 4;
    public final static int GisLayerTypArcGISDynamicMapServiceLayer = 5;
    public final static int GisLayerTypArcGisOnline = 6;
    public final static int GisLayerTypFeatureLayer = 7;
    public final static int GisLayerTypWmsLayerList = 8;
    public final static int GisLayerTypKmlLayer = 9;
    public final static int GisLayerTypWfsLayer = 10;
    public final static int GisLayerTypOgcApiFeaturesLayer = 11;

    /**
     * Every field starts with a value, so a key absent from the JSON keeps an empty string, false
     * or 0 instead of null. minScale and attributeKeyName are the exceptions and stay null.
     */
    @SerializedName("ID") private int id = 0;
    @SerializedName("Bezeichnung") private String bezeichnung = "";
    @SerializedName("IsSelectable") private boolean isSelectable = false;
    @SerializedName("Path") private String path = "";
    @SerializedName("GisLayerTyp_ID") private int gisLayerTyp_ID = 0;
    @SerializedName("Visible") private boolean visible = false;
    @SerializedName("Layers") private String layers = "";
    @SerializedName("Active") private boolean active = false;
    @SerializedName("Gruppenname") private String gruppenname = "";
    @SerializedName("Reihenfolge") private int reihenfolge = 0;
    @SerializedName("ShowLegend") private boolean showLegend = false;
    @SerializedName("Username") private String username = "";
    @SerializedName("Password") private String password = "";
    @SerializedName("IsSecure") private boolean isSecure = false;
    @SerializedName("CopyrightText") private String copyrightText = "";
    @SerializedName("TokenURL") private String tokenURL = "";
    @SerializedName("IsBaseLayer") private boolean isBaseLayer = false;
    /**
     * Boxed, so null can be told apart from a scale of 0.
     */
    @SerializedName("MinScale") private Double minScale = null;
    @SerializedName("AttributeKeyName") private String attributeKeyName = null;

    public final boolean isActive() { return active; }
    /**
     * Returns null unless the JSON or setAttributeKeyName supplied a value, unlike the other
     * string getters, which default to "".
     */
    public final String getAttributeKeyName() {
        return attributeKeyName;
    }
    public final String getBezeichnung() {
        return bezeichnung;
    }
    public final String getCopyrightText() {
        return copyrightText;
    }
    public final int getGisLayerTypId() {
        return gisLayerTyp_ID;
    }
    public final String getGruppenname() {
        return gruppenname;
    }
    public final int getId() {
        return id;
    }
    public final boolean isBaseLayer() {
        return isBaseLayer;
    }
    public final boolean isSecure() {
        return isSecure;
    }
    public final boolean isSelectable() {
        return isSelectable;
    }
    public final String getLayers() {
        return layers;
    }
    /**
     * Can return null; a caller that unboxes the result to double would throw a
     * NullPointerException.
     */
    public final Double getMinScale() {
        return minScale;
    }
    public final String getPassword() {
        return password;
    }
    public final String getPath() {
        return path;
    }
    /**
     * Returns the raw number from the JSON or from setReihenfolge; nothing in this class sorts by
     * it.
     */
    public final int getReihenfolge() {
        return reihenfolge;
    }
    public final boolean isShowLegend() {
        return showLegend;
    }
    public final String getTokenURL() {
        return tokenURL;
    }
    public final String getUsername() {
        return username;
    }
    public final boolean isVisible() {
        return visible;
    }



    /**
     * Setters assign without validation, so null strings or type codes outside 1 to 11 are stored
     * as given.
     */
    public final void setActive(final boolean _active) {
        active = _active;
    }
    public final void setAttributeKeyName(final String _AttributeKeyName) {
        this.attributeKeyName = _AttributeKeyName;
    }
    public final void setBaseLayer(final boolean _isBaseLayer) {
        isBaseLayer = _isBaseLayer;
    }
    public final void setBezeichnung(final String _bezeichnung) { bezeichnung = _bezeichnung; }
    public final void setCopyrightText(final String _copyrightText) { copyrightText = _copyrightText; }
    public final void setGisLayerTypId(final int _gisLayerTypId) { gisLayerTyp_ID = _gisLayerTypId; }
    public final void setGruppenname(final String _gruppenname) { gruppenname = _gruppenname; }
    public final void setId(final int _id) { id = _id; }
    public final void setIsSecure(final boolean _isSecure) { isSecure = _isSecure; }
    public final void setIsSelectable(final boolean _isSelectable) { isSelectable = _isSelectable; }
    public final void setLayers(final String _layers) { layers = _layers; }
    public final void setMinScale(final Double _minScale) { minScale = _minScale; }
    public final void setPassword(final String _password) { password = _password; }
    public final void setPath(final String _path) { path = _path; }
    public final void setReihenfolge(final int _reihenfolge) { reihenfolge = _reihenfolge; }
    public final void setShowLegend(final boolean _showLegend) { showLegend = _showLegend; }
    public final void setTokenURL(final String _tokenURL) { tokenURL = _tokenURL; }
    public final void setUsername(final String _username) { username = _username; }
    public final void setVisible(final boolean _visible) { visible = _visible; }
}
