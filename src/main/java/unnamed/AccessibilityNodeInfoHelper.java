/*
 * Static helpers that forward to AccessibilityNodeInfo and its CollectionItemInfo, so callers do
 * not handle those platform types in their own signatures. Built collection items, children and
 * parents come back wrapped in CollectionItemWrapper or NodeInfoWrapper. Plain values such as
 * titles, unique ids, extra rendering info and the text-selectable flag pass through unchanged.
 * The methods hold no state, so they can be called in any order.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {

    /**
     * Every argument goes into one builder chain, so the wrapper always holds a fully built
     * CollectionItemInfo; null titles are handed to the builder as given.
     */
    public static CollectionItemWrapper createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo =
                new android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo
                        .Builder()
                        .setHeading(heading)
                        .setColumnIndex(columnIndex)
                        .setRowIndex(rowIndex)
                        .setColumnSpan(columnSpan)
                        .setRowSpan(rowSpan)
                        .setSelected(selected)
                        .setRowTitle(rowTitle)
                        .setColumnTitle(columnTitle)
                        .build();
        return new CollectionItemWrapper(collectionItemInfo);
    }

    public static NodeInfoWrapper getChildNode(android.view.accessibility.AccessibilityNodeInfo info, int index, int prefetchingStrategy) {
        android.view.accessibility.AccessibilityNodeInfo child = info.getChild(index, prefetchingStrategy);
        // A null child from the platform is returned as null rather than wrapped, so callers must
        // check for null before using the result.
        if (child != null) {
            return new NodeInfoWrapper((Object) child);
        }
        return null;
    }

    public static String getCollectionColumnTitle(Object itemInfo) {
        // The argument is typed Object but must be a CollectionItemInfo; anything else throws
        // ClassCastException on this cast, and the same holds for getCollectionRowTitle.
        android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = (android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo) itemInfo;
        return collectionItemInfo.getColumnTitle();
    }

    public static String getCollectionRowTitle(Object itemInfo) {
        android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = (android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo) itemInfo;
        return collectionItemInfo.getRowTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo info) {
        return info.getExtraRenderingInfo();
    }

    public static NodeInfoWrapper getParentNode(android.view.accessibility.AccessibilityNodeInfo info, int prefetchingStrategy) {
        android.view.accessibility.AccessibilityNodeInfo parent = info.getParent(prefetchingStrategy);
        // As in getChildNode, a node without a parent yields null, not a wrapper around null.
        if (parent != null) {
            return new NodeInfoWrapper((Object) parent);
        }
        return null;
    }

    public static String getUniqueIdOf(android.view.accessibility.AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectableOf(android.view.accessibility.AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    public static void setTextSelectableOf(AccessibilityNodeInfo info, boolean value) {
        info.setTextSelectable(value);
    }

    public static void setUniqueIdOf(android.view.accessibility.AccessibilityNodeInfo info, String value) {
        info.setUniqueId(value);
    }
}
