/*
 * Describes one entry of a navigation list: an integer key, an image resource id, a top and a
 * bottom text, and a header flag. The key and the header flag are set only by the constructor,
 * while the image and both texts can be replaced by setters afterwards. The static constants are
 * the possible keys: -1 means undefined, and 0 to 19 follow without gaps. AnlagenUebersicht uses
 * the same numbers as literals for its module key, for example 3 for Instandhaltung and 19 for
 * PistenRettungsdienst.
 */
package ch.zenvovan.model.helper;

public class NavigationItem {

    public final static int Undefiniert = -1;

    public final static int Login = 0;
    public final static int Dienste = 1;
    public final static int Anlagen = 2;
    public final static int Instandhaltung = 3;
    public final static int Dokumente = 4;
    public final static int Betriebsbuch = 5;
    public final static int Ereignisse = 6;
    public final static int GIS = 7;
    public final static int Einstellungen = 8;
    public final static int Beenden = 9;
    public final static int Header = 10;
    public final static int Ereignisliste = 11;
    public final static int Cockpit = 12;

    public final static int ModulUebersicht = 13;
    public final static int Verwaltung = 14;
    public final static int Prozessbeschreibungen = 15;
    public final static int Passwort = 16;

    public final static int Pendenzen = 17;
    public final static int Ersatzteile = 18;
    public final static int PistenRettungsdienst = 19;

    private int itemKey;
    private int imageRessourceID;
    private String itemTopText;
    private String itemBottomText;
    private boolean isHeader;

    /**
     * Nothing is checked: any int key is accepted, including one outside the constant range, and
     * the texts may be null.
     */
    public NavigationItem(int key, int imageResourceId, String topText, String bottomText, boolean isHeader)
    {
        this.itemKey = key;
        this.imageRessourceID = imageResourceId;
        this.itemTopText = topText;
        this.itemBottomText = bottomText;
        this.isHeader = isHeader;
    }

    public final int getItemKey()
    {
        return itemKey;
    }

    public final int getImageResourceId()
    {
        return imageRessourceID;
    }

    public final void setImageResourceId(int value)
    {
        imageRessourceID = value;
    }

    public final String getItemTopText()
    {
        return itemTopText;
    }

    public final void setItemTopText(String value)
    {
        itemTopText = value;
    }

    public final String getItemBottomText()
    {
        return itemBottomText;
    }

    public final void setItemBottomText(String value)
    {
        itemBottomText = value;
    }

    public final boolean isHeader()
    {
        return isHeader;
    }
}
