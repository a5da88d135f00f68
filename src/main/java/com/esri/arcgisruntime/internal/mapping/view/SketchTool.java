package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.UndoRedoManager;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversionErrors;
import unnamed.ExceptionThrower;

/**
 * SketchTool classes are used for creating and modifying Geometry objects in MapView. There are five types of
 * geometries that can be created or modified: point, multipoint, polyline, polygon, and envelope.
 */
public abstract class SketchTool {

  /**
   * Set once from the constructor argument and never null afterwards, because the constructor does
   * not complete without it.
   */
  protected final MapViewWrapper sketchEditor;
  protected final SketchEditorImpl sketchEditorImpl;
  /**
   * A value of -1 means no part is selected. Any value outside the range of the builder's part
   * list is treated the same way by clearGeometry.
   */
  protected int selectedPartIndex = -1;
  protected VertexSelection selectedVertex = null;
  protected boolean modified = false;

  protected final GraphicsOverlay selectionOverlay;
  /**
   * These are matched against tapped graphics with contains(). selectPart also indexes them by
   * part index, so index i must show part i.
   */
  protected final List<Graphic> partGraphics;
  protected final List<Graphic> partOutlineGraphics;
  protected final List<Graphic> vertexGraphics = new ArrayList<>();
  protected final List<Graphic> midpointGraphics = new ArrayList<>();

  protected Graphic previewGraphic;

  /**
   * Stays null until the map view has a spatial reference. Methods that check it for null become
   * no-ops until then; getGeometry, commitGeometry and isSketchValid do not check it.
   */
  protected GeometryBuilder geometryBuilder;

  public enum PointerType {
    MOUSE,
    TOUCH
  }

  /**
   * Handles identifying at the given screen x and y coordinate with the given pointer type.
   * 
   * @param screenX x coordinate on screen
   * @param screenY y coordinate on screen
   * @param pointerType indicating mouse or touch
   * @return ListenableFuture<Callout> that will contain the Callout to display on screen
   */
  public abstract ListenableFuture<Callout> identifyAsync(double screenX, double screenY, PointerType pointerType);

  /**
   * Creates a Graphic for the given sketch vertex.
   * 
   * @param vertex vertex to visualize with a handle
   * @return Graphic to use as the vertex visualization
   */
  public abstract Graphic createGraphicForVertex(SketchVertex vertex);

  /**
   * Called when there is a press on screen.
   * 
   * @param screenX x coordinate on screen
   * @param screenY y coordinate on screen
   * @param pointerType indicating mouse or touch
   * @return true if the sketch editor canceled handling the event. If the sketch editor did not handle the event, the
   *         map will perform its default behavior
   */
  public abstract boolean onPointerPressed(double screenX, double screenY, PointerType pointerType);

  /**
   * Selects the given vertex; null clears the selection.
   * 
   * @param vertex the vertex to select, or null
   * @return true if selection occurred
   */
  public abstract boolean canSelectVertex(VertexSelection vertex);

  /**
   * Called when the user is in the process of dragging a selected vertex.
   * 
   * @param screenX x coordinate on screen
   * @param screenY y coordinate on screen
   * @param pointerType indicating mouse or touch
   * @return true if the sketch editor canceled handling the event. If the sketch editor did not handle the event,
   *         MapView will perform its default behavior
   */
  public abstract boolean onPointerDragged(double screenX, double screenY, PointerType pointerType);

  public abstract boolean onPointerReleased(double screenX, double screenY, PointerType pointerType);

  public abstract boolean onPointerMoved(double screenX, double screenY, PointerType pointerType);

  /**
   * Returns the type of geometry being sketched.
   * 
   * @return GeometryType for this tool
   */
  public abstract GeometryType getGeometryType();

  /**
   * Called when the geometry is modified.
   */
  public abstract void onGeometryChanged();

