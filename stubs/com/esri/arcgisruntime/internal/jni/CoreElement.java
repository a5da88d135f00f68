// Stand-in for the GIS SDK's internal.jni.CoreElement: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Each accessor in this stub returns a fixed null, zero or false whatever the element was built
 * from, and a() and dispose() do nothing, so a value passed into a static factory can never be
 * read back through these getters.
 */
public class CoreElement {
    public CoreElement() {
    }

    public CoreDateTime A() {
        return null;
    }

    public Object A0() {
        return null;
    }

    public CorePopupExpression A1() {
        return null;
    }

    public String A2() {
        return null;
    }

    public CoreGeometryBuilder B() {
        return null;
    }

    public CoreGeometryBuilder B0() {
        return null;
    }

    public CorePopupExpressionEvaluation B1() {
        return null;
    }

    public Object B2() {
        return null;
    }

    public CoreGeometryBuilder C() {
        return null;
    }

    public Object C0() {
        return null;
    }

    public Object C1() {
        return null;
    }

    public Object C2() {
        return null;
    }

    public Object D() {
        return null;
    }

    public Object D0() {
        return null;
    }

    public Object D1() {
        return null;
    }

    public Object D2() {
        return null;
    }

    public Object E() {
        return null;
    }

    public CoreGeometryBuilder E0() {
        return null;
    }

    public Object E1() {
        return null;
    }

    public CoreUtilityAssociation E2() {
        return null;
    }

    public Object F() {
        return null;
    }

    public Object F0() {
        return null;
    }

    public CorePortal F1() {
        return null;
    }

    public CoreUtilityCategory F2() {
        return null;
    }

    public Object G() {
        return null;
    }

    public CoreGraphicsOverlay G0() {
        return null;
    }

    public CorePortalItem G1() {
        return null;
    }

    public CoreUtilityDomainNetwork G2() {
        return null;
    }

    public CoreGeometryBuilder H() {
        return null;
    }

    public CoreHorizontalVerticalTransformationStep H0() {
        return null;
    }

    public Object H1() {
        return null;
    }

    public CoreUtilityElement H2() {
        return null;
    }

    public Object I() {
        return null;
    }

    public CoreGeometryBuilder I0() {
        return null;
    }

    public CoreQueryParameters I1() {
        return null;
    }

    public CoreUtilityFunctionTraceResult I2() {
        return null;
    }

    public CoreGeometryBuilder J() {
        return null;
    }

    public Object J0() {
        return null;
    }

    public CoreRasterCell J1() {
        return null;
    }

    public CoreUtilityGeometryTraceResult J2() {
        return null;
    }

    public Object K() {
        return null;
    }

    public Object K0() {
        return null;
    }

    public Object K1() {
        return null;
    }

    public CoreUtilityNamedTraceConfiguration K2() {
        return null;
    }

    public Object L() {
        return null;
    }

    public CoreGeometryBuilder L1() {
        return null;
    }

    public Object L2() {
        return null;
    }

    public Object M() {
        return null;
    }

    public CoreImageFrame M0() {
        return null;
    }

    public Object M1() {
        return null;
    }

    public CoreUtilityNetworkAttribute M2() {
        return null;
    }

    public CoreGeometryBuilder N() {
        return null;
    }

    public CoreImageOverlay N0() {
        return null;
    }

    public Object N1() {
        return null;
    }

    public Object N2() {
        return null;
    }

    public CoreGeometryBuilder O() {
        return null;
    }

    public Object O0() {
        return null;
    }

    public CoreUtilityPropagator O2() {
        return null;
    }

    public CoreError P() {
        return null;
    }

    public String P0() {
        return null;
    }

    public Object P1() {
        return null;
    }

    public CoreUtilityTerminal P2() {
        return null;
    }

    public Object Q() {
        return null;
    }

    public String Q0() {
        return null;
    }

    public Object Q1() {
        return null;
    }

    public Object Q2() {
        return null;
    }

    public Object R() {
        return null;
    }

    public String R0() {
        return null;
    }

    public CoreRouteParameters R1() {
        return null;
    }

    public CoreUtilityTerminalConfigurationPath R2() {
        return null;
    }

    public Object S() {
        return null;
    }

    public byte S0() {
        return 0;
    }

    public Object S1() {
        return null;
    }

    public CoreUtilityTerminalPath S2() {
        return null;
    }

    public Object T() {
        return null;
    }

    public Object T0() {
        return null;
    }

    public CoreScaleRangeDisplayFilter T1() {
        return null;
    }

    public CoreUtilityTier T2() {
        return null;
    }

    public Object U() {
        return null;
    }

    public CoreGeometryBuilder U0() {
        return null;
    }

    public CoreScene U1() {
        return null;
    }

