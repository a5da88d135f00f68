// Stand-in for the GIS SDK's internal.mapping.view.a0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.Symbol;
import java.util.List;

public class a0 {
    public p a;
    public GraphicsOverlay b_3;
    public y c;
    public int e_2;
    public List<Graphic> f_2;
    public f0 g_2;
    public List<Graphic> i_2;
    public boolean j;
    public List<Graphic> k;
    public List<Graphic> l;

    protected a0() {
    }

    public a0(p arg, y arg2) {
    }

    public Graphic a(SketchVertex sketchVertex) {
        return null;
    }

    public f a(List list, double[] value) {
        return null;
    }

    public ListenableFuture<f> a(double value, double value2, g arg) {
        return null;
    }

    public boolean b(f0 arg) {
        return false;
    }

    public boolean b(double value, double value2, g arg) {
        return false;
    }

    public boolean c(double value, double value2, g arg) {
        return false;
    }

    public boolean d(double value, double value2, g arg) {
        return false;
    }

    public boolean e(double value, double value2, g arg) {
        return false;
    }

    public GeometryType g() {
        return null;
    }

    public boolean l() {
        return false;
    }

    public boolean m() {
        return false;
    }

    public boolean p() {
        return false;
    }

    public boolean q() {
        return false;
    }

    public void a(int partIndex) {
    }

    public void a(f0 selection) {
    }

    public Symbol a(GeometryType geometryType) {
        return null;
    }

    public static class f {
    }

    public static class g {
    }
}
