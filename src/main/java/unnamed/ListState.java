/*
 * Holds a mutable item list whose selected index starts at 0, plus one shared ItemList built once
 * over the immutable empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ListState {
    public static final ItemList EMPTY_ITEMS;
    public final ArrayList items;
    public int selectedIndex;
    
    static {
        EMPTY_ITEMS = new ItemList(Collections.EMPTY_LIST);
    }
    
    public ListState() {
        this.items = new ArrayList();
        this.selectedIndex = 0;
    }
}
