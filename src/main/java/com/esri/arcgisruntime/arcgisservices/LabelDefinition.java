package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Defines the content and characteristics of labels.
 * <p>
 * A label definition can be serialized with {@link #toJson()} and read back with {@link #fromJson(String)}.
 */
public final class LabelDefinition implements JsonSerializable {

    /**
     * Cached wrappers for core-backed objects; each is null until its first get or set.
     */
    private LabelAngle mAngle;
    private LabelExpression mExpression;
    private List<LabelStackSeparator> mStackSeparators;
    private TextSymbol mTextSymbol;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    private final CoreLabelDefinition mCoreLabelDefinition;

    /**
     * Creates a label definition with a label expression and text symbol.
     *
     * @param expression the label expression
     * @param textSymbol the text symbol
     */
    public LabelDefinition(LabelExpression expression, TextSymbol textSymbol) {
        // The core object is built first, then the caller's expression and symbol are cached so
        // getters return those same instances.
        this(createCoreDefinition(expression, textSymbol));
        mExpression = expression;
        mTextSymbol = textSymbol;
    }

    private static CoreLabelDefinition createCoreDefinition(LabelExpression expression, TextSymbol textSymbol) {
        // Only the expression is required; a null text symbol is passed to the core as null.
        ArgumentChecks.checkNotNull(expression, "labelExpression");
        return new CoreLabelDefinition(expression.getInternal(),
                textSymbol == null ? null : textSymbol.getInternal());
    }

    private LabelDefinition(CoreLabelDefinition coreLabelDefinition) {
        mCoreLabelDefinition = coreLabelDefinition;
    }

    /**
     * Wraps without caching; the cached fields fill lazily through the getters.
     */
    public static LabelDefinition createFromInternal(CoreLabelDefinition coreLabelDefinition) {
        if (coreLabelDefinition != null) {
            return new LabelDefinition(coreLabelDefinition);
        }
        return null;
    }

    public CoreLabelDefinition getInternal() {
        return mCoreLabelDefinition;
    }

    /**
     * Converts the label definition attributes to a JSON object string.
     *
     * @return the label definition as a JSON string
     */
    @Override
    public String toJson() {
        return mCoreLabelDefinition.toJson();
    }

    /**
     * Constructs a new label definition from a JSON object string.
     *
     * @param json the label definition as a JSON string
     */
    public static LabelDefinition fromJson(String json) {
        // Rejects null and empty JSON before the core parses it.
        ArgumentChecks.checkNotEmpty(json, "json");
        return createFromInternal(CoreLabelDefinition.fromJson(json));
    }

    /**
     * Gets the angle per which the label text can be rotated.
     *
     * @return the angle definition object
     */
    public LabelAngle getAngle() {
        if (mAngle == null) {
            // Cached after the first read; setAngle replaces the cache so it stays in step with
            // the core.
            mAngle = LabelAngle.createFromInternal(mCoreLabelDefinition.getAngle());
        }
        return mAngle;
    }

    /**
     * Gets the deconfliction strategy used for the label definition.
     *
     * @return the deconfliction strategy
     */
    public LabelDeconflictionStrategy getDeconflictionStrategy() {
        return CoreEnumConverter.toLabelDeconflictionStrategy(mCoreLabelDefinition.getDeconflictionStrategy());
    }

    /**
     * Gets the expression used by the label generator.
     *
     * @return the label expression
     */
    public LabelExpression getExpression() {
        if (mExpression == null) {
            // Built through the enum converter rather than a createFromInternal method.
            mExpression = CoreEnumConverter.toLabelExpression(mCoreLabelDefinition.getExpression());
        }
        return mExpression;
    }

    /**
     * Gets the feature boundary overlap strategy.
     *
     * @return the feature boundary overlap strategy
     */
    public LabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
        return CoreEnumConverter.toLabelOverlapStrategy(mCoreLabelDefinition.getFeatureBoundaryOverlapStrategy());
    }

    /**
     * Gets the feature interior overlap strategy.
     *
     * @return the feature interior overlap strategy
     */
    public LabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
        return CoreEnumConverter.toLabelOverlapStrategy(mCoreLabelDefinition.getFeatureInteriorOverlapStrategy());
    }

    /**
     * Gets the overlap strategy for label features overlapping other label features.
     *
     * @return the label overlap strategy
     */
    public LabelOverlapStrategy getLabelOverlapStrategy() {
        return CoreEnumConverter.toLabelOverlapStrategy(mCoreLabelDefinition.getLabelOverlapStrategy());
    }

    /**
     * Gets the line connection used to represent this label.
     *
     * @return the line connection type
     */
    public LabelLineConnection getLineConnection() {
        return CoreEnumConverter.toLabelLineConnection(mCoreLabelDefinition.getLineConnection());
    }

    /**
     * Gets the maximum map scale at which features can be labeled.
     *
     * @return the maximum map scale
     */
    public double getMaxScale() {
        return mCoreLabelDefinition.getMaxScale();
    }

    /**
     * Gets the minimum map scale at which features can be labeled.
     *
     * @return the minimum map scale
     */
    public double getMinScale() {
        return mCoreLabelDefinition.getMinScale();
    }

    /**
     * Gets the strategy used to handle multipart shapes when labeling features.
     *
     * @return the multipart strategy
     */
    public LabelMultipartStrategy getMultipartStrategy() {
        return CoreEnumConverter.toLabelMultipartStrategy(mCoreLabelDefinition.getMultipartStrategy());
    }

    /**
     * Gets the label definition name.
     *
     * @return the label name
     */
    public String getName() {
        return mCoreLabelDefinition.getName();
    }

    /**
     * Gets the distance by which the label gets offset.
     *
     * @return the offset distance
     */
    public double getOffsetDistance() {
        return mCoreLabelDefinition.getOffsetDistance();
    }

    /**
     * Gets the strategy to be used when a label cannot fit inside a feature.
     *
     * @return the overrun strategy
     */
    public LabelOverrunStrategy getOverrunStrategy() {
        return CoreEnumConverter.toLabelOverrunStrategy(mCoreLabelDefinition.getOverrunStrategy());
    }

    /**
     * Gets the default label placement position relative to the labeled feature.
     *
     * @return the label placement
     */
    public LabelingPlacement getPlacement() {
        return CoreEnumConverter.toLabelingPlacement(mCoreLabelDefinition.getPlacement());
    }

    /**
     * Gets the priority of the label definition.
     *
     * @return the label priority
     */
    public double getPriority() {
        return mCoreLabelDefinition.getPriority();
    }

    /**
     * Gets the distance to use with a remove duplicates strategy.
     *
     * @return the duplicates distance
     */
    public double getRemoveDuplicatesDistance() {
        return mCoreLabelDefinition.getRemoveDuplicatesDistance();
    }

    /**
     * Gets the strategy for deconflicting duplicate labels.
     *
     * @return the remove duplicates strategy
     */
    public LabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
        return CoreEnumConverter.toLabelRemoveDuplicatesStrategy(mCoreLabelDefinition.getRemoveDuplicatesStrategy());
    }

    /**
     * Gets the distance used to place repeated labels.
     *
     * @return the repeat distance
     */
    public double getRepeatDistance() {
        return mCoreLabelDefinition.getRepeatDistance();
    }

    /**
     * Gets the strategy used for repeating labels.
     *
     * @return the repeat strategy
     */
    public LabelRepeatStrategy getRepeatStrategy() {
        return CoreEnumConverter.toLabelRepeatStrategy(mCoreLabelDefinition.getRepeatStrategy());
    }

    /**
     * Gets the alignment used to form stacks of label lines.
     *
     * @return the stack alignment
     */
    public LabelStackAlignment getStackAlignment() {
        return CoreEnumConverter.toLabelStackAlignment(mCoreLabelDefinition.getStackAlignment());
    }

    /**
     * Gets the stack break position.
     *
     * @return the stack break position
     */
    public LabelStackBreakPosition getStackBreakPosition() {
        return CoreEnumConverter.toLabelStackBreakPosition(mCoreLabelDefinition.getStackBreakPosition());
    }

    /**
     * Gets the text length used to determine the formation of stack rows.
     *
     * @return the stack row length
     */
    public double getStackRowLength() {
        return mCoreLabelDefinition.getStackRowLength();
    }

    /**
     * Gets the allowable separators at which to break the label text and form stack rows.
     *
     * @return the stack separators
     */
    public List<LabelStackSeparator> getStackSeparators() {
        if (mStackSeparators == null) {
            // Live list backed by the core collection, so changes through it reach the core
            // definition.
            mStackSeparators = new ObservableCoreList<>(mCoreLabelDefinition.getStackSeparators());
        }
        return mStackSeparators;
    }

    /**
     * Gets the stack strategy used to break stack text.
     *
     * @return the stack strategy
     */
    public LabelStackStrategy getStackStrategy() {
        return CoreEnumConverter.toLabelStackStrategy(mCoreLabelDefinition.getStackStrategy());
    }

    /**
     * Gets the layout style for how individual symbols in label text are drawn.
     *
     * @return the text layout
     */
    public LabelTextLayout getTextLayout() {
        return CoreEnumConverter.toLabelTextLayout(mCoreLabelDefinition.getTextLayout());
    }

    /**
     * Gets the direction of label text orientation.
     *
     * @return the text orientation
     */
    public LabelTextOrientation getTextOrientation() {
        return CoreEnumConverter.toLabelTextOrientation(mCoreLabelDefinition.getTextOrientation());
    }

    /**
     * Gets the definition for how label text is rendered.
     *
     * @return the text symbol
     */
    public TextSymbol getTextSymbol() {
        if (mTextSymbol == null) {
            // Cached after the first read; may stay null if the core has no symbol, in which case
            // the lookup repeats.
            mTextSymbol = TextSymbol.createFromInternal(mCoreLabelDefinition.getTextSymbol());
        }
        return mTextSymbol;
    }

    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Read-only snapshot view, built on first call.
            mUnknownJson = Collections.unmodifiableMap(
                    new CoreDictionaryMap<>(mCoreLabelDefinition.getUnknownJson()));
        }
        return mUnknownJson;
    }

    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(
                    new CoreDictionaryMap<>(mCoreLabelDefinition.getUnsupportedJson()));
        }
        return mUnsupportedJson;
    }

    /**
     * Gets whether to use coded values instead of field values when labeling features.
     *
     * @return {@code true} if this definition should use codes to label features and {@code false} if it should use
     * values.
     */
    public boolean isUseCodedValues() {
        return mCoreLabelDefinition.getUseCodedValues();
    }

    /**
     * Gets the where clause used to label only particular features.
     *
     * @return the where clause
     */
    public String getWhereClause() {
        return mCoreLabelDefinition.getWhereClause();
    }

    /**
     * Sets the rotation angle for the label.
     *
     * @param angle the label angle
     */
    public void setAngle(LabelAngle angle) {
        // The cache is updated together with the core so getAngle returns the new value; null
        // clears both.
        mAngle = angle;
        mCoreLabelDefinition.setAngle(angle == null ? null : angle.getInternal());
    }

    /**
     * Sets the deconfliction strategy for label definitions.
     *
     * @param deconflictionStrategy the deconfliction strategy
     */
    public void setDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
        // Enum setters reject null because the converter needs a value.
        ArgumentChecks.checkNotNull(deconflictionStrategy, "deconflictionStrategy");
        mCoreLabelDefinition.setDeconflictionStrategy(
                CoreEnumConverter.toCoreLabelDeconflictionStrategy(deconflictionStrategy));
    }

    /**
     * Sets the expression used by the label generator.
     *
     * @param expression the label expression
     */
    public void setExpression(LabelExpression expression) {
        ArgumentChecks.checkNotNull(expression, "expression");
        // The cache is updated first so getExpression matches what was set.
        mExpression = expression;
        mCoreLabelDefinition.setExpression(expression.getInternal());
    }

    /**
     * Sets the feature boundary overlap strategy.
     *
     * @param featureBoundaryOverlapStrategy the feature boundary overlap strategy
     */
    public void setFeatureBoundaryOverlapStrategy(LabelOverlapStrategy featureBoundaryOverlapStrategy) {
        ArgumentChecks.checkNotNull(featureBoundaryOverlapStrategy, "featureBoundaryOverlapStrategy");
        mCoreLabelDefinition.setFeatureBoundaryOverlapStrategy(
                CoreEnumConverter.toCoreLabelOverlapStrategy(featureBoundaryOverlapStrategy));
    }

    /**
     * Sets the feature interior overlap strategy.
     *
     * @param featureInteriorOverlapStrategy the feature interior overlap strategy
     */
    public void setFeatureInteriorOverlapStrategy(LabelOverlapStrategy featureInteriorOverlapStrategy) {
        ArgumentChecks.checkNotNull(featureInteriorOverlapStrategy, "featureInteriorOverlapStrategy");
        mCoreLabelDefinition.setFeatureInteriorOverlapStrategy(
                CoreEnumConverter.toCoreLabelOverlapStrategy(featureInteriorOverlapStrategy));
    }

    /**
     * Sets the overlap strategy for label features overlapping other label features.
     *
     * @param labelOverlapStrategy the label overlap strategy
     */
    public void setLabelOverlapStrategy(LabelOverlapStrategy labelOverlapStrategy) {
        ArgumentChecks.checkNotNull(labelOverlapStrategy, "labelOverlapStrategy");
        mCoreLabelDefinition.setLabelOverlapStrategy(
                CoreEnumConverter.toCoreLabelOverlapStrategy(labelOverlapStrategy));
    }

    /**
     * Sets the line connection used to represent this label.
     *
     * @param lineConnection the label line connection
     */
    public void setLineConnection(LabelLineConnection lineConnection) {

        ArgumentChecks.checkNotNull(lineConnection, "lineConnection");
        mCoreLabelDefinition.setLineConnection(CoreEnumConverter.toCoreLabelLineConnection(lineConnection));
    }

    /**
     * Sets the maximum map scale at which features can be labeled.
     *
     * @param maxScale the maximum map scale
     */
    public void setMaxScale(double maxScale) {
        // The primitive double is boxed and so is never null; any value, including NaN, passes to
        // the core.
        ArgumentChecks.checkNotNull(maxScale, "maxScale");
        mCoreLabelDefinition.setMaxScale(maxScale);
    }

    /**
     * Sets the minimum map scale at which features can be labeled.
     *
     * @param minScale the minimum map scale
     */
    public void setMinScale(double minScale) {
        // As in setMaxScale, this check cannot fail for a primitive.
        ArgumentChecks.checkNotNull(minScale, "minScale");
        mCoreLabelDefinition.setMinScale(minScale);
    }

    /**
     * Sets the strategy used to handle multipart shapes when labeling features.
     *
     * @param multipartStrategy the multipart strategy
     */
    public void setMultipartStrategy(LabelMultipartStrategy multipartStrategy) {
        ArgumentChecks.checkNotNull(multipartStrategy, "multipartStrategy");
        mCoreLabelDefinition.setMultipartStrategy(
                CoreEnumConverter.toCoreLabelMultipartStrategy(multipartStrategy));
    }

    /**
     * Sets the name of the label definition.
     *
     * @param name the label name
     */
    public void setName(String name) {
        ArgumentChecks.checkNotNull(name, "name");
        mCoreLabelDefinition.setName(name);
    }

    /**
     * Sets the distance by which the label gets offset.
     *
     * @param offsetDistance the offset distance
     */
    public void setOffsetDistance(double offsetDistance) {
        // Numeric setters pass the value through without range checks.
        mCoreLabelDefinition.setOffsetDistance(offsetDistance);
    }

    /**
     * Sets the strategy for dealing with labels that do not fit in their features.
     *
     * @param overrunStrategy the overrun strategy
     */
    public void setOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
        ArgumentChecks.checkNotNull(overrunStrategy, "overrunStrategy");
        mCoreLabelDefinition.setOverrunStrategy(
                CoreEnumConverter.toCoreLabelOverrunStrategy(overrunStrategy));
    }

    /**
     * Sets the default position for the label relative to the labeled feature.
     *
     * @param placement the placement
     */
    public void setPlacement(LabelingPlacement placement) {
        ArgumentChecks.checkNotNull(placement, "placement");
        mCoreLabelDefinition.setPlacement(CoreEnumConverter.toCoreLabelingPlacement(placement));
    }

    /**
     * Sets the priority of the label definition.
     *
     * @param priority the priority assigned to the label
     */
    public void setPriority(double priority) {
        mCoreLabelDefinition.setPriority(priority);
    }

    /**
     * Sets the distance to use with a remove duplicates strategy.
     *
     * @param removeDuplicatesDistance the duplicates distance
     */
    public void setRemoveDuplicatesDistance(double removeDuplicatesDistance) {
        mCoreLabelDefinition.setRemoveDuplicatesDistance(removeDuplicatesDistance);
    }

    /**
     * Sets the strategy for deconflicting duplicate labels.
     *
     * @param removeDuplicatesStrategy the duplicates strategy
     */
    public void setRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
        ArgumentChecks.checkNotNull(removeDuplicatesStrategy, "removeDuplicatesStrategy");
        mCoreLabelDefinition.setRemoveDuplicatesStrategy(
                CoreEnumConverter.toCoreLabelRemoveDuplicatesStrategy(removeDuplicatesStrategy));
    }

    /**
     * Sets the distance used to place repeated labels.
     *
     * @param repeatDistance the repeat distance
     */
    public void setRepeatDistance(double repeatDistance) {
        mCoreLabelDefinition.setRepeatDistance(repeatDistance);
    }

    /**
     * Sets the strategy used for repeating labels.
     *
     * @param repeatStrategy the repeat strategy
     */
    public void setRepeatStrategy(LabelRepeatStrategy repeatStrategy) {
        ArgumentChecks.checkNotNull(repeatStrategy, "repeatStrategy");
        mCoreLabelDefinition.setRepeatStrategy(
                CoreEnumConverter.toCoreLabelRepeatStrategy(repeatStrategy));
    }

    /**
     * Sets the alignment used to form stacks of label lines.
     *
     * @param stackAlignment the stack alignment
     */
    public void setStackAlignment(LabelStackAlignment stackAlignment) {
        ArgumentChecks.checkNotNull(stackAlignment, "stackAlignment");
        mCoreLabelDefinition.setStackAlignment(
                CoreEnumConverter.toCoreLabelStackAlignment(stackAlignment));
    }

    /**
     * Sets the stack break position.
     *
     * @param stackBreakPosition the stack break position
     */
    public void setStackBreakPosition(LabelStackBreakPosition stackBreakPosition) {
        ArgumentChecks.checkNotNull(stackBreakPosition, "stackBreakPosition");
        mCoreLabelDefinition.setStackBreakPosition(
                CoreEnumConverter.toCoreLabelStackBreakPosition(stackBreakPosition));
    }

    /**
     * Sets the text length used to determine the formation of stack rows.
     *
     * @param stackRowLength the stack row length
     */
    public void setStackRowLength(double stackRowLength) {
        mCoreLabelDefinition.setStackRowLength(stackRowLength);
    }

    /**
     * Sets the stack strategy used to break stack text.
     *
     * @param stackStrategy the stack strategy
     */
    public void setStackStrategy(LabelStackStrategy stackStrategy) {
        ArgumentChecks.checkNotNull(stackStrategy, "stackStrategy");
        mCoreLabelDefinition.setStackStrategy(CoreEnumConverter.toCoreLabelStackStrategy(stackStrategy));
    }

    /**
     * Sets the layout style for how individual symbols in label text are drawn.
     *
     * @param textLayout the text layout
     */
    public void setTextLayout(LabelTextLayout textLayout) {
        ArgumentChecks.checkNotNull(textLayout, "textLayout");
        mCoreLabelDefinition.setTextLayout(CoreEnumConverter.toCoreLabelTextLayout(textLayout));
    }

    /**
     * Sets the direction that label text is oriented.
     *
     * @param textOrientation the text orientation
     */
    public void setTextOrientation(LabelTextOrientation textOrientation) {
        ArgumentChecks.checkNotNull(textOrientation, "textOrientation");
        mCoreLabelDefinition.setTextOrientation(CoreEnumConverter.toCoreLabelTextOrientation(textOrientation));
    }

    /**
     * Sets the display properties for the label text.
     *
     * @param textSymbol the text symbol
     */
    public void setTextSymbol(TextSymbol textSymbol) {
        // Null is allowed and clears both the cached symbol and the core symbol.
        mTextSymbol = textSymbol;
        mCoreLabelDefinition.setTextSymbol(textSymbol == null ? null : textSymbol.getInternal());
    }

    /**
     * Sets whether to use coded values when labeling features.
     *
     * @param useCodedValues {@code true} if this definition should use codes to label features and {@code false} if it
     * should use values
     */
    public void setUseCodedValues(boolean useCodedValues) {
        mCoreLabelDefinition.setUseCodedValues(useCodedValues);
    }

    /**
     * Sets the where clause used to label only particular features.
     *
     * @param whereClause the where clause
     */
    public void setWhereClause(String whereClause) {
        // Null is rejected; an empty string is passed to the core as given.
        ArgumentChecks.checkNotNull(whereClause, "whereClause");
        mCoreLabelDefinition.setWhereClause(whereClause);
    }
}