    public CoreUtilityTierGroup U2() {
        return null;
    }

    public CoreGeometryBuilder V() {
        return null;
    }

    public Object V0() {
        return null;
    }

    public Object V1() {
        return null;
    }

    public CoreUtilityTraceFunction V2() {
        return null;
    }

    public CoreFeatureCollectionTable W() {
        return null;
    }

    public Object W0() {
        return null;
    }

    public Object W1() {
        return null;
    }

    public CoreUtilityTraceFunctionBarrier W2() {
        return null;
    }

    public CoreFeatureEditResult X() {
        return null;
    }

    public CoreGeometryBuilder X0() {
        return null;
    }

    public Object X1() {
        return null;
    }

    public CoreUtilityTraceFunctionOutput X2() {
        return null;
    }

    public Object Y() {
        return null;
    }

    public CoreLabelDefinition Y0() {
        return null;
    }

    public Object Y1() {
        return null;
    }

    public CoreGeometryBuilder Y2() {
        return null;
    }

    public CoreFeatureSubtype Z() {
        return null;
    }

    public CoreLabelStackSeparator Z0() {
        return null;
    }

    public Object Z1() {
        return null;
    }

    public CoreGeometryBuilder Z2() {
        return null;
    }

    public void a() {
    }

    public static CoreElement a(Object value) {
        return null;
    }

    public CoreGeometryBuilder a0() {
        return null;
    }

    public Object a1() {
        return null;
    }

    public CoreServiceFeatureTable a2() {
        return null;
    }

    public Object a3() {
        return null;
    }

    /**
     * Returns null for any argument, a non-null boxed value included, so no element is ever
     * produced here.
     */
    public static CoreElement b(Long arg) {
        return null;
    }

    public CoreFeatureTableEditResult b0() {
        return null;
    }

    public CoreGeometryBuilder b1() {
        return null;
    }

    public CoreServiceVersionInfo b2() {
        return null;
    }

    public Object b3() {
        return null;
    }

    public long c() {
        return 0;
    }

    public Object c0() {
        return null;
    }

    public Object c1() {
        return null;
    }

    public CoreSpatialReference c2() {
        return null;
    }

    public CoreWFSFeatureTable c3() {
        return null;
    }

    public CoreElementType d() {
        return null;
    }

    public Object d0() {
        return null;
    }

    public Object d1() {
        return null;
    }

    public Object d2() {
        return null;
    }

    public Object d3() {
        return null;
    }

    /**
     * Has an empty body, so calling it any number of times leaves the element as it was.
     */
    public void dispose() {
    }

    public Object e() {
        return null;
    }

    public Object e0() {
        return null;
    }

    public CoreLicenseInfo e1() {
        return null;
    }

    public Object e2() {
        return null;
    }

    public Object e3() {
        return null;
    }

    public Object f() {
        return null;
    }

    public CoreFieldDescription f0() {
        return null;
    }

    public CoreLocalFeatureEdit f1() {
        return null;
    }

    public Object f2() {
        return null;
    }

    public Object f3() {
        return null;
    }

    /**
     * Ignores its argument and returns null; fromWifiReading below behaves the same way.
     */
    public static CoreElement fromFeatureSet(Object value) {
        return null;
    }

    /**
     * Gives null for every handle, zero included, instead of an element wrapping that handle.
     */
    public static CoreElement fromHandle(long value) {
        return null;
    }

    /**
     * Ignores the text and returns null, so an element built from a string cannot be queried or
     * passed on.
     */
    public static CoreElement fromString(String text) {
        return null;
    }

    public static CoreElement fromWifiReading(Object value) {
        return null;
    }

    public CoreArcGISFeature g() {
        return null;
    }

    public CoreFieldGroup g0() {
        return null;
    }

    public CoreLocalFeatureEditsResult g1() {
        return null;
    }

    public Object g2() {
        return null;
    }

    public Object g3() {
        return null;
    }

    public CoreArcadeEvaluationResult getArcadeEvaluationResult() {
        return null;
    }

    public CoreArray getArray() {
        return null;
    }

    public Object getClosestFacilityParameters() {
        return null;
    }

    public Object getClosestFacilityResult() {
        return null;
    }

    public CoreFeature getFeature() {
        return null;
    }

    /**
     * Returns 0 for every element, so two elements cannot be told apart by their handle in this
     * stub.
     */
    public long getHandle() {
        return 0;
    }

    public CoreLocalFeatureEdit getLocalFeatureEdit() {
        return null;
    }

    public CoreRouteParameters getRouteParameters() {
        return null;
    }

    public Object getRouteResult() {
        return null;
    }

    public Object getServiceAreaParameters() {
        return null;
    }

