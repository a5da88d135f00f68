/*
 * Coordinates an interactive sketch session on a map view. A start call checks the input geometry
 * and creation mode, creates the sketch tool for that mode, and shows the sketch in a graphics
 * overlay registered with the map view. Pointer events, vertex selection and geometry queries are
 * forwarded to the current tool, which is null until a start succeeds and again after stop.
 * Listeners are notified through fireGeometryChanged and fireSelectedVertexChanged, with the
 * public SketchEditor as the event source, and addCommand feeds a shared undo and redo history.
 * setMapView must be given a map view holding a loaded map before any start call.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedEvent;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchCreationMode;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchEditor;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedEvent;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ApiLog;
import unnamed.DiagnosticsUtil;
import unnamed.ExceptionThrower;
import unnamed.NativeObjectConverter;

public final class SketchEditorImpl {

  private static final String MSG_CURVE_GEOMETRY_UNSUPPORTED = "SketchEditor does not support geometries that have curves.";
  /**
   * Set only through setMapView; startSketch refuses to run while it is null or its map is not
   * loaded.
   */
  private MapViewWrapper mMapViewImpl;
  private SketchCreationMode mSketchCreationMode;
  /**
   * Created once, on the first non-null map view, and kept for the life of this object; stop
   * clears its graphics but keeps the overlay.
   */
  private GraphicsOverlay mSketchOverlay;
  private SketchStyle mSketchStyle;
  /**
   * Rebuilt whenever the style changes, so it always wraps the current mSketchStyle.
   */
  private SketchSymbols mSketchStyleSymbolAdapter;
  /**
   * The active tool for the current creation mode; null before a start and after stop, which is
   * why the pointer and query methods below check it first.
   */
  private SketchTool mSketchTool;
  private SketchEditor mSketchEditor;
  /**
   * Set at the end of a successful startSketch and reset by clear; replaceGeometry and stop depend
   * on it.
   */
  private boolean mStarted = false;
  /**
   * mOpacity and mVisible are kept here as well as on the overlay, so values set before a start
   * are applied when startSketch runs.
   */
  private float mOpacity = 1f;
  private boolean mVisible = true;
  /**
   * Copy-on-write lists let listeners be added or removed while an event is being dispatched,
   * because each dispatch iterates over a snapshot.
   */
  private final List<ListenerEventRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>>
    mGeometryChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerEventRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>>
    mSelectedVertexChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Shared undo and redo history; filled through addCommand and emptied by stop and
   * clearCommandHistory.
   */
  private final CommandManager mCommandManager = new CommandManager();
  /**
   * Default configuration for the overloads that take none; each start replaces it with the
   * configuration that start used.
   */
  private SketchEditConfiguration mEditConfiguration;

  /**
   * setSketchStyle runs before mSketchTool exists, so here it only builds the symbol adapter.
   */
  public SketchEditorImpl(SketchEditor sketchEditor) {
    ArgumentChecks.checkNotNull(sketchEditor, "sketchEditor");
    setSketchStyle(new SketchStyle());
    mEditConfiguration = new SketchEditConfiguration();
    mSketchEditor = sketchEditor;
  }

  /**
   * Starts a sketch seeded with an existing geometry. Curved geometries are rejected first. A null
   * mode is derived from the geometry type, never as freehand, so a polyline gives POLYLINE and a
   * polygon gives POLYGON. A given mode is checked against the geometry before any tool is
   * created.
   */
  public void startWithGeometry(Geometry geometry, SketchCreationMode creationMode,
      SketchEditConfiguration editConfiguration) {
    ArgumentChecks.checkNotNull(geometry, "geometry");
    ArgumentChecks.checkNotNull(editConfiguration, "editConfiguration");

    validateGeometry(geometry);

    if (creationMode == null) {
      creationMode = getCreationModeFor(geometry, false);
    } else {
      checkModeCompatible(geometry, creationMode);
    }

    startSketch(geometry, creationMode, editConfiguration);
  }

  public void startEditing(Geometry geometry, SketchCreationMode creationMode) {
    startWithGeometry(geometry, creationMode, mEditConfiguration);
  }

  public void startEditing(Geometry geometry) {
    startEditing(geometry, null);
  }

  /**
   * Starts an empty sketch; unlike startWithGeometry, there is no geometry to check the mode
   * against.
   */
  public void start(SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    ArgumentChecks.checkNotNull(creationMode, "creationMode");
    ArgumentChecks.checkNotNull(editConfiguration, "editConfiguration");

    startSketch(null, creationMode, editConfiguration);
  }

  public void start(SketchCreationMode creationMode) {
    start(creationMode, mEditConfiguration);
  }

  /**
   * Shared by every start overload. The map check comes first, so a call that fails it changes
   * nothing. After that, the tool is chosen by mode, the mode and configuration are recorded, the
   * stored opacity and visibility are pushed to the overlay, any given geometry is loaded into the
   * tool, and only then is mStarted set.
   */
  private void startSketch(Geometry geometry, SketchCreationMode creationMode,
      SketchEditConfiguration editConfiguration) {

    if (mMapViewImpl == null || mMapViewImpl.getMap() == null ||
      mMapViewImpl.getMap().getLoadStatus() != LoadStatus.LOADED) {
      ExceptionThrower.throwIllegalState("Map view cannot be null and must have a loaded map");
      return;
    }

    // Each mode gets a new tool bound to the map view and this editor; starting again while
    // already started replaces the previous tool.
    switch (creationMode) {
    case POINT:
      mSketchTool = new PointSketchTool(mMapViewImpl, this);
      break;
    case POLYLINE:
      mSketchTool = new SketchVertexEditor.PolylineVertexEditor(mMapViewImpl, this);
      break;
    case POLYGON:
      mSketchTool = new SketchVertexEditor.PolygonVertexEditor(mMapViewImpl, this);
      break;
    case MULTIPOINT:
      mSketchTool = new MultipointSketchTool(mMapViewImpl, this);
      break;
    case FREEHAND_LINE:
      mSketchTool = new FreehandSketchTool.FreehandLineTool(mMapViewImpl, this);
      break;
    case FREEHAND_POLYGON:
      mSketchTool = new FreehandSketchTool.FreehandPolygonTool(mMapViewImpl, this);
      break;
    case RECTANGLE:
      mSketchTool = new RectangleSketchTool(mMapViewImpl, this);
      break;
    // An unhandled mode leaves the previous tool, mode and started flag untouched.
    default:
      ApiLog.unsupported("Not implemented");
      return;
    }

    mSketchCreationMode = creationMode;
    mEditConfiguration = editConfiguration;

    mSketchOverlay.setOpacity(mOpacity);
    mSketchOverlay.setVisible(mVisible);

    if (geometry != null) {
      checkModeCompatible(geometry, mSketchCreationMode);

      mSketchTool.setGeometry(geometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    }

    mStarted = true;
  }

  /**
   * Used both when starting and when replacing a geometry; curves cause an ArcGISRuntimeException
   * carrying the invalid-argument error code.
   */
  private void validateGeometry(Geometry geometry) {
    if (geometry.hasCurves()) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONINVALIDARGUMENT.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Invalid Argument",
          MSG_CURVE_GEOMETRY_UNSUPPORTED, null);
    }
  }

  /**
   * Maps a geometry type to its matching mode. The freehand flag picks the freehand variant for
   * lines and polygons, and point and multipoint ignore it. Any other type only logs a warning and
   * returns null.
   */
  private SketchCreationMode getCreationModeFor(Geometry geometry, boolean freehand) {
    SketchCreationMode mode = null;

    switch (geometry.getGeometryType()) {
    case POINT:
      mode = SketchCreationMode.POINT;
      break;
    case MULTIPOINT:
      mode = SketchCreationMode.MULTIPOINT;
      break;
    case POLYLINE:
      if (freehand) {
        mode = SketchCreationMode.FREEHAND_LINE;
      } else {
        mode = SketchCreationMode.POLYLINE;
      }
      break;
    case POLYGON:
      if (freehand) {
        mode = SketchCreationMode.FREEHAND_POLYGON;
      } else {
        mode = SketchCreationMode.POLYGON;
      }
      break;
    default:
      DiagnosticsUtil.warnWithDetail(geometry.getGeometryType().name(),
          "The sketch creation mode is not supported for the geometry type yet: ");
    }

    return mode;
  }

  /**
   * Accepts a geometry when the mode derived from its type equals the given mode, using the
   * freehand variant when the given mode is freehand. Example: a polyline with FREEHAND_LINE
   * derives FREEHAND_LINE and passes, while a point with RECTANGLE derives POINT and is rejected
   * with an illegal-argument error.
   */
  private void checkModeCompatible(Geometry geometry, SketchCreationMode mode) {
    boolean isFreehand = mode == SketchCreationMode.FREEHAND_LINE || mode == SketchCreationMode.FREEHAND_POLYGON;
    // rectangle mode accepts polygon geometries
    if (mode != SketchCreationMode.RECTANGLE || geometry.getGeometryType() != GeometryType.POLYGON) {
      if (!getCreationModeFor(geometry, isFreehand).equals(mode)) {
        NativeObjectConverter.throwIllegalArgument("A geometry of type ", geometry.getGeometryType(),
            " is incompatible with the sketch creation mode ", mode);
      }
    }
  }

  /**
   * Swaps the geometry of a running sketch. It applies the same curve and mode checks as a start,
   * and fails with an illegal-state error when no sketch is started.
   */
  public void replaceGeometry(Geometry geometry) {
    ArgumentChecks.checkNotNull(geometry, "geometry");

    validateGeometry(geometry);

    if (mStarted) {
      checkModeCompatible(geometry, mSketchCreationMode);

      mSketchTool.setGeometry2(geometry);
      mSketchTool.onGeometryChanged();
      mSketchTool.refreshView();
    } else {
      ExceptionThrower.throwIllegalState(
          "The replaceGeometry method cannot be called if the sketch editor is not started.");
    }
  }

  /**
   * Null when no sketch is active, including after stop, since clear drops the tool.
   */
  public Geometry getGeometry() {
    Geometry geometry = null;
    if (mSketchTool != null) {
      geometry = mSketchTool.getGeometry();
    }
    return geometry;
  }

  /**
   * Does nothing unless started. The tool's geometry is committed while the tool still exists;
   * then the sketch graphics and the undo history are cleared, and the tool, mode and flag are
   * reset.
   */
  public void stop() {
    if (this.isStarted()) {
      mSketchTool.commitGeometry();
      mSketchOverlay.getGraphics().clear();
      mCommandManager.clear();
      clear();
    }
  }

  private void clear() {
    mSketchTool = null;
    mSketchCreationMode = null;
    mStarted = false;
  }

  public void cancel() {
    if (mSketchTool != null) {
      mSketchTool.commitGeometry();
    }
  }

  public boolean isVisible() {
    return mVisible;
  }

  /**
   * The value is stored even without an overlay and is applied by the next start.
   */
  public void setVisible(boolean visible) {
    this.mVisible = visible;
    if (mSketchOverlay != null) {
      mSketchOverlay.setVisible(visible);
    }
  }

  public SketchCreationMode getCreationMode() {
    return mSketchCreationMode;
  }

  public float getOpacity() {
    return mOpacity;
  }

  /**
   * Values outside 0 to 1 are rejected before anything is stored; like visibility, the value is
   * kept for the next start when no overlay exists yet.
   */
  public void setOpacity(float opacity) {
    ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);
    this.mOpacity = opacity;
    if (mSketchOverlay != null) {
      mSketchOverlay.setOpacity(opacity);
    }
  }

  public SketchEditConfiguration getEditConfiguration() {
    return mEditConfiguration;
  }

  /**
   * Replaces the style and its symbol adapter. With an active tool, the tool is notified, the
   * selected vertex is selected again, and the view is refreshed. The index used is the point
   * index when it is non-negative, else the insertion index. For example, a vertex with point
   * index -1 and insertion index 3 is reselected at index 3 with the flag true.
   */
  public void setSketchStyle(SketchStyle sketchStyle) {
    ArgumentChecks.checkNotNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
    mSketchStyleSymbolAdapter = new SketchSymbols(mSketchStyle);
    if (mSketchTool != null) {
      mSketchTool.onGeometryChanged();
      SketchVertex selectedSketchVertex = mSketchTool.getSelectedSketchVertex();
      if (selectedSketchVertex != null) {
        int partIndex = selectedSketchVertex.getPartIndex();
        int vertexIndex;
        if (selectedSketchVertex.getPointIndex() >= 0) {
          vertexIndex = selectedSketchVertex.getPointIndex();
        } else {
          vertexIndex = selectedSketchVertex.getInsertionIndex();
        }

        mSketchTool.selectVertexAt(partIndex, vertexIndex, selectedSketchVertex.getInsertionIndex() >= 0);
      }
      mSketchTool.refreshView();
    }
  }

  public SketchStyle getSketchStyle() {
    return mSketchStyle;
  }

  public SketchSymbols getSketchStyleSymbolAdapter() {
    return mSketchStyleSymbolAdapter;
  }

  public boolean canUndo() {
    boolean canUndo = false;
    if (mSketchTool != null) {
      canUndo = mSketchTool.isModified();
    }
    return canUndo;
  }

  public boolean canRedo() {
    boolean canRedo = false;
    if (mSketchTool != null) {
      canRedo = mSketchTool.isSketchValid();
    }
    return canRedo;
  }

  /**
   * Undo and redo act on the shared command history rather than on the tool, so they run even when
   * no sketch is active.
   */
  public void undo() {
    mCommandManager.undo();
  }

  public void redo() {
    mCommandManager.redo();
  }

  /**
   * Each listener is wrapped in a runner that forwards events to it; adding the same listener
   * twice wraps it twice, so it is notified twice.
   */
  public void addGeometryChangedListener(final SketchGeometryChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mGeometryChangedListenerRunners.add(
      new ListenerEventRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>(listener) {
        @Override
        public void handleEvent(SketchGeometryChangedEvent event) {
          listener.geometryChanged(event);
        }
      });
  }

  public void addSelectedVertexChangedListener(
    final SelectedVertexChangedListener selectedVertexChangedListener) {
    ArgumentChecks.checkNotNull(selectedVertexChangedListener, "selectedVertexChangedListener");
    mSelectedVertexChangedListenerRunners.add(
      new ListenerEventRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>(
        selectedVertexChangedListener) {
        @Override
        public void handleEvent(SelectedVertexChangedEvent event) {
          selectedVertexChangedListener.selectedVertexChanged(event);
        }
      });
  }

  public void clearCommandHistory() {
    mCommandManager.clear();
  }

  /**
   * One event, sourced from the public SketchEditor, is built per call and shared by all runners;
   * with no listeners, no event is created.
   */
  public void fireGeometryChanged() {
    if (!mGeometryChangedListenerRunners.isEmpty()) {
      SketchGeometryChangedEvent event = new SketchGeometryChangedEvent(mSketchEditor);
      for (ListenerEventRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent> runner :
        mGeometryChangedListenerRunners) {
        runner.dispatchEvent(event);
      }
    }
  }

  public SketchVertex getSelectedVertex() {
    SketchVertex vertex = null;
    if (mSketchTool != null) {
      vertex = mSketchTool.getSelectedSketchVertex();
    }
    return vertex;
  }

  /**
   * Same pattern as fireGeometryChanged, with the given vertex carried in the event.
   */
  public void fireSelectedVertexChanged(SketchVertex vertex) {
    if (!mSelectedVertexChangedListenerRunners.isEmpty()) {
      SelectedVertexChangedEvent event = new SelectedVertexChangedEvent(mSketchEditor, vertex);
      for (ListenerEventRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent> runner :
        mSelectedVertexChangedListenerRunners) {
        runner.dispatchEvent(event);
      }
    }
  }

  public boolean removeGeometryChangedListener(final SketchGeometryChangedListener listener) {
    return ListenerEventRunner.removeListener(mGeometryChangedListenerRunners, listener);
  }

  public boolean removeSelectedVertexChangedListener(final SelectedVertexChangedListener listener) {
    return ListenerEventRunner.removeListener(mSelectedVertexChangedListenerRunners, listener);
  }

  /**
   * A null vertex is passed on as a null selection. A non-null vertex is first checked by the tool
   * and, if valid, wrapped with a graphic created for it. Returns false when there is no tool or
   * the vertex is invalid.
   */
  public boolean setSelectedVertex(SketchVertex vertex) {
    boolean selectionResult = false;
    if (mSketchTool != null) {
      if (vertex == null) {
        selectionResult = mSketchTool.canSelectVertex((VertexSelection) null);
      } else {
        if (mSketchTool.isValidVertex(vertex)) {
          selectionResult = mSketchTool.canSelectVertex(
            new VertexSelection(vertex, mSketchTool.createGraphicForVertex(vertex)));
        }
      }
    }
    return selectionResult;
  }

  public boolean canComplete() {
    boolean canComplete = false;
    if (mSketchTool != null) {
      canComplete = mSketchTool.commitVertexMove();
    }
    return canComplete;
  }

  public boolean isStarted() {
    return mStarted;
  }

  /**
   * The overlay is created and registered only for the first non-null map view; later calls only
   * replace the reference, and a null argument keeps the existing overlay.
   */
  public void setMapView(MapViewWrapper mapView) {
    mMapViewImpl = mapView;
    if (mapView != null) {
      if (mSketchOverlay == null) {
        mSketchOverlay = new GraphicsOverlay();
        mMapViewImpl.setSketchGraphicsOverlay(mSketchOverlay);
      }
    }
  }

  /**
   * Each pointer handler returns false when no tool is active, and otherwise returns whatever the
   * tool reports.
   */
  public boolean onPointerDown(double screenX, double screenY, SketchTool.PointerType pointerType) {
    boolean pressed = false;
    if (mSketchTool != null) {
      pressed = mSketchTool.onPointerPressed(screenX, screenY, pointerType);
    }
    return pressed;
  }

  public boolean onPointerHover(double screenX, double screenY, SketchTool.PointerType pointerType) {
    boolean hover = false;
    if (mSketchTool != null) {
      hover = mSketchTool.onPointerMoved(screenX, screenY, pointerType);
    }
    return hover;
  }

  public boolean onPointerMove(double screenX, double screenY, SketchTool.PointerType pointerType) {
    boolean moved = false;
    if (mSketchTool != null) {
      moved = mSketchTool.onPointerDragged(screenX, screenY, pointerType);
    }
    return moved;
  }

  public boolean onPointerUp(double screenX, double screenY, SketchTool.PointerType pointerType) {
    boolean up = false;
    if (mSketchTool != null) {
      up = mSketchTool.onPointerReleased(screenX, screenY, pointerType);
    }
    return up;
  }

  /**
   * Returns null rather than a future when no tool is active, so callers must check the result
   * before using it.
   */
  public ListenableFuture<SketchTool.Callout> requestAt(double screenX, double screenY,
    SketchTool.PointerType pointerType) {
    ListenableFuture<SketchTool.Callout> identify = null;
    if (mSketchTool != null) {
      identify = mSketchTool.identifyAsync(screenX, screenY, pointerType);
    }
    return identify;
  }

  public boolean canInsertAt(Point point) {
    boolean canAdd = false;
    ArgumentChecks.checkNotNull(point, "point");
    if (mSketchTool != null) {
      canAdd = mSketchTool.moveSelectedVertex(point);
    }
    return canAdd;
  }

  public boolean hitTest(Point point) {
    boolean hit = false;
    ArgumentChecks.checkNotNull(point, "point");
    if (mSketchTool != null) {
      hit = mSketchTool.addVertex(point);
    }
    return hit;
  }

  public boolean hasUndoableCommands() {
    return mCommandManager.hasUndoableCommands();
  }

  public boolean hasRedoableCommands() {
    return mCommandManager.hasRedoableCommands();
  }

  /**
   * Records a command in the shared history used by undo and redo; stop and clearCommandHistory
   * discard it.
   */
  public void addCommand(CommandManager.Command command) {
    mCommandManager.addCommand(command);
  }
}
