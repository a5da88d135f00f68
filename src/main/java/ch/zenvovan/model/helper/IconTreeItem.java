package ch.zenvovan.model.helper;

import ch.zenvovan.model.AnlageKnoten;

/**
 * Value of one row of the asset-structure tree: the label, its icon and the Anlageknoten it stands for.
 */
public class IconTreeItem {
    public String text;
    public int icon;
    public AnlageKnoten knoten;

    /**
     * The values are stored as given and none is checked, so text or knoten may be null.
     */
    public IconTreeItem(String text, int icon, AnlageKnoten knoten) {
        this.text = text;
        this.icon = icon;
        this.knoten = knoten;
    }
}
