/*
 * Builds a balanced tree from nodes inserted in order. New nodes are stacked through parent links
 * under root, and carries in a binary counter merge the top entries into subtrees.
 */
package unnamed;

/** Links nodes added one after another into a balanced tree. */
public final class BalancingTree {

  /** Root. */
  public TreeNode root;

  /** Counter. */
  public int counter;

  /** Pending rotations. */
  public int pendingRotations;

  /** Free slots. */
  public int freeSlots;

  /**
   * Inserts a node into the tree.
   *
   * @param newNode New node
   */
  public final void insert(TreeNode newNode) {
    // Clears links and height so a reused node starts as a leaf.
    newNode.parent = null;
    newNode.left = null;
    newNode.right = null;
    newNode.height = 1;

    // While free slots remain, an even counter is bumped with no node, and pendingRotations
    // records each such empty slot.
    if (0 < freeSlots) {
      if ((counter & 1) == 0) {
        counter++;
        freeSlots--;
        pendingRotations++;
      }
    }

    newNode.parent = root;
    root = newNode;

    counter++;
    if (0 < freeSlots && (counter & 1) == 0) {
      counter++;
      freeSlots--;
      pendingRotations++;
    }

    // Each trailing one bit past the lowest triggers a merge. Counter 3 passes only the mask 4
    // test, while 7 passes masks 4 and 8 and merges twice.
    for (int mask = 4; (counter & (mask - 1)) == (mask - 1); mask *= 2) {
      if (pendingRotations == 0) {
        final TreeNode r = root;
        final TreeNode s = root.parent;
        final TreeNode t = root.parent.parent;

        // The middle node becomes subtree root, with the older node as its left child and the
        // newer as its right.
        s.parent = t.parent;
        root = s;
        s.left = t;
        s.right = r;

        s.height = r.height + 1;
        t.parent = s;
        r.parent = s;

      } else if (pendingRotations == 1) {
        // With one empty slot only two nodes are joined and there is no left child.
        final TreeNode r = root;
        final TreeNode s = root.parent;
        root = s;
        s.right = r;
        s.height = r.height + 1;
        r.parent = s;
        pendingRotations = 0;

      } else if (pendingRotations == 2) {
        pendingRotations = 0;
      }
    }
  }
}
