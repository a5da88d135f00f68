/*
 * Drives vertex and part editing for a sketch: a pointer press runs an asynchronous identify on
 * the overlay b_3, matches the hit against vertex, midpoint or part graphics, and on a match sets
 * j, adds the moving-geometry graphic and calls f(x, y). Later move events go to d(x, y) only
 * while j is set, and release calls e(x, y) before removing the moving graphic. Subclasses supply
 * the four abstract coordinate hooks. Selection changes always go through b(f0), which restyles
 * the old and new graphic in g_2 with symbols from the sketch style.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import unnamed.ConversionErrors;

public abstract class g0 extends a0 {
    /**
     * Created lazily by w(), added to b_3 only after a press hits something, and taken off again
     * by v() on every release.
     */
    private Graphic mMovingGeometryGraphic = null;
    private Graphic mRubberBandGraphic = null;

    public g0(final p mapViewWrapper, final y sketchEditor) {
        super(mapViewWrapper, sketchEditor);
    }

    // Matches a vertex or midpoint graphic; without a required prior selection it also selects it.
    private boolean b(Graphic graphic) {
        if (!m()) {
            return false;
        }

        if (q()) {
            // only the already selected graphic matches
            if (g_2 != null && g_2.a(graphic)) {
                return true;
            }
        } else {
            // any vertex or midpoint graphic matches and becomes the selection
            if (k.contains(graphic)
                    || l.contains(graphic)) {
                // Selecting through b(f0) restyles the previously selected graphic before this one
                // becomes g_2.
                b(new f0(graphic));
                return true;
            }
        }

        return false;
    }

    private void v() {
        // Calling w() rather than reading the field means v() also works when no press ever
        // created the graphic; clearing the geometry stops a stale shape from showing at the next
        // drag.
        Graphic movingGraphic = w();
        movingGraphic.setGeometry(null);
        b_3.getGraphics().remove(movingGraphic);
    }

    public abstract void b(double x, double y);

    public abstract void f(double x, double y);

    public abstract boolean d(double x, double y);

    public abstract void e(double x, double y);

    @Override
    public Graphic a(SketchVertex vertex) {
        // A negative point index marks a request for a midpoint graphic in l; a non-negative one
        // looks in the vertex graphics in k.
        if (vertex.getPointIndex() < 0) {
            if (vertex.getPartIndex() == 0) {
                // midpoints of the first part are looked up by insertion index
                if (vertex.getInsertionIndex() < l.size()) {
                    return l.get(vertex.getInsertionIndex());
                }
            }

            // Also reached for part 0 when the insertion index is past the end of l; the insertion
            // index is compared against each graphic's POINT_INDEX attribute, and the first match
            // is returned.
            for (Graphic graphic : l) {
                // otherwise search the midpoint graphics by their attributes
                Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
                Integer insertionIndex = (Integer) graphic.getAttributes().get("POINT_INDEX");
                if (partIndex != null && insertionIndex != null) {
                    if (partIndex == vertex.getPartIndex() && insertionIndex == vertex.getInsertionIndex()) {
                        return graphic;
                    }
                }
            }
        } else {
            if (vertex.getPartIndex() == 0 && vertex.getPointIndex() < k.size()) {
                // vertices of the first part are looked up by point index
                return k.get(vertex.getPointIndex());
            }

            for (Graphic graphic : k) {
                // otherwise search the vertex graphics by their attributes
                Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
                Integer pointIndex = (Integer) graphic.getAttributes().get("POINT_INDEX");
                if (partIndex != null && pointIndex != null) {
                    if (partIndex == vertex.getPartIndex() && pointIndex == vertex.getPointIndex()) {
                        return graphic;
                    }
                }
            }
        }

        // Null when neither the direct index nor the attribute search finds a graphic.
        return null;
    }

    @Override
    public boolean c(double x, double y, a0.g pointerType) {
        // While a drag started by a press is active, moves go to d(x, y) and its result is
        // returned; otherwise the event is reported as handled with no action.
        if (j) {
            return d(x, y);
        }

        return true;
    }

    @Override
    public boolean e(final double x, final double y, a0.g pointerType) {
        // Cleared before the identify starts, so moves that arrive before the identify completes
        // are ignored by c(...).
        j = false;

        final ListenableFuture<IdentifyGraphicsOverlayResult> future =
                a.a(b_3, new double[]{x, y}, 10.0, false);
        future.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    IdentifyGraphicsOverlayResult result = future.get();

                    for (Graphic graphic : result.getGraphics()) {
                        // Through the static bridges, a(...) checks for point geometry and b(...)
                        // may change the selection, so the selecting check runs only for point
                        // graphics. Vertex hits are tried before part hits, and the first graphic
                        // that matches ends the loop.
                        if (a(g0.this, graphic) && b(g0.this, graphic)) {
                            j = true;
                            break;
                        }
                        if (c(g0.this, graphic)) {
                            j = true;
                            break;
                        }
                    }

                    if (j) {
                        // add moving geometry graphic
                        b_3.getGraphics().add(w());
                        f(x, y);
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // If get() fails, j stays false, so neither later moves nor the release start
                    // or finish a drag.
                    ConversionErrors.handle(e);
                }
            }
        });

        // Returns at once; the drag state is set later on the thread that runs the done listener.
        return true;
    }

    @Override
    public boolean d(double x, double y, a0.g pointerType) {
        // e(x, y) runs only for a drag that really started, and clearing j makes later moves fall
        // through.
        if (j) {
            e(x, y);
            j = false;
        }

        // Runs on every release, so the moving graphic never stays on the overlay after a press.
        v();

        return true;
    }

    public Graphic w() {
        if (mMovingGeometryGraphic == null) {
            mMovingGeometryGraphic = new Graphic();
            // A z-index of 250 is below the 300 given to vertex graphics, so vertices draw above
            // the moving geometry.
            mMovingGeometryGraphic.setZIndex(250);
            mMovingGeometryGraphic.setSymbol(a(g()));
        }
        return mMovingGeometryGraphic;
    }

    public Graphic x() {
        if (mRubberBandGraphic == null) {
            mRubberBandGraphic = new Graphic();
        }
        return mRubberBandGraphic;
    }

    private boolean c(Graphic graphic) {
        return graphic.getGeometry().getGeometryType() == GeometryType.POINT;
    }

    @Override
    public boolean b(double x, double y, a0.g pointerType) {
        // Only the geometry is cleared; the same rubber-band graphic object is reused by x().
        x().setGeometry(null);
        return true;
    }

    @Override
    public boolean b(f0 selectedFeature) {
        // Order matters: the old g_2 is restyled as unselected before a(selectedFeature) replaces
        // it, and only then is the new one styled as selected. Doing it the other way would leave
        // the old graphic with the selected symbol.
        b_3.clearSelection();
        a(false);
        a(selectedFeature);
        a(true);
        return true;
    }

    private void c(double x, double y) {

        if (m()) {
            if (p()) {
                // c.d() is called only when p() holds, and always before the subclass hook b(x,
                // y).
                c.d();
            }

            b(x, y);
        }
    }

    // Matches a part graphic; without a required prior selection it also selects the part.
    private boolean a(Graphic graphic) {
        if (!l()) {
            return false;
        }
        if (q()) {
            // With a negative e_2 there is no stored part to compare against, so nothing matches.
            if (e_2 >= 0) {
                if (f_2.get(e_2) == graphic
                        || i_2.get(e_2) == graphic) {
                    return true;
                }
            }
        } else {
            if (f_2.contains(graphic) || i_2.contains(graphic)) {
                // Part graphics without a PART_INDEX attribute are never selected.
                Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
                if (partIndex != null) {
                    a(partIndex.intValue());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * These static bridges let the anonymous classes reach private methods: a → c (point check), b
     * → b (vertex/midpoint match), c → a (part match), so the letters do not line up.
     */
    public static boolean a(g0 vertexSketchTool, Graphic graphic) {
        return vertexSketchTool.c(graphic);
    }

    public static boolean b(g0 vertexSketchTool, Graphic graphic) {
        return vertexSketchTool.b(graphic);
    }

    public static boolean c(g0 vertexSketchTool, Graphic graphic) {
        return vertexSketchTool.a(graphic);
    }

    public static void a(g0 vertexSketchTool, double x, double y) {
        vertexSketchTool.c(x, y);
    }

    private TextSymbol a(String text) {
        SketchStyle sketchStyle = c.k();
        final TextSymbol textSymbol = sketchStyle.getVertexTextSymbol();
        // Only size and color come from the style's vertex text symbol; the alignment is forced to
        // center/middle so the label sits on the vertex.
        return new TextSymbol(textSymbol.getSize(), text, textSymbol.getColor(),
                TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
    }

    private Symbol a(boolean isSelected, Integer flatIndex) {
        Symbol vertexSymbol;
        SketchStyle sketchStyle = c.k();
        z sketchStyleSymbolAdapter = c.l();
        if (isSelected) {
            vertexSymbol = sketchStyleSymbolAdapter.h();
        } else {
            vertexSymbol = sketchStyleSymbolAdapter.i();
        }

        // For example, with numbering on and flatIndex 3, the result is a composite of the vertex
        // symbol followed by the text "3". If flatIndex is null or numbering is off, the plain
        // selected or unselected symbol is returned.
        if (sketchStyle.isShowNumbersForVertices() && flatIndex != null) {
            // label the graphic, and make a composite symbol
            // with primary vertex symbol
            List<Symbol> symbolList = new ArrayList<>();
            symbolList.add(vertexSymbol);
            symbolList.add(a(String.valueOf(flatIndex)));
            return new CompositeSymbol(symbolList);
        } else {
            return vertexSymbol;
        }
    }

    public Graphic a(Point pt, int partIndex, int pointIndex, int flatIndex) {
        // New vertex graphics always start unselected; a(boolean) restyles them when selection
        // changes.
        Symbol symbol = a(false, flatIndex);

        Graphic vertexGraphic = new Graphic(pt, new HashMap<String, Object>(), symbol);
        vertexGraphic.setZIndex(300);

        Map<String, Object> attributes = vertexGraphic.getAttributes();
        attributes.put("PART_INDEX", partIndex);
        attributes.put("POINT_INDEX", pointIndex);
        attributes.put("FLAT_INDEX", flatIndex);
        // Vertices store INSERTION_INDEX -1; PART_INDEX and POINT_INDEX are what a(SketchVertex)
        // searches on, and FLAT_INDEX is read back for the number label.
        attributes.put("INSERTION_INDEX", -1);

        // The graphic is added to the overlay here and also returned, so the caller can keep track
        // of it.
        b_3.getGraphics().add(vertexGraphic);

        return vertexGraphic;
    }

    @Override
    public ListenableFuture<a0.f> a(final double x, final double y, a0.g pointerType) {
        // Pointer taps always pass true, so a tap that hits nothing can start a drag.
        return a(x, y, true);
    }

    public ListenableFuture<a0.f> a(final double x, final double y, boolean vEdit) {
        final com.esri.arcgisruntime.internal.concurrent.c<a0.f> calloutTask =
                new com.esri.arcgisruntime.internal.concurrent.c<>(new Callable<a0.f>() {
            @Override
            public a0.f call() throws InterruptedException, ExecutionException {
                a0.f callout = null;
                final ListenableFuture<IdentifyGraphicsOverlayResult> future =
                        a.a(b_3, new double[]{x, y}, 10.0, false);
                // The blocking get() runs inside the background task, so the caller is not
                // blocked, and its exceptions reach the caller through the returned future.
                List<Graphic> graphics = future.get().getGraphics();
                if (graphics.size() > 0) {
                    callout = a(graphics, new double[]{x, y});
                }
                // nothing was hit, so start a drag at this location when requested
                if (callout == null && vEdit) {
                    // Goes to c(x, y), which acts only when m() holds.
                    a(g0.this, x, y);
                }
                return callout;
            }
        });

        // The task is submitted right away on the executor from i.b(), and the task itself is
        // returned as the future.
        com.esri.arcgisruntime.internal.concurrent.i.b().execute(calloutTask);
        return calloutTask;
    }

    private void a(boolean isSelected) {
        if (g_2 != null) {
            g_2.a(isSelected);
            z sketchStyleSymbolAdapter = c.l();
            // When g_2.g() holds, the symbol comes from the adapter's g()/f() pair; otherwise it
            // is rebuilt as a vertex symbol.
            if (g_2.g()) {
                Symbol midpointSymbol;
                if (isSelected) {
                    midpointSymbol = sketchStyleSymbolAdapter.g();
                } else {
                    midpointSymbol = sketchStyleSymbolAdapter.f();
                }
                g_2.a(midpointSymbol);
            } else {
                Map<String, Object> vertexAttribs = g_2.a();
                Integer flatIndex = (Integer) vertexAttribs.get("FLAT_INDEX");

                // Rebuilding from FLAT_INDEX keeps the number label when selection is toggled on
                // and off.
                Symbol vertexSymbol = a(isSelected, flatIndex);
                g_2.a(vertexSymbol);
            }
        }
    }
}