  /**
   * The listener is registered before this.sketchEditorImpl is assigned. createBuilder calls the
   * abstract getGeometryType, so subclasses must not depend on their own fields in that method,
   * because they are not yet initialised when the constructor runs.
   */
  public SketchTool(MapViewWrapper mapView, SketchEditorImpl sketchEditorImpl) {
    if (mapView != null) {
      sketchEditor = mapView;
    } else {
      // fail always throws
      ExceptionThrower.fail("The sketch editor is not set on the map view");
      // This line is never reached at run time. It lets the compiler treat the final field
      // sketchEditor as definitely assigned on every path.
      throw null;
    }

    ArgumentChecks.checkNotNull(sketchEditorImpl, "sketchEditorImpl");

    // When the SpatialReference changes a new GeometryBuilder must be created.
    sketchEditor.addSpatialReferenceChangedListener(new SpatialReferenceChangedListener() {
      @Override
      public void spatialReferenceChanged(SpatialReferenceChangedEvent event) {
        createBuilder();
      }
    });

    this.sketchEditorImpl = sketchEditorImpl;

    selectionOverlay = mapView.getSketchGraphicsOverlay();
    selectionOverlay.setSelectionColor(sketchEditorImpl.getSketchStyle().getSelectionColor());

    // This repeats the field initialiser, so the part selection starts cleared whatever the field
    // default is.
    selectedPartIndex = -1;

    partGraphics = new ArrayList<>();
    partOutlineGraphics = new ArrayList<>();

    createBuilder();
  }

  /**
   * Creates a geometry builder. This is called whenever the SpatialReference of the MapView changes.
   */
  private void createBuilder() {
    // If we have no contained MapView
    if (sketchEditor == null || sketchEditor.getSpatialReference() == null) {
      return;
    }

    // If we were already initialized and the SpatialReference has not changed
    if (geometryBuilder != null && sketchEditor.getSpatialReference().equals(geometryBuilder.getSpatialReference())) {
      return;
    }

    GeometryType geometryType = getGeometryType();

    switch (geometryType) {
      case POINT:
        geometryBuilder = new PointBuilder(sketchEditor.getSpatialReference());
        break;
      case MULTIPOINT:
        geometryBuilder = new MultipointBuilder(sketchEditor.getSpatialReference());
        break;
      case POLYLINE:
        geometryBuilder = new PolylineBuilder(sketchEditor.getSpatialReference());
        break;
      case POLYGON:
        geometryBuilder = new PolygonBuilder(sketchEditor.getSpatialReference());
        break;
      case ENVELOPE:
        geometryBuilder = new EnvelopeBuilder(sketchEditor.getSpatialReference());
        break;
      default:
        // After this report the field keeps whatever builder it held before, possibly null.
        ConversionErrors.reportUnsupported(geometryType, " is not supported yet!", "The geometry type ");
        break;
    }
  }

  /**
   * Resolves the given tapped Graphics at the given screen coordinate, and performs the default interaction for them.
   * If a vertex Graphic is tapped, it is selected and, when the context menu is enabled, a Callout with the
   * CalloutContentType.REMOVE_VERTEX option is returned at once. If a midpoint Graphic is tapped, it is selected and a
   * Callout with the CalloutContentType.NONE option is returned at once. If a part Graphic is tapped and part selection
   * is allowed, the part is selected and, when the context menu is enabled, a Callout with the
   * CalloutContentType.CLEAR_PART option is created.
   * 
   * @param tappedGraphics list of tapped Graphics to be resolved
   * @param coordinate the screen coordinates where the tap occurred
   * @return the Callout to show, or null if there is none
   */
  public Callout resolveTappedGraphics(List<Graphic> tappedGraphics, double[] coordinate) {

    Callout callout = null;

    // A vertex hit without a context menu does not return. The loop continues, so a later graphic
    // in the list can still select a midpoint or a part. Only the last part hit sets the returned
    // callout.
    for (Graphic graphic : tappedGraphics) {
      // Checks whether the current graphic is a vertex
      if (vertexGraphics.contains(graphic)) {

        // Selects the tapped vertex
        canSelectVertex(new VertexSelection(graphic));

        // Creates the remove vertex callout at the tapped vertex
        if (isContextMenuEnabled2()) {
          return new Callout(CalloutContentType.REMOVE_VERTEX, (Point) graphic.getGeometry());
        }

      } else if (midpointGraphics.contains(graphic)) {
        // The callout is created before the selection, and it is returned even if canSelectVertex
        // refuses the selection.
        Callout midpointCallout = new Callout(CalloutContentType.NONE, null);
        // Converts midpoint selection to vertex selection
        canSelectVertex(new VertexSelection(graphic));
        return midpointCallout;
      } else if (partGraphics.contains(graphic) || partOutlineGraphics.contains(graphic)) {

        // Graphics without a PART_INDEX attribute are ignored here. The cast fails if the
        // attribute holds a non-Integer value.
        Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");

        // Make sure that the graphic represents a part. Ensure that the part is selectable in the configuration.
        if (partIndex != null && isPartSelectionAllowed()) {
          selectPart(partIndex);
          if (isContextMenuEnabled2()) {
            callout = new Callout(CalloutContentType.CLEAR_PART,
                getNearestCoordinate(graphic.getGeometry(), coordinate));
          }
        }
      }
    }

    return callout;
  }

