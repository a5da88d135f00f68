/*
 * Implements vertex-level sketch editing on a multipart geometry builder, shared by a polyline
 * editor and a polygon editor that differ in geometry type and, for polygons, a fill preview
 * graphic. A tap either appends a vertex to the end of the last part or moves the selected vertex.
 * A drag runs onMoveBegin, then onMove for each pointer step, then onMoveEnd, which either commits
 * a vertex edit or finishes moving a whole part. During the drag only temporary graphics change: a
 * feedback line, or a translated working copy of the geometry. The sketch itself changes only
 * through actions passed to sketchEditorImpl.addCommand, and onGeometryChanged rebuilds every
 * vertex, midpoint, part and outline graphic in the selection overlay from the current builder.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;

public abstract class SketchVertexEditor extends BaseSketchEditor {

    /**
     * Shared drag graphic. It is created in onMoveBegin, reused across drags, and taken out of the
     * overlay when a part move finishes.
     */
    private Graphic mMovingVertexGraphic;
    /**
     * Map point where a part drag began; finishVertexMove measures the total offset from here.
     */
    private Point mMovePartStartPoint;
    /**
     * Working copy of the geometry moved during a part drag, so the real builder is left unchanged
     * until the drag ends.
     */
    private MultipartBuilder mMoveMultipartBuilder;
    /**
     * Map point of the previous drag step. moveSelectedPart translates by the change since this
     * point, not since the start.
     */
    private Point mMovePartLastPoint;
    private PolylineBuilder mFeedbackLineBuilder;

    /**
     * Screen position of the last handled move, used by onMove to skip repeated events at the same
     * position.
     */
    private double mMoveLastScreenX;
    private double mMoveLastScreenY;

    public SketchVertexEditor(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
        super(mapViewWrapper, sketchEditorImpl);
    }

    /**
     * Turns a finished vertex drag into one undoable action. A midpoint becomes an insertion just
     * after the segment's first vertex, and an existing vertex becomes a move from its old point
     * to the new one at the same index. For example, dragging the midpoint between points 2 and 3
     * of part 0 inserts the new point at index 3.
     */
    private void commitVertex(Point point) {
        // check if the user is moving a midpoint
        boolean isInsertion = selectedVertex.isInsertion();
        if (isInsertion) {
            // insert a vertex
            sketchEditorImpl.addCommand(
                    new InsertVertexAction(
                            this, selectedVertex.getPartIndex(), selectedVertex.getInsertionIndex() + 1, point));
        } else {
            // move a vertex
            sketchEditorImpl.addCommand(
                    new MoveVertexAction(
                            this,
                            selectedVertex.getPartIndex(),
                            selectedVertex.getPointIndex(),
                            selectedVertex.getPoint(),
                            selectedVertex.getPointIndex(),
                            point));
        }
        // Emptying the feedback line makes the preview disappear once the edit is committed.
        if (mFeedbackLineBuilder != null) {
            mFeedbackLineBuilder.getParts().clear();
        }
    }

    private void finishVertexMove(Point endPoint) {
        // The before geometry has to be captured before translatePart changes the builder, or the
        // transition action would record the same shape twice.
        Geometry previousGeometry = geometryBuilder.toGeometry();
        // The total offset runs from the drag's start point to its end point. For example, a start
        // of (10, 5) and an end of (13, 1) shift every point of the part by (3, -4).
        double offsetX = endPoint.getX() - mMovePartStartPoint.getX();
        double offsetY = endPoint.getY() - mMovePartStartPoint.getY();
        translatePart(selectedPartIndex, offsetX, offsetY);
        // The drag graphic leaves the overlay and loses its geometry, and the working copy is
        // emptied, so nothing from the drag stays on screen.
        selectionOverlay.getGraphics().remove(mMovingVertexGraphic);
        mMovingVertexGraphic.setGeometry(null);
        if (mMoveMultipartBuilder != null) {
            mMoveMultipartBuilder.getParts().clear();
        }
        Geometry newGeometry = geometryBuilder.toGeometry();
        sketchEditorImpl.addCommand(new GeometryTransitionAction(this, previousGeometry, newGeometry));
    }

    /**
     * Returns the point before pointIndex, or null when the part index is out of range, pointIndex
     * is 0, or pointIndex is past the last point. There is no wrap-around here, so callers handle
     * the closing segment of a polygon themselves.
     */
    private Point getPreviousVertex(int partIndex, int pointIndex) {
        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        Point point;
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);
            if (pointIndex - 1 >= 0 && pointIndex < part.getPointCount()) {
                point = part.getPoint(pointIndex - 1);
            } else {
                point = null;
            }
        } else {
            point = null;
        }
        return point;
    }

    /**
     * Moves the working copy by the map change since the last step and shows it on the moving-part
     * graphic. It returns false with no change when the screen point has no map location.
     */
    private boolean moveSelectedPart(double screenX, double screenY) {
        // get the current map point
        Point currentPoint = screenToMapPoint(screenX, screenY);
        if (currentPoint == null) {
            return false;
        }
        // compute the dx, dy from the previously computed map point
        double dx = currentPoint.getX() - mMovePartLastPoint.getX();
        double dy = currentPoint.getY() - mMovePartLastPoint.getY();
        // create a new multipart builder
        MultipartBuilder newMultipartBuilder = createPartBuilder();
        newMultipartBuilder.replaceGeometry(mMoveMultipartBuilder.toGeometry());
        // get the points in the currently selected part
        Part selectedPart = newMultipartBuilder.getParts().get(selectedPartIndex);
        // translate all points in the selected part by dx, dy amounts
        for (int i = 0; i < selectedPart.getPointCount(); i++) {
            Point nextPoint =
                    new Point(
                            selectedPart.getPoint(i).getX() + dx, selectedPart.getPoint(i).getY() + dy);
            selectedPart.removePoint(i);
            selectedPart.addPoint(i, nextPoint);
        }
        mMoveMultipartBuilder.replaceGeometry(newMultipartBuilder.toGeometry());
        getMovingPartGraphic().setGeometry(mMoveMultipartBuilder.toGeometry());
        // Moving the last point forward keeps each step's change incremental, so the steps add up
        // to the whole drag.
        mMovePartLastPoint = currentPoint;
        return true;
    }

    /**
     * Builds a short feedback polyline from the dragged vertex's neighbours through the pointer's
     * map position. It returns false only when the screen point has no map location, and a part
     * with a single point gets no feedback line.
     */
    private boolean moveInsertionVertex(double screenX, double screenY) {
        // get the point at which to move the vertex
        Point previewVertexPoint = screenToMapPoint(screenX, screenY);
        if (previewVertexPoint == null) {
            return false;
        }
        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        int partIndex = selectedVertex.getPartIndex();
        int pointIndex = selectedVertex.getPointIndex();
        int midpointIndex = selectedVertex.getInsertionIndex();
        Part part = multipartBuilder.getParts().get(partIndex);
        if (part.getPointCount() > 1) {
            mFeedbackLineBuilder = new PolylineBuilder(mapViewWrapper.getSpatialReference());
            // we are moving an existing vertex
            if (!selectedVertex.isInsertion()) {
                Point previousPoint = getPreviousVertex(partIndex, pointIndex);
                if (previousPoint != null) {
                    mFeedbackLineBuilder.addPoint(previousPoint);
                } else if (getGeometryType() == GeometryType.POLYGON && pointIndex == 0) {
                    // first point of polygon, connect to last point
                    Point lastPoint = getVertex(partIndex, part.getPointCount() - 1);
                    mFeedbackLineBuilder.addPoint(lastPoint);
                }
                mFeedbackLineBuilder.addPoint(previewVertexPoint);
                Point nextPoint = getNextVertex(partIndex, pointIndex);
                if (nextPoint != null) {
                    mFeedbackLineBuilder.addPoint(nextPoint);
                } else if (getGeometryType() == GeometryType.POLYGON
                        && pointIndex == part.getPointCount() - 1) {
                    // last point of polygon, connect back to first point
                    Point firstPoint = getVertex(partIndex, 0);
                    mFeedbackLineBuilder.addPoint(firstPoint);
                }
            } else {
                // we are moving a midpoint
                // if the midpoint index represents the end of the geometry
                if (midpointIndex == part.getPointCount() - 1) {
                    // Insertion index pointCount - 1 marks the closing-segment midpoint, so the
                    // line runs from the first vertex through the pointer to the last vertex. For
                    // example, with 4 points, index 3 uses vertices 0 and 3.
                    Point firstPoint = getVertex(partIndex, 0);
                    if (firstPoint != null) {
                        mFeedbackLineBuilder.addPoint(firstPoint);
                    }
                    mFeedbackLineBuilder.addPoint(previewVertexPoint);
                    Point previousPoint = getVertex(partIndex, midpointIndex);
                    if (previousPoint != null) {
                        mFeedbackLineBuilder.addPoint(previousPoint);
                    }
                } else {
                    // Any other midpoint lies between vertices midpointIndex and midpointIndex +
                    // 1; for example, index 1 links vertices 1 and 2.
                    Point previousPoint = getVertex(partIndex, midpointIndex);
                    if (previousPoint != null) {
                        mFeedbackLineBuilder.addPoint(previousPoint);
                    }

                    mFeedbackLineBuilder.addPoint(previewVertexPoint);

                    Point nextPoint = getVertex(partIndex, midpointIndex + 1);
                    if (nextPoint != null) {
                        mFeedbackLineBuilder.addPoint(nextPoint);
                    }
                }
            }
            // Only the feedback graphic is updated here; the builder is untouched until onMoveEnd
            // commits the edit.
            mMovingVertexGraphic.setGeometry(mFeedbackLineBuilder.toGeometry());
        }
        return true;
    }

    /**
     * Adds a midpoint handle at the average of the two points, in the builder's spatial reference.
     * Its point index is -1, and its insertion index is that of the segment's first vertex. For
     * example, (0, 0) and (4, 2) give a handle at (2, 1).
     */
    public Graphic createInsertionGraphic(
            Point pt1, Point pt2, int partIndex, int insertionIndex) {
        double midX = (pt1.getX() + pt2.getX()) / 2.0;
        double midY = (pt1.getY() + pt2.getY()) / 2.0;
        SpatialReference sr = geometryBuilder.getSpatialReference();
        Point midPoint = new Point(midX, midY, sr);
        Graphic graphic = new Graphic(midPoint, sketchEditorImpl.getSketchStyle().getMidVertexSymbol());
        // Z-index 200 puts the handle above the part lines at 100 and below the drag graphic at
        // 500.
        graphic.setZIndex(200);
        graphic.getAttributes().put("PART_INDEX", partIndex);
        graphic.getAttributes().put("POINT_INDEX", -1);
        graphic.getAttributes().put("INSERTION_INDEX", insertionIndex);
        selectionOverlay.getGraphics().add(graphic);
        return graphic;
    }

    /**
     * A tap with no map location is ignored. With a vertex selected, the tap moves that vertex.
     * Otherwise a vertex is appended: at part 0, index 0 for an empty geometry, or after the last
     * point of the last part, so a last part of 3 points gets the new point at index 3.
     */
    @Override
    public void onSingleTap(double screenX, double screenY) {
        Point mapPoint = screenToMapPoint(screenX, screenY);
        if (mapPoint == null) {
            return;
        }

        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        if (selectedVertex != null) {
            // a vertex is selected already
            moveSelectedVertexTo(mapPoint);
        } else {
            if (isGeometryEmpty()) {
                sketchEditorImpl.addCommand(new InsertVertexAction(this, 0, 0, mapPoint));
            } else {
                int partIndex = multipartBuilder.getParts().size() - 1;
                int pointIndex = multipartBuilder.getParts().get(partIndex).getPointCount();
                sketchEditorImpl.addCommand(new InsertVertexAction(this, partIndex, pointIndex, mapPoint));
            }
        }
    }

    @Override
    public void onMoveBegin(double screenX, double screenY) {
        Point mapPoint = screenToMapPoint(screenX, screenY);
        MultipartBuilder builder = (MultipartBuilder) geometryBuilder;
        // The drag graphic is added to the overlay only if it is not already there, so repeated
        // drags never add it twice.
        if (mMovingVertexGraphic == null) {
            mMovingVertexGraphic = new Graphic();
        }
        mMovingVertexGraphic.setZIndex(500);
        mMovingVertexGraphic.setSymbol(sketchEditorImpl.getSketchStyle().getFeedbackLineSymbol());
        if (!selectionOverlay.getGraphics().contains(mMovingVertexGraphic)) {
            selectionOverlay.getGraphics().add(mMovingVertexGraphic);
        }
        // Part-drag state is set up only when a part is selected and the screen point maps to a
        // location. Start and last point begin equal, so the first onMove change is measured from
        // here.
        if (selectedPartIndex >= 0 && mapPoint != null) {
            // store the starting point and prepare to move
            mMovePartStartPoint =
                    new Point(mapPoint.getX(), mapPoint.getY(), mapPoint.getSpatialReference());
            mMovePartLastPoint =
                    new Point(mapPoint.getX(), mapPoint.getY(), mapPoint.getSpatialReference());
            if (mMoveMultipartBuilder == null) {
                mMoveMultipartBuilder = createPartBuilder();
            }
            // The working copy is a snapshot of the current sketch, and later steps move only the
            // copy.
            mMoveMultipartBuilder.replaceGeometry(builder.toGeometry());
            getMovingPartGraphic().setGeometry(mMoveMultipartBuilder.toGeometry());
            mMoveLastScreenX = screenX;
            mMoveLastScreenY = screenY;
        }
    }

    /**
     * Rebuilds every handle from scratch. The overlay and the graphic lists are cleared; then, for
     * each part, there is a vertex handle per point, a midpoint between consecutive points, a line
     * graphic when the part has at least two points, and for a valid polygon with more than two
     * points a closing midpoint and an outline from the end point to the start point.
     */
    @Override
    public void onGeometryChanged() {
        selectionOverlay.getGraphics().clear();
        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        vertexGraphics.clear();
        midpointGraphics.clear();
        partGraphics.clear();
        partOutlineGraphics.clear();
        if (previewGraphic != null) {
            // The polygon fill preview is shown only while the sketch is valid.
            if ((getGeometryType() == GeometryType.POLYGON) && (multipartBuilder.isSketchValid())) {
                previewGraphic.setSymbol(sketchEditorImpl.getSketchStyle().getFillSymbol());
                previewGraphic.setGeometry(multipartBuilder.toGeometry());
                selectionOverlay.getGraphics().add(previewGraphic);
            }
        }
        // This counter runs across all parts, so the first vertex of part 1 continues numbering
        // from the last vertex of part 0.
        int index = 0;
        for (int partIndex = 0; partIndex < multipartBuilder.getParts().size(); partIndex++) {
            Point lastPoint = null;
            Part part = multipartBuilder.getParts().get(partIndex);
            for (int ptIndex = 0; ptIndex < part.getPointCount(); ptIndex++) {
                Point nextPoint = part.getPoint(ptIndex);
                // The midpoint between points ptIndex - 1 and ptIndex gets insertion index ptIndex
                // - 1, which commitVertex turns into an insertion at ptIndex.
                if (lastPoint != null) {
                    midpointGraphics.add(
                            createInsertionGraphic(lastPoint, nextPoint, partIndex, ptIndex - 1));
                }
                lastPoint = nextPoint;
                Graphic vertexGraphic = createVertexGraphic(lastPoint, partIndex, ptIndex, index++);
                vertexGraphics.add(vertexGraphic);
            }
            if (part.getPointCount() > 1) {
                Graphic partGraphic = new Graphic();
                partGraphic.setSymbol(sketchEditorImpl.getSketchStyle().getLineSymbol());
                PolylineBuilder polylineBuilder = new PolylineBuilder(multipartBuilder.getSpatialReference());
                polylineBuilder.addPart(part);
                partGraphic.setGeometry(polylineBuilder.toGeometry());
                partGraphic.setZIndex(100);
                partGraphic.getAttributes().put("PART_INDEX", partIndex);
                selectionOverlay.getGraphics().add(partGraphic);
                partGraphics.add(partGraphic);
            }
            // The closing segment exists only for polygon parts of three or more points in a valid
            // sketch; its midpoint uses index pointCount - 1, which moveInsertionVertex treats as
            // the closing-segment midpoint.
            if (getGeometryType() == GeometryType.POLYGON
                    && part.getPointCount() > 2
                    && multipartBuilder.isSketchValid()) {
                Graphic partOutlineGraphic;
                Point startPoint = part.getStartPoint();
                Point endPoint = part.getEndPoint();
                if (startPoint != null && startPoint != endPoint) {
                    midpointGraphics.add(
                            createInsertionGraphic(
                                    startPoint, endPoint, partIndex, part.getPointCount() - 1));
                }
                PolylineBuilder polylineBuilder = new PolylineBuilder(multipartBuilder.getSpatialReference());
                partOutlineGraphic = createHandleGraphic();
                partOutlineGraphic.getAttributes().put("PART_INDEX", partIndex);
                polylineBuilder.addPart();
                polylineBuilder.getParts().get(0).addPoint(startPoint);
                polylineBuilder.getParts().get(0).addPoint(endPoint);
                partOutlineGraphic.setGeometry(polylineBuilder.toGeometry());
                selectionOverlay.getGraphics().add(partOutlineGraphic);
                partOutlineGraphics.add(partOutlineGraphic);
            }
        }
    }

    /**
     * Vertex edits take priority over part moves. If the end point has no map location, nothing is
     * committed and the builder stays unchanged.
     */
    @Override
    public void onMoveEnd(double screenX, double screenY) {
        Point mapPoint = screenToMapPoint(screenX, screenY);
        // a vertex is selected
        if (selectedVertex != null && isInteractionEditMode() && mapPoint != null) {
            // insert a vertex or move the selected vertex
            commitVertex(mapPoint);
        } else {
            // otherwise, check for a selected part
            if ((selectedPartIndex >= 0) && isPartSelectionAllowed() && mapPoint != null) {
                // finish moving the part
                finishVertexMove(mapPoint);
            }
        }
    }

    /**
     * Dropping the drag state makes the next drag start from scratch: onMoveBegin creates a fresh
     * drag graphic and working builder.
     */
    @Override
    public void clearGeometry() {
        super.clearGeometry();
        mMoveMultipartBuilder = null;
        mMovingVertexGraphic = null;
        mMovePartStartPoint = null;
        mMovePartLastPoint = null;
    }

    /**
     * Returns the following point, or null for the last point or any out-of-range index; it never
     * wraps to the first point.
     */
    private Point getNextVertex(int partIndex, int pointIndex) {

        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        Point point;
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);
            if (pointIndex >= 0 && pointIndex < part.getPointCount() - 1) {
                point = part.getPoint(pointIndex + 1);
            } else {
                point = null;
            }
        } else {
            point = null;
        }
        return point;
    }

    /**
     * Returns false for a repeated position. Otherwise it records the new position and routes it:
     * to vertex feedback when a vertex is selected in edit mode, or else to part moving when a
     * part is selected and part selection is allowed. With neither, it returns true and changes
     * nothing.
     */
    @Override
    public boolean onMove(double screenX, double screenY) {
        if (screenX == mMoveLastScreenX && screenY == mMoveLastScreenY) {
            // call to mouse moved may have been generated but in fact the mouse did not move, do nothing
            return false;
        }
        mMoveLastScreenX = screenX;
        mMoveLastScreenY = screenY;
        if (selectedVertex != null && isInteractionEditMode()) {
            return moveInsertionVertex(screenX, screenY);
        } else if ((selectedPartIndex >= 0) && isPartSelectionAllowed()) {
            return moveSelectedPart(screenX, screenY);
        }
        return true;
    }

    /**
     * Bounds-checked point lookup that returns null instead of throwing when either index is out
     * of range.
     */
    private Point getVertex(int partIndex, int pointIndex) {

        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        Point point;
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
            Part part = multipartBuilder.getParts().get(partIndex);
            if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
                point = part.getPoint(pointIndex);
            } else {
                point = null;
            }
        } else {
            point = null;
        }
        return point;
    }

    /**
     * Polyline editing, with no fill preview; the polygon-only closing-segment branches in the
     * base class never apply to it.
     */
    public static final class PolylineVertexEditor extends SketchVertexEditor {

        public PolylineVertexEditor(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
            super(mapViewWrapper, sketchEditorImpl);
        }

        @Override
        public GeometryType getGeometryType() {
            return GeometryType.POLYLINE;
        }
    }

    /**
     * Creates the fill preview at z-index 0, beneath part lines and handles. onGeometryChanged
     * adds it to the overlay only for a valid sketch.
     */
    public static class PolygonVertexEditor extends SketchVertexEditor {

        public PolygonVertexEditor(MapViewWrapper mapViewWrapper, SketchEditorImpl sketchEditorImpl) {
            super(mapViewWrapper, sketchEditorImpl);
            previewGraphic = new Graphic();
            previewGraphic.setSymbol(sketchEditorImpl.getSketchStyle().getFillSymbol());
            previewGraphic.setZIndex(0);
        }

        @Override
        public GeometryType getGeometryType() {
            return GeometryType.POLYGON;
        }
    }
}
