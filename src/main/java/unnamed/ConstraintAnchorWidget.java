/*
 * One axis of a LayoutWidget's layout, with start and end anchor nodes and a size node. Subclasses
 * supply apply, resolve, reset and isComplete. The static helpers find the node that a
 * WidgetAnchor's target maps to in the owning widget's horizontal or vertical run. The connect
 * methods link nodes into a graph: a node lists the nodes it reads from in targets, and each of
 * those lists it back in dependencies. applyConstraint works in two steps once both target nodes
 * have values: it first settles the size, by matchConstraintMode when the size is
 * MATCH_CONSTRAINT, then places the start and end nodes using the widget's bias.
 */
package unnamed;

// Resolves position and size of a widget along one axis from its anchors.
public abstract class ConstraintAnchorWidget implements LayoutDependency {
  /**
   * applyConstraint computes a size only when this is MATCH_CONSTRAINT; with any other behaviour
   * it uses the size node only if something else has already resolved it.
   */
  public SizeBehaviour dimensionBehaviour;
  public final DimensionNode dimension = new DimensionNode(this);
  public int resolvedOffset = 0;
  /**
   * Used only under MATCH_CONSTRAINT: 0 fills the span between anchors, 1 takes the wrap size
   * capped by the span, 2 takes a percent of the parent widget, and 3 derives the size from the
   * other axis through the ratio.
   */
  public int matchConstraintMode;
  public boolean resolved = false;
  public final AnchorNode startAnchor = new AnchorNode(this);
  public final AnchorNode endAnchor = new AnchorNode(this);
  public LayoutWidget parent;
  public int resolvedType = 1;
  public NodeGroup dependency;

  /**
   * Adds the edge in both directions: start lists end as a target, and end lists start as a
   * dependency. The fixed offset is stored on start as its margin.
   */
  public static void connect(AnchorNode start, AnchorNode end, int offset) {
    start.targets.add(end);
    start.margin = offset;
    end.dependencies.add(start);
  }

  /**
   * Maps the target's type index as follows: 1 gives the horizontal start, 2 the vertical start, 3
   * the horizontal end, 4 the vertical end and 5 the vertical baseline. Any other index, or an
   * anchor with no target, gives null.
   */
  public static AnchorNode getTargetAnchor(WidgetAnchor anchor) {
    WidgetAnchor currentAnchor = anchor.target;
    if (currentAnchor != null) {
      LayoutWidget widget = currentAnchor.owner;
      int index = MessageFormatter.indexOf(currentAnchor.type);
      return index != 1 ? (index != 2 ? (index != 3 ? (index != 4 ? (index != 5 ? null : widget.verticalRun.baseline) : widget.verticalRun.endAnchor) : widget.horizontalRun.endAnchor) : widget.verticalRun.startAnchor) : widget.horizontalRun.startAnchor;
    } else {
      return null;
    }
  }

  /**
   * Unlike getTargetAnchor, the orientation chooses the run (0 horizontal, otherwise vertical).
   * Indices 1 and 2 map to its start and 3 and 4 to its end; anything else, or no target, gives
   * null.
   */
  public static AnchorNode getAnchor(WidgetAnchor anchor, int orientation) {
    WidgetAnchor currentAnchor = anchor.target;
    if (currentAnchor == null) {
      return null;
    } else {
      LayoutWidget widget = currentAnchor.owner;
      ConstraintAnchorWidget reference;
      if (orientation == 0) {
        reference = widget.horizontalRun;
      } else {
        reference = widget.verticalRun;
      }

      int index = MessageFormatter.indexOf(currentAnchor.type);
      return index != 1 && index != 2 ?
              (index != 3 && index != 4 ? null : reference.endAnchor) :
              reference.startAnchor;
    }
  }

  /**
   * Start depends on both end and this run's own size node. The offset is kept as marginFactor
   * together with the size node it refers to, not as a plain margin.
   */
  public final void connectWithDimension(AnchorNode start, AnchorNode end, int offset, DimensionNode dimension) {
    start.targets.add(end);
    start.targets.add(this.dimension);
    start.marginFactor = offset;
    start.marginDimension = dimension;
    end.dependencies.add(start);
    dimension.dependencies.add(start);
  }

  /**
   * When a max is set (above 0), the result is min(max, wrap); for example, maxWidth 100 and wrap
   * 150 give 100. Without a max, the result is max(min, wrap); for example, minWidth 80 and wrap
   * 50 give 80.
   */
  public final int getLimitedSize(int wrapContentSize, int orientation) {
    LayoutWidget parent = this.parent;
    if (orientation == 0) {
      int maxWidth = parent.maxWidth;
      int limitedSize = Math.max(parent.minWidth, wrapContentSize);
      if (maxWidth > 0) {
        limitedSize = Math.min(maxWidth, wrapContentSize);
      }

      if (limitedSize != wrapContentSize) {
        return limitedSize;
      }
    } else {
      int maxHeight = parent.maxHeight;
      int limitedSize = Math.max(parent.minHeight, wrapContentSize);
      if (maxHeight > 0) {
        limitedSize = Math.min(maxHeight, wrapContentSize);
      }

      if (limitedSize != wrapContentSize) {
        return limitedSize;
      }
    }

    return wrapContentSize;
  }