  /**
   * Selects the vertex of the geometry that occurs at the given part and point index.
   * 
   * @param partIndex index of the part
   * @param pointIndex index of the point within the part
   * @return true if vertex was selected; false otherwise
   */
  public boolean selectVertex(int partIndex, int pointIndex) {
    return selectVertexAt(partIndex, pointIndex, false);
  }

  /**
   * For a midpoint, pointIndex is passed to createMidVertex as the segment position.
   * isVertexInRange reads it back through getInsertionIndex.
   */
  public boolean selectVertexAt(int partIndex, int pointIndex, boolean midpoint) {
    // Find the vertex we tapped on
    SketchVertex tappedVertex;
    if (midpoint) {
      tappedVertex = SketchVertex.createMidVertex(partIndex, pointIndex);
    } else {
      tappedVertex = SketchVertex.createVertex(partIndex, pointIndex);
    }

    // Check it is a valid vertex
    if (isValidVertex(tappedVertex)) {

      // Select the vertex
      return canSelectVertex(new VertexSelection(tappedVertex, createGraphicForVertex(tappedVertex)));
    }

    return false;
  }

  /**
   * Returns whether the given vertex is valid. The vertex is not considered valid when its part and/or point indices
   * are out of range, or if there is no geometry builder.
   * 
   * @return true if the vertex is valid; false otherwise
   */
  public boolean isValidVertex(SketchVertex vertex) {
    // ENVELOPE and any other type fall through to false, so vertices can never be selected on an
    // envelope sketch.
    if (geometryBuilder != null && vertex != null) {
      switch (getGeometryType()) {
        // If we are a single point sketch operation
        case POINT:
          // A Point only has one point in one part
          if (vertex.getPartIndex() == 0 && vertex.getPointIndex() == 0) {
            return true;
          }

          break;
        // If we are a multi-point sketch operation
        case MULTIPOINT:
          MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;
          // A MultiPoint has one part, but multiple points
          if (vertex.getPartIndex() == 0 && vertex.getPointIndex() >= 0
              && vertex.getPointIndex() < multipointBuilder.getPoints().size()) {
            return true;
          }

          break;
        case POLYLINE:
          // The part must be in range
          // The point must be in range
          return isVertexInRange(vertex, true);
        case POLYGON:
          // The part must be in range
          // The point must be in range
          return isVertexInRange(vertex, false);
        default:
          return false;
      }
    }

    return false;
  }

