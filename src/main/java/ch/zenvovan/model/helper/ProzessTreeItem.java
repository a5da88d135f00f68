/*
 * Public mutable fields for one tree entry: its text, icon id, node id and ProzessKnoten.
 */
package ch.zenvovan.model.helper;

import ch.zenvovan.model.ProzessKnoten;

public class ProzessTreeItem
{
    public String text;
    public int icon;
    public int knotenID;
    public ProzessKnoten prozessKnoten;
}