    public Object getServiceAreaResult() {
        return null;
    }

    public CoreServiceVersionInfo getServiceVersionInfo() {
        return null;
    }

    public Object getStatisticRecord() {
        return null;
    }

    public CoreSymbol getSymbol() {
        return null;
    }

    /**
     * Returns null instead of the element's type, so a switch on the result throws
     * NullPointerException.
     */
    public CoreElementType getType() {
        return null;
    }

    public CoreGeometryBuilder h() {
        return null;
    }

    public String h0() {
        return null;
    }

    public CoreGeometryBuilder h1() {
        return null;
    }

    public Object h2() {
        return null;
    }

    public Object h3() {
        return null;
    }

    public CoreGeometryBuilder i() {
        return null;
    }

    public String i0() {
        return null;
    }

    public Object i1() {
        return null;
    }

    public String i2() {
        return null;
    }

    public Object i3() {
        return null;
    }

    public CoreArcadeEvaluationResult j() {
        return null;
    }

    public CoreFloorFacility j0() {
        return null;
    }

    public CoreMap j1() {
        return null;
    }

    public CoreSubtypeSublayer j2() {
        return null;
    }

    public Object j3() {
        return null;
    }

    public CoreArray k() {
        return null;
    }

    public CoreFloorLevel k0() {
        return null;
    }

    public CoreGeometryBuilder k1() {
        return null;
    }

    public Object k2() {
        return null;
    }

    public Object l() {
        return null;
    }

    public CoreFloorSite l0() {
        return null;
    }

    public CoreNMEASatelliteInfo l1() {
        return null;
    }

    public CoreGeometryBuilder l2() {
        return null;
    }

    public Object m() {
        return null;
    }

    public CoreGeometryBuilder m0() {
        return null;
    }

    public CoreOGCFeatureCollectionInfo m1() {
        return null;
    }

    public CoreGeometryBuilder m2() {
        return null;
    }

    public CoreBookmark n() {
        return null;
    }

    public Object n0() {
        return null;
    }

    public CoreOGCFeatureCollectionTable n1() {
        return null;
    }

    public CoreGeometryBuilder n2() {
        return null;
    }

    /**
     * Returns a null Boolean, so unboxing the result to a boolean throws NullPointerException.
     */
    public Boolean o() {
        return null;
    }

    public Object o0() {
        return null;
    }

    public Object o1() {
        return null;
    }

    public Object o2() {
        return null;
    }

    public Object p0() {
        return null;
    }

    public Object p1() {
        return null;
    }

    public Object p2() {
        return null;
    }

    public Object q() {
        return null;
    }

    public Object q0() {
        return null;
    }

    public Object q1() {
        return null;
    }

    public Object q2() {
        return null;
    }

    public Object r() {
        return null;
    }

    public CoreGeoPackageFeatureTable r0() {
        return null;
    }

    public Object r1() {
        return null;
    }

    public Object r2() {
        return null;
    }

    public Object s() {
        return null;
    }

    public CoreGeoPackageRaster s0() {
        return null;
    }

    public Object s1() {
        return null;
    }

    public Object s2() {
        return null;
    }

    public Object t() {
        return null;
    }

    public Object t0() {
        return null;
    }

    public Object t1() {
        return null;
    }

    public CoreTileCache t2() {
        return null;
    }

    public CoreCodedValue u() {
        return null;
    }

    public Object u0() {
        return null;
    }

    public Object u1() {
        return null;
    }

    public CoreGeometryBuilder u2() {
        return null;
    }

    public CoreCodedValueDescription v() {
        return null;
    }

    public CoreGeodatabaseDeltaInfo v0() {
        return null;
    }

    public Object v1() {
        return null;
    }

    public Object v2() {
        return null;
    }

    public CoreContingency w() {
        return null;
    }

    public CoreGeodatabaseFeatureTable w0() {
        return null;
    }

    public Object w1() {
        return null;
    }

    public Object w2() {
        return null;
    }

    public CoreContingencyConstraintViolation x() {
        return null;
    }

    public Object x0() {
        return null;
    }

    public Object x1() {
        return null;
    }

    public String x2() {
        return null;
    }

    public CoreGeometryBuilder y() {
        return null;
    }

    public CoreGeometryBuilder y0() {
        return null;
    }

    public Object y1() {
        return null;
    }

    public String y2() {
        return null;
    }

    public Object z() {
        return null;
    }

    public CoreGeometryBuilder z0() {
        return null;
    }

    public CoreGeometryBuilder z1() {
        return null;
    }

    public String z2() {
        return null;
    }

    /**
     * Returns null, so no attachment request is ever built from an element here.
     */
    public CoreRequestAttachment toRequestAttachment() {
        return null;
    }
}