  public ConstraintAnchorWidget(LayoutWidget parent) {
    this.parent = parent;
  }

  public abstract void apply();

  /**
   * An unresolved size reads as 0, so callers cannot tell it from a resolved size of zero.
   */
  public long getResolvedDimension() {
    DimensionNode dimension = this.dimension;
    if (dimension.resolved) {
      return dimension.value;
    }

    return 0L;
  }

  public abstract boolean isComplete();

  public abstract void reset();

  public abstract void resolve();

  /**
   * Both anchors need targets, because a null node from getTargetAnchor is dereferenced at once.
   * Nothing happens until both target nodes are resolved. For example, target values 0 and 200
   * with margins 10 and 10 give a span of 10 to 190 and an itemDimension of 180.
   */
  public final void applyConstraint(WidgetAnchor start, WidgetAnchor end, int orientation) {
    AnchorNode targetReference = getTargetAnchor(start);
    AnchorNode targetReference2 = getTargetAnchor(end);
    if (targetReference.resolved && targetReference2.resolved) {
      int startLocation = targetReference.value + start.getMargin();
      int endLocation = targetReference2.value - end.getMargin();
      int itemDimension = endLocation - startLocation;
      DimensionNode dimension = this.dimension;
      if (!dimension.resolved && this.dimensionBehaviour == SizeBehaviour.MATCH_CONSTRAINT) {
        int mode = this.matchConstraintMode;
        if (mode != 0) {
          if (mode != 1) {
            if (mode != 2) {
              if (mode == 3) {
                LayoutWidget parent = this.parent;
                ConstraintAnchorWidget horizontalDim = parent.horizontalRun;
                ConstraintAnchorWidget verticalDim;
                // The ratio is skipped when both axes are ratio-driven, since neither side has a
                // size to start from.
                if (horizontalDim.dimensionBehaviour != SizeBehaviour.MATCH_CONSTRAINT || horizontalDim.matchConstraintMode != 3
                    || (verticalDim = parent.verticalRun).dimensionBehaviour != SizeBehaviour.MATCH_CONSTRAINT || verticalDim.matchConstraintMode != 3) {
                  DimensionNode otherDimension = (orientation == 0 ? parent.verticalRun : horizontalDim).dimension;
                  if (otherDimension.resolved) {
                    float ratio = parent.dimensionRatio;
                    int otherSize = otherDimension.value;
                    // The vertical axis divides and the horizontal axis multiplies. For example,
                    // with ratio 2 and the other side at 100, height becomes 50 and width becomes
                    // 200, with +0.5 rounding.
                    dimension.resolve(orientation == 1 ? (int)((float)otherSize / ratio + 0.5F) : (int)(ratio * (float)otherSize + 0.5F));
                  }
                }
              }
            } else {
              LayoutWidget parent = this.parent;
              LayoutWidget parentWidget = parent.parentWidget;
              if (parentWidget != null) {
                DimensionNode parentDimension = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).dimension;
                if (parentDimension.resolved) {
                  float sizePercent = orientation == 0 ? parent.widthPercent : parent.heightPercent;
                  // The percent applies to the parent widget's resolved size on the same axis; for
                  // example, 400 × 0.25 + 0.5 gives 100, which is then passed through
                  // getLimitedSize.
                  dimension.resolve(this.getLimitedSize((int)((float)parentDimension.value * sizePercent + 0.5F), orientation));
                }
              }
            }
          } else {
            // The wrap size, after getLimitedSize, is capped by the span between anchors.
            dimension.resolve(Math.min(this.getLimitedSize(dimension.wrapValue, orientation), itemDimension));
          }
        } else {
          dimension.resolve(this.getLimitedSize(itemDimension, orientation));
        }
      }

      if (dimension.resolved) {
        int resolvedSize = dimension.value;
        AnchorNode endNode = this.endAnchor;
        AnchorNode startNode = this.startAnchor;
        // If the size fills the span exactly, the anchors sit at the span ends and bias plays no
        // part.
        if (resolvedSize == itemDimension) {
          startNode.resolve(startLocation);
          endNode.resolve(endLocation);
          return;
        }
        LayoutWidget parent = this.parent;
        float bias = orientation == 0 ? parent.horizontalBias : parent.verticalBias;
        // When both sides target the same node, the margins are dropped and the widget is centred
        // on that point.
        if (targetReference == targetReference2) {
          startLocation = targetReference.value;
          endLocation = targetReference2.value;
          bias = 0.5F;
        }

        // The free space is shared out by bias. For example, span 10 to 190, size 100 and bias 0.3
        // give (180 − 100) × 0.3 + 10.5 = 34.5, so start is 34 and end is 134.
        startNode.resolve((int)((float)(endLocation - startLocation - resolvedSize) * bias + ((float)startLocation + 0.5F)));
        endNode.resolve(startNode.value + dimension.value);
      }
    }

  }
}