  /**
   * Helper method responsible for determining if the part and point indices associated with a SketchVertex are both
   * within range of the part and point count.
   * 
   * @param vertex the SketchVertex to validate
   * @param open whether the geometry type is open (ie. polyline) or closed (ie. polygon)
   * @return true if the SketchVertex is valid (both part and point indices are in range); false otherwise
   */
  private boolean isVertexInRange(SketchVertex vertex, boolean open) {
    MultipartBuilder builder = (MultipartBuilder) geometryBuilder;
    int partIndex = vertex.getPartIndex();
    int pointIndex = vertex.getPointIndex();
    int segmentIndex = vertex.getInsertionIndex();
    // Determine whether this vertex is actually a mid-vertex.
    if (pointIndex < 0) {
      // Ensure the part index is in range.
      if (partIndex >= 0 && partIndex < builder.getParts().size()) {
        // Polylines do not have a closing vertex.
        Part part = builder.getParts().get(partIndex);
        // A closed ring with n points has n edges because of the wrap-around segment. An open line
        // has only n-1. For example, 4 points allow segment indices 0 to 3 on a polygon but only 0
        // to 2 on a polyline.
        int pointCount = open ? part.getPointCount() - 1 : part.getPointCount();
        if (segmentIndex >= 0 && segmentIndex < pointCount) {
          return true;
        }
      }
    } else {
      // Ensure both the part and point indices are in range.
      if (partIndex >= 0 && partIndex < builder.getParts().size()) {
        // The point index is known to be non-negative at this point, so only the upper bound is
        // checked.
        if (pointIndex < builder.getParts().get(partIndex).getPointCount()) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Attempts to remove the indicated vertex. Nothing is removed if the indices are out of range.
   * 
   * @param partIndex index of the part that the vertex belongs to
   * @param pointIndex index of the vertex to remove from the model
   */
  public void removeVertex(int partIndex, int pointIndex) {

    if (geometryBuilder != null) {

      switch (getGeometryType()) {
        case POINT:
          PointBuilder pointBuilder = (PointBuilder) geometryBuilder;

          // A Point only has one vertex
          if (pointIndex == 0) {
            // NaN coordinates are how a point sketch is made empty. The point sketch does not
            // remove the vertex any other way.
            pointBuilder.setXY(Double.NaN, Double.NaN);
          }

          break;
        case MULTIPOINT:
          MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;

          // A MultiPoint only has one part
          if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
            multipointBuilder.getPoints().remove(pointIndex);
          }

          break;
        case POLYLINE:
        case POLYGON:
          MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;

          // Check that a part with pointIndex exists
          if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);

            // Check pointIndex in range
            if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
              part.removePoint(pointIndex);
            }
          }
          break;
      }
    }

  }

  /**
   * Inserts a vertex to the given part at the given vertex index.
   * 
   * @param partIndex part to insert
   * @param pointIndex location to insert
   * @param point point to insert
   */
  public void insertVertex(int partIndex, int pointIndex, Point point) {

    if (geometryBuilder != null && point != null) {

      switch (getGeometryType()) {
        case POINT:
          PointBuilder pointBuilder = (PointBuilder) geometryBuilder;
          pointBuilder.replaceGeometry(point);
          break;
        case MULTIPOINT:
          MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;

          // An index equal to the size, or out of range, appends at the end. This is what lets
          // addVertex insert after the last vertex.
          if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
            multipointBuilder.getPoints().add(pointIndex, point);
          } else {
            multipointBuilder.getPoints().add(point);
          }

          break;
        case POLYLINE:
        case POLYGON:
          MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;

          // The first vertex of an empty polyline or polygon gets an implicit part 0. Without it,
          // an insert at (0, 0) would be dropped.
          if (multipartBuilder.getParts().size() == 0) {
            addPart();
          }

          // Check that a part with pointIndex exists
          if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);

            // Check pointIndex in range
            if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
              part.addPoint(pointIndex, point);
            } else {
              part.addPoint(point);
            }
          }
          break;
      }
    }
  }

  /**
   * Replaces a vertex's position with the given position.
   * 
   * @param partIndex part to replace
   * @param pointIndex location to replace
   * @param point point to replace
   */
  public void replaceVertex(int partIndex, int pointIndex, Point point) {

    if (geometryBuilder != null && point != null) {

      switch (getGeometryType()) {
        case POINT:
          PointBuilder pointBuilder = (PointBuilder) geometryBuilder;
          pointBuilder.replaceGeometry(point);
          break;
        case MULTIPOINT:
          MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;

          // The new point replaces an existing one
          if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
            // Removing and then adding at the same index keeps the order of the other points. The
            // result is the same as a set at that index.
            multipointBuilder.getPoints().remove(pointIndex);
            multipointBuilder.getPoints().add(pointIndex, point);
          }

          break;
        case POLYLINE:
        case POLYGON:
          MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;

          // Check that a part with pointIndex exists
          if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);

            // Check pointIndex in range
            if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
              part.removePoint(pointIndex);
              part.addPoint(pointIndex, point);
            }
          }
          break;
      }
    }
  }

  /**
   * Adds a vertex after the selected vertex, or as the first vertex if the geometry is empty. For a point sketch the
   * selected vertex is moved instead.
   * 
   * @param point the point to add
   * @return true if an action was performed; false otherwise
   */
  public boolean addVertex(Point point) {
    // A selected mid-vertex behaves like no selection here. It only adds a vertex when the
    // geometry is empty.
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      if (getGeometryType() == GeometryType.POINT) {
        return moveSelectedVertex(point);
      } else {
        // Adds the insert vertex action to the undo/redo manager
        sketchEditorImpl
            .addCommand(new InsertVertexAction(this, selectedVertex.getPartIndex(), selectedVertex.getPointIndex() + 1,
                point));
        return true;
      }
    } else if (isGeometryEmpty()) {
      // Adds the insert vertex action to the undo/redo manager
      sketchEditorImpl.addCommand(new InsertVertexAction(this, 0, 0, point));
      return true;
    }

    return false;
  }

  /**
   * Moves the currently selected vertex to the given location. Vertex will not be moved if none is selected or the
   * selected VertexSelection is a mid-vertex.
   * 
   * @param point the new location of the vertex
   * @return true if the vertex was moved; false otherwise
   */
  public boolean moveSelectedVertex(Point point) {
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      // Adds the move vertex action to the undo/redo manager
      sketchEditorImpl.addCommand(new MoveVertexAction(this, selectedVertex.getPartIndex(),
          selectedVertex.getPointIndex(), selectedVertex.getPoint(), selectedVertex.getPointIndex(), point));
      return true;
    }

    return false;
  }

  /**
   * Removes the currently selected vertex. Nothing is removed if none is selected or the selected VertexSelection is a
   * mid-vertex.
   * 
   * @return true if the vertex was removed; false otherwise
   */
  public boolean commitVertexMove() {
    // Despite the method name, this records a RemoveVertexAction. The selected point is kept so
    // that undo can reinsert it.
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      // Adds the remove vertex action to the undo/redo manager
      sketchEditorImpl.addCommand(new RemoveVertexAction(this, selectedVertex.getPartIndex(),
          selectedVertex.getPointIndex(), selectedVertex.getPoint()));
      return true;
    }

    return false;
  }

  /**
   * Clears the geometry through an undoable action; undoing restores the current geometry.
   */
  public void commitGeometry() {
    // The snapshot is taken before the reset runs, so undo restores exactly the geometry that
    // existed at this moment.
    sketchEditorImpl.addCommand(new ResetGeometryAction(this, geometryBuilder.toGeometry()));
  }

  /**
   * Heads up, this is just a helper method that actually isn't reversable or should be used by anything other than
   * the geometry actions. You probably shouldn't call this method directly, but call the setGeometry method on
   * SketchEditor which is able to undo changes to the geometry.
   * 
   * @param geometry geometry to be set to the sketch editor
   */
  public void setGeometry(Geometry geometry) {
    // A geometry in another spatial reference is projected into the map's reference first, so the
    // builder always stays in the map's spatial reference.
    if (geometry.getSpatialReference() != null
        && !geometry.getSpatialReference().equals(sketchEditor.getSpatialReference())) {
      Geometry projectedGeometry = GeometryEngine.project(geometry, sketchEditor.getSpatialReference());
      geometryBuilder.replaceGeometry(projectedGeometry);
    } else {
      geometryBuilder.replaceGeometry(geometry);
    }

  }

  /**
   * Replaces the current geometry with the given one through an undoable action.
   * 
   * @param newGeometry geometry to be set to the sketch editor
   */
  public void setGeometry2(Geometry newGeometry) {
    sketchEditorImpl.addCommand(new ReplaceGeometryAction(this, geometryBuilder.toGeometry(), newGeometry));
  }

  public boolean isGeometryEmpty() {
    // With no builder the sketch counts as not empty. This stops addVertex from queueing a
    // first-vertex insert that could not be applied.
    if (geometryBuilder == null) {
      return false;
    }
    return geometryBuilder.isEmpty();
  }

  public Geometry getGeometry() {
    return geometryBuilder.toGeometry();
  }

  /**
   * Clears the contents of the vertex geometry. For polylines and polygons only the selected part is removed, if one
   * is selected.
   */
  public void clearGeometry() {
    if (geometryBuilder == null) {
      return;
    }

    switch (getGeometryType()) {
      case POINT:
        ((PointBuilder) geometryBuilder).setXY(Double.NaN, Double.NaN);
        break;
      case MULTIPOINT:
        ((MultipointBuilder) geometryBuilder).getPoints().clear();
        break;
      case POLYLINE:
      case POLYGON:
        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        // When a part is selected, only that part is removed. With no valid selection, every part
        // is cleared.
        if (selectedPartIndex >= 0 && selectedPartIndex < multipartBuilder.getParts().size()) {
          multipartBuilder.getParts().remove(selectedPartIndex);
        } else {
          multipartBuilder.getParts().clear();
        }
        break;
    }

    selectedPartIndex = -1;
    selectedVertex = null;
  }

  /**
   * Resets state of the tool.
   */
  public void reset() {
    clearGeometry();
    selectedVertex = null;
    selectedPartIndex = -1;
  }

  /**
   * Creates a unique handle Graphic for the sketch editor to use when visualizing vertices.
   * 
   * @return Graphic to use to visualize vertices
   */
  public Graphic createHandleGraphic() {

    Graphic graphic = new Graphic();
    graphic.setSymbol(sketchEditorImpl.getSketchStyleSymbolAdapter().getVertexSymbol());
    // The handle is drawn above the sketch graphics in the same overlay.
    graphic.setZIndex(100);

    return graphic;
  }

  /**
   * Adds a new part to the geometry.
   * 
   * @return index of the new part, -1 if no part was created
   */
  public int addPart() {
    if (geometryBuilder instanceof MultipartBuilder) {
      MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      multipartBuilder.addPart();
      // The builder appends the new part, so its index is size - 1. For example, with two existing
      // parts the new one gets index 2.
      return multipartBuilder.getParts().size() - 1;
    }

    return -1;
  }

  /**
   * Translates the given part index by the given difference in x and difference in y
   * 
   * @param partIndex part to translate
   * @param deltaX change in x
   * @param deltaY change in y
   */
  public void translatePart(int partIndex, double deltaX, double deltaY) {
    if (geometryBuilder instanceof MultipartBuilder) {
      MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      // The points are added to a temporary builder so that it can create a Part of the right
      // type. Part 0 of that builder is then swapped into the original position, which keeps the
      // part order.
      MultipartBuilder builder = createPartBuilder();

      if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
        Part part = multipartBuilder.getParts().get(partIndex);

        for (int i = 0; i < part.getPointCount(); i++) {
          builder.addPoint(new Point(part.getPoint(i).getX() + deltaX, part.getPoint(i).getY() + deltaY));
        }

        multipartBuilder.getParts().set(partIndex, builder.getParts().get(0));

        onGeometryChanged();
        refreshView();
      }
    }
  }

  public SketchVertex getSelectedSketchVertex() {
    if (selectedVertex != null) {
      return selectedVertex.getSketchVertex();
    }

    return null;
  }

  /**
   * Helper method which delegates to the SketchEditor's SketchEditConfiguration isAllowPartSelection.
   * 
   * @return true if an part can be selected by the user, otherwise false
   */
  public boolean isPartSelectionAllowed() {
    return sketchEditorImpl.getEditConfiguration().isAllowPartSelection();
  }

  /**
   * Helper method which delegates to the SketchEditor's SketchEditConfiguration getVertexEditMode.
   * 
   * @return true if interaction edit mode, otherwise false
   */
  public boolean isInteractionEditMode() {
    return sketchEditorImpl.getEditConfiguration().getVertexEditMode()
        == SketchEditConfiguration.SketchVertexEditMode.INTERACTION_EDIT;
  }

  /**
   * Helper method which delegates to the SketchEditor's SketchEditConfiguration isContextMenuEnabled.
   * 
   * @return true if context menu is enabled, otherwise false
   */
  public boolean isContextMenuEnabled2() {
    return sketchEditorImpl.getEditConfiguration().isContextMenuEnabled();
  }

  /**
   * Helper method which delegates to the SketchEditor's SketchEditConfiguration isRequireSelectionBeforeDrag.
   * 
   * @return true if selection required before drag, otherwise false
   */
  public boolean isSelectionRequiredBeforeDrag() {
    return sketchEditorImpl.getEditConfiguration().isRequireSelectionBeforeDrag();
  }

  /**
   * Checks if the sketch geometry is in a valid state.
   * 
   * @return true if valid geometry, false otherwise.
   */
  public boolean isSketchValid() {
    return geometryBuilder.isSketchValid();
  }

  /**
   * Whether the geometry has been modified.
   * 
   * @return true, if modified; false otherwise
   */
  public boolean isModified() {
    return modified;
  }

  /**
   * Sets the selected vertex and notifies the sketch editor when the selection changes.
   * 
   * @param newSelectedVertex the vertex to select, or null to clear the selection
   */
  public void setSelectedVertex(VertexSelection newSelectedVertex) {
    VertexSelection previousSelectedVertex = selectedVertex;

    if (newSelectedVertex == null) {
      if (previousSelectedVertex != null) {
        selectedVertex = null;
        sketchEditorImpl.fireSelectedVertexChanged((SketchVertex) null);
      }
    } else {
      // The field is assigned even when the new selection is equal to the old one, so the caller's
      // VertexSelection becomes current. Only a real change notifies the editor.
      boolean eq = newSelectedVertex.equals(previousSelectedVertex);
      selectedVertex = newSelectedVertex;
      if (!eq) {
        // The vertex selected has changed
        sketchEditorImpl.fireSelectedVertexChanged(newSelectedVertex.getSketchVertex());
      }
    }
  }

  /**
   * Selects the part associated with a specific part index.
   * 
   * @param partIndex the index of the part to select
   */
  public void selectPart(int partIndex) {
    // Selecting a part clears the vertex selection and resets selectedPartIndex before the new
    // index is set.
    deselectVertex();

    if (geometryBuilder != null && geometryBuilder instanceof MultipartBuilder) {
      MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
        selectedPartIndex = partIndex;

        // Select the part
        if (partIndex < partGraphics.size()) {
          partGraphics.get(partIndex).setSelected(true);
        }

        // This assumes the outline list has one entry per part, the same as partGraphics. Unlike
        // the line above, it is not bounds-checked against partIndex.
        if (partOutlineGraphics.size() > 0 && getGeometryType() == GeometryType.POLYGON) {
          partOutlineGraphics.get(partIndex).setSelected(true);
        }
      }
    }
  }

  /**
   * Deselects any currently selected vertex and clears the selected part, if any.
   */
  public void deselectVertex() {
    canSelectVertex((VertexSelection) null);
    selectedPartIndex = -1;
  }

  /**
   * Converts the screen coordinate to a map coordinate.
   * 
   * @param screenX x
   * @param screenY y
   * @return Point at the given screen location.
   */
  public Point screenToMapPoint(double screenX, double screenY) {
    return sketchEditor.screenToLocation(new double[] {screenX, screenY});
  }

  /**
   * Asks the sketch editor to refresh.
   */
  public void refreshView() {
    sketchEditorImpl.fireGeometryChanged();
  }

  /**
   * Retrieves a MultipartBuilder appropriate for the geometry type being sketched. For example: If the sketch is a
   * polygon, the return is a PolygonBuilder.
   * 
   * @return MultipartBuilder for the type of geometry being sketched, null if not a polygon or polyline.
   */
  public MultipartBuilder createPartBuilder() {
    if (geometryBuilder != null) {
      if (getGeometryType() == GeometryType.POLYGON) {
        return new PolygonBuilder(geometryBuilder.getSpatialReference());
      } else if (getGeometryType() == GeometryType.POLYLINE) {
        return new PolylineBuilder(geometryBuilder.getSpatialReference());
      }
    }

    return null;
  }

  /**
   * Gets the Symbol that should be used for the specified Geometry type.
   * 
   * @param type the GeometryType whose symbol you are requesting
   * @return the symbol to be used for GeometryType type
   */
  public Symbol getSymbolForType(GeometryType type) {
    SketchSymbols sketchSymbols = sketchEditorImpl.getSketchStyleSymbolAdapter();
    if (type == GeometryType.POLYLINE) {
      return sketchSymbols.getLineSymbol();
    } else if (type == GeometryType.POLYGON) {
      return sketchSymbols.getFillSymbol();
    } else if (type == GeometryType.POINT || type == GeometryType.MULTIPOINT) {
      return sketchSymbols.getVertexSymbol();
    } else {
      return null;
    }
  }

  /**
   * Determines the nearest coordinate of the given geometry on screen.
   * 
   * @param geometry to analyze
   * @param coordinate coordinate to test
   * @return Point on the geometry nearest to the given coordinate
   */
  public Point getNearestCoordinate(Geometry geometry, double[] coordinate) {
    return GeometryEngine.nearestCoordinate(geometry, sketchEditor.screenToLocation(coordinate)).getCoordinate();
  }

  /**
   * Clears the geometry; undoing sets the stored geometry again.
   */
  public final static class ResetGeometryAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final Geometry mGeometry;

    public ResetGeometryAction(SketchTool sketchTool, Geometry newGeometry) {
      mSketchTool = sketchTool;
      mGeometry = newGeometry;
    }

    @Override
    public void execute() {
      mSketchTool.reset();
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.setGeometry(mGeometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }
  }

  /**
   * Sets the stored geometry; undoing clears the geometry.
   */
  public static final class SetGeometryAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final Geometry mGeometry;

    public SetGeometryAction(SketchTool sketchTool, Geometry newGeometry) {
      mSketchTool = sketchTool;
      mGeometry = newGeometry;
    }

    @Override
    public void execute() {
      mSketchTool.setGeometry(mGeometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.reset();
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }
  }

  /**
   * Performs a transition from fromGeometry to toGeometry.
   * 
   */
  public final static class GeometryTransitionAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final Geometry mFromGeometry;
    private final Geometry mToGeometry;

    public GeometryTransitionAction(SketchTool sketchTool, Geometry from, Geometry to) {
      mSketchTool = sketchTool;
      mFromGeometry = from;
      mToGeometry = to;
    }

    @Override
    public void execute() {
      mSketchTool.setGeometry(mToGeometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.setGeometry(mFromGeometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }
  }

  public final static class ReplaceGeometryAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final Geometry mOld;
    private final Geometry mNew;

    public ReplaceGeometryAction(SketchTool sketchTool, Geometry oldGeo, Geometry newGeo) {
      mSketchTool = sketchTool;
      mOld = oldGeo;
      mNew = newGeo;
    }

    @Override
    public void execute() {
      mSketchTool.setGeometry(mNew);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.setGeometry(mOld);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }
  }

  /**
   * Inserts a vertex at the given geometry position.
   * 
   */
  public final static class InsertVertexAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mPointIndex;
    private final Point mPoint;

    public InsertVertexAction(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mPointIndex = pointIndex;
      mPoint = point;
    }

    @Override
    public void execute() {
      mSketchTool.insertVertex(mPartIndex, mPointIndex, mPoint);
      mSketchTool.onGeometryChanged();
      // The vertex is selected only after onGeometryChanged, so the validity check in selectVertex
      // sees the inserted point.
      mSketchTool.selectVertex(mPartIndex, mPointIndex);
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {

      mSketchTool.removeVertex(mPartIndex, mPointIndex);
      mSketchTool.onGeometryChanged();
      // Undo selects the vertex that came before the removed one. If the removed vertex was first,
      // the selection is cleared instead.
      int selectedPointIndex = mPointIndex - 1;
      if (selectedPointIndex < 0) {
        mSketchTool.canSelectVertex(null);
      } else {
        mSketchTool.selectVertex(mPartIndex, selectedPointIndex);
      }
      mSketchTool.refreshView();
    }
  }

  /**
   * Moves a vertex at the given geometry position from its old location to a new location.
   * 
   */
  public final static class MoveVertexAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mFromPointIndex;
    private final Point mFromPoint;
    private final int mToPointIndex;
    private final Point mToPoint;

    public MoveVertexAction(SketchTool sketchTool, int partIndex, int fromPointIndex, Point fromPoint, int toPointIndex,
        Point toPoint) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mFromPointIndex = fromPointIndex;
      mFromPoint = fromPoint;
      mToPointIndex = toPointIndex;
      mToPoint = toPoint;
    }

    @Override
    public void execute() {
      mSketchTool.replaceVertex(mPartIndex, mToPointIndex, mToPoint);
      mSketchTool.onGeometryChanged();
      mSketchTool.selectVertex(mPartIndex, mToPointIndex);
      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.replaceVertex(mPartIndex, mFromPointIndex, mFromPoint);
      mSketchTool.onGeometryChanged();
      mSketchTool.selectVertex(mPartIndex, mFromPointIndex);
      mSketchTool.refreshView();
    }
  }

  /**
   * Removes a vertex at the given geometry position.
   * 
   */
  public final static class RemoveVertexAction implements UndoRedoManager.Action {
    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mPointIndex;
    private final Point mPoint;

    public RemoveVertexAction(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mPointIndex = pointIndex;
      mPoint = point;
    }

    @Override
    public void execute() {
      mSketchTool.removeVertex(mPartIndex, mPointIndex);
      mSketchTool.onGeometryChanged();

      // After a removal, the previous vertex is selected. If vertex 0 was removed, the new vertex
      // 0 is selected instead, unless the geometry is now empty.
      int selectedPointIndex = mPointIndex - 1;
      if (selectedPointIndex < 0) {
        selectedPointIndex = 0;
      }
      boolean cleared = mSketchTool.isGeometryEmpty();

      if (!cleared) {
        mSketchTool.selectVertex(mPartIndex, selectedPointIndex);
      } else {
        mSketchTool.canSelectVertex(null);
      }

      mSketchTool.refreshView();
    }

    @Override
    public void undo() {
      mSketchTool.insertVertex(mPartIndex, mPointIndex, mPoint);
      mSketchTool.onGeometryChanged();
      mSketchTool.selectVertex(mPartIndex, mPointIndex);
      mSketchTool.refreshView();
    }
  }

  public enum CalloutContentType {
    REMOVE_VERTEX,
    CLEAR_PART,
    NONE
  }

  public class Callout {
    private CalloutContentType mCalloutContentType;
    private Point mPoint;

    public Callout(CalloutContentType calloutContentType, Point point) {
      mCalloutContentType = calloutContentType;
      mPoint = point;
    }

    public CalloutContentType getCalloutContentType() {
      return mCalloutContentType;
    }

    public Point getPoint() {
      return mPoint;
    }
  }
}
