/*
 * A node of the flat tree lists, linked upward only through parent. Adapters choose a row's
 * visibility from its parent's expanded flag and its view kind from type.
 */
package unnamed;

public final class TreeNode2 {
    public final String title;
    public final String subtitle;
    public final int type;
    public final Object data;
    /**
     * Only the parent link is stored, with no child list, so children are found by scanning a flat
     * list.
     */
    public final TreeNode2 parent;
    public final int level;
    public final boolean selectable;
    public boolean expanded;

    public TreeNode2(String title, String subtitle, int type, Object data, TreeNode2 parent, boolean expanded) {
        // The first two constructors leave level at 0; only the third sets it.
        this.level = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.data = data;
        this.parent = parent;
        this.expanded = expanded;
        this.selectable = false;
    }

    public TreeNode2(String title, String subtitle, int type, TreeNode2 parent, boolean expanded, boolean selectable) {
        this.level = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        // The constructors without data leave it null, so adapters that cast data need nodes built
        // by the first one.
        this.data = null;
        this.parent = parent;
        this.expanded = expanded;
        this.selectable = selectable;
    }

    public TreeNode2(String title, String subtitle, int type, TreeNode2 parent, boolean expanded, int level, boolean selectable) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.data = null;
        this.parent = parent;
        this.expanded = expanded;
        this.level = level;
        this.selectable = selectable;
    }

    /**
     * In TagebuchAdapter, the visible rows change only after notifyDataSetChanged follows this
     * call.
     */
    public final void toggleExpanded() {
        this.expanded = !this.expanded;
    }
}
