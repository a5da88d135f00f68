// Stand-in for the GIS SDK's internal.jni.CoreLabelDefinition: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLabelDefinition {
    private CoreLabelAngle angle;
    private CoreLabelDeconflictionStrategy deconflictionStrategy;
    private CoreLabelExpression expression;
    private CoreLabelOverlapStrategy featureBoundaryOverlapStrategy;
    private CoreLabelOverlapStrategy featureInteriorOverlapStrategy;
    private CoreLabelOverlapStrategy labelOverlapStrategy;
    private CoreLabelLineConnection lineConnection;
    private double maxScale;
    private double minScale;
    private CoreLabelMultipartStrategy multipartStrategy;
    private String name;
    private double offsetDistance;
    private CoreLabelOverrunStrategy overrunStrategy;
    private CoreLabelingPlacement placement;
    private double priority;
    private double removeDuplicatesDistance;
    private CoreLabelRemoveDuplicatesStrategy removeDuplicatesStrategy;
    private double repeatDistance;
    private CoreLabelRepeatStrategy repeatStrategy;
    private CoreLabelStackAlignment stackAlignment;
    private CoreLabelStackBreakPosition stackBreakPosition;
    private double stackRowLength;
    private CoreLabelStackStrategy stackStrategy;
    private CoreLabelTextLayout textLayout;
    private CoreLabelTextOrientation textOrientation;
    private CoreTextSymbol textSymbol;
    private boolean useCodedValues;
    private String whereClause;

    /**
     * Both arguments are ignored in this stub, so getExpression and getTextSymbol return null
     * until their setters run; the SDK's class builds its definition from the expression and
     * symbol passed here.
     */
    public CoreLabelDefinition(CoreLabelExpression coreLabelExpression, Object value) {
    }

    /**
     * This stub gives null for any text; the SDK's class parses the JSON into a label definition.
     */
    public static CoreLabelDefinition fromJson(String text) {
        return null;
    }

    public CoreLabelAngle getAngle() {
        return angle;
    }

    public CoreLabelDeconflictionStrategy getDeconflictionStrategy() {
        return deconflictionStrategy;
    }

    public CoreLabelExpression getExpression() {
        return expression;
    }

    public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
        return featureBoundaryOverlapStrategy;
    }

    public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
        return featureInteriorOverlapStrategy;
    }

    public CoreLabelOverlapStrategy getLabelOverlapStrategy() {
        return labelOverlapStrategy;
    }

    public CoreLabelLineConnection getLineConnection() {
        return lineConnection;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public double getMinScale() {
        return minScale;
    }

    public CoreLabelMultipartStrategy getMultipartStrategy() {
        return multipartStrategy;
    }

    public String getName() {
        return name;
    }

    public double getOffsetDistance() {
        return offsetDistance;
    }

    public CoreLabelOverrunStrategy getOverrunStrategy() {
        return overrunStrategy;
    }

    public CoreLabelingPlacement getPlacement() {
        return placement;
    }

    public double getPriority() {
        return priority;
    }

    public double getRemoveDuplicatesDistance() {
        return removeDuplicatesDistance;
    }

    public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
        return removeDuplicatesStrategy;
    }

    public double getRepeatDistance() {
        return repeatDistance;
    }

    public CoreLabelRepeatStrategy getRepeatStrategy() {
        return repeatStrategy;
    }

    public CoreLabelStackAlignment getStackAlignment() {
        return stackAlignment;
    }

    public CoreLabelStackBreakPosition getStackBreakPosition() {
        return stackBreakPosition;
    }

    public double getStackRowLength() {
        return stackRowLength;
    }

    /**
     * Null in this stub, with no separator list kept; the SDK's class returns the definition's
     * stack separators.
     */
    public CoreVector getStackSeparators() {
        return null;
    }

    public CoreLabelStackStrategy getStackStrategy() {
        return stackStrategy;
    }

    public CoreLabelTextLayout getTextLayout() {
        return textLayout;
    }

    public CoreLabelTextOrientation getTextOrientation() {
        return textOrientation;
    }

    public CoreTextSymbol getTextSymbol() {
        return textSymbol;
    }

    /**
     * Null in this stub; the SDK's class returns the JSON keys it read but did not recognize.
     */
    public CoreDictionary getUnknownJson() {
        return null;
    }

    /**
     * Null in this stub; the SDK's class returns the JSON keys it read but does not support.
     */
    public CoreDictionary getUnsupportedJson() {
        return null;
    }

    public boolean getUseCodedValues() {
        return useCodedValues;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public void setAngle(CoreLabelAngle coreLabelAngle) {
        this.angle = coreLabelAngle;
    }

    public void setDeconflictionStrategy(CoreLabelDeconflictionStrategy coreLabelDeconflictionStrategy) {
        this.deconflictionStrategy = coreLabelDeconflictionStrategy;
    }

    public void setExpression(CoreLabelExpression coreLabelExpression) {
        this.expression = coreLabelExpression;
    }

    public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {
        this.featureBoundaryOverlapStrategy = coreLabelOverlapStrategy;
    }

    public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {
        this.featureInteriorOverlapStrategy = coreLabelOverlapStrategy;
    }

    public void setLabelOverlapStrategy(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {
        this.labelOverlapStrategy = coreLabelOverlapStrategy;
    }

    public void setLineConnection(CoreLabelLineConnection coreLabelLineConnection) {
        this.lineConnection = coreLabelLineConnection;
    }

    public void setMaxScale(double value) {
        this.maxScale = value;
    }

    public void setMinScale(double value) {
        this.minScale = value;
    }

    public void setMultipartStrategy(CoreLabelMultipartStrategy coreLabelMultipartStrategy) {
        this.multipartStrategy = coreLabelMultipartStrategy;
    }

    public void setName(String text) {
        this.name = text;
    }

    public void setOffsetDistance(double value) {
        this.offsetDistance = value;
    }

    public void setOverrunStrategy(CoreLabelOverrunStrategy coreLabelOverrunStrategy) {
        this.overrunStrategy = coreLabelOverrunStrategy;
    }

    public void setPlacement(CoreLabelingPlacement coreLabelingPlacement) {
        this.placement = coreLabelingPlacement;
    }

    public void setPriority(double value) {
        this.priority = value;
    }

    public void setRemoveDuplicatesDistance(double value) {
        this.removeDuplicatesDistance = value;
    }

    public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy) {
        this.removeDuplicatesStrategy = coreLabelRemoveDuplicatesStrategy;
    }

    public void setRepeatDistance(double value) {
        this.repeatDistance = value;
    }

    public void setRepeatStrategy(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {
        this.repeatStrategy = coreLabelRepeatStrategy;
    }

    public void setStackAlignment(CoreLabelStackAlignment coreLabelStackAlignment) {
        this.stackAlignment = coreLabelStackAlignment;
    }

    public void setStackBreakPosition(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {
        this.stackBreakPosition = coreLabelStackBreakPosition;
    }

    public void setStackRowLength(double value) {
        this.stackRowLength = value;
    }

    public void setStackStrategy(CoreLabelStackStrategy coreLabelStackStrategy) {
        this.stackStrategy = coreLabelStackStrategy;
    }

    public void setTextLayout(CoreLabelTextLayout coreLabelTextLayout) {
        this.textLayout = coreLabelTextLayout;
    }

    public void setTextOrientation(CoreLabelTextOrientation coreLabelTextOrientation) {
        this.textOrientation = coreLabelTextOrientation;
    }

    public void setTextSymbol(CoreTextSymbol coreTextSymbol) {
        this.textSymbol = coreTextSymbol;
    }

    public void setUseCodedValues(boolean flag) {
        this.useCodedValues = flag;
    }

    public void setWhereClause(String text) {
        this.whereClause = text;
    }

    /**
     * This stub gives null and writes none of the fields set above; the SDK's class serializes the
     * definition to JSON.
     */
    public String toJson() {
        return null;
    }
}
