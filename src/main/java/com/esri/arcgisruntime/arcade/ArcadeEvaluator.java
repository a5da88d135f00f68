package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.io.RequestParameters;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;
import java.util.Map;

import unnamed.EvaluatorLoadHook;

/**
 * Evaluates an {@code ArcadeExpression} with an {@link ArcadeProfile} and assigned variables.
 */
public class ArcadeEvaluator implements Loadable {
    /**
     * Filled on first call to getProfileVariablesUsed and reused afterwards.
     */
    private List<String> mProfileVariablesUsed;

    /**
     * Set directly by the public constructor; left null by createFromInternal and then built
     * lazily in getExpression.
     */
    private ArcadeExpression mExpression;
    private final RequestRunner mRequestHandler = new RequestRunner();
    private final CoreArcadeEvaluator mCoreArcadeEvaluator;
    private final LoadableDelegate mLoadableInner;

    /**
     * Creates an ArcadeEvaluator with the expression and profile of the evaluator.
     *
     * @param arcadeExpression an Arcade expression
     * @param arcadeProfile    the context for the Arcade expression
     */
    public ArcadeEvaluator(ArcadeExpression arcadeExpression, ArcadeProfile arcadeProfile) {
        // The core evaluator must exist before the delegating constructor runs, so the arguments
        // are checked inside the static helper.
        this(createCoreEvaluator(arcadeExpression, arcadeProfile));
        // Keeps the caller's instance so getExpression returns the same object that was passed in.
        this.mExpression = arcadeExpression;
    }

    private static CoreArcadeEvaluator createCoreEvaluator(ArcadeExpression arcadeExpression, ArcadeProfile arcadeProfile) {
        // Both checks run before any native object is created, so a null argument never reaches
        // the core.
        ArgumentChecks.checkNotNull(arcadeExpression, "expression");
        ArgumentChecks.checkNotNull(arcadeProfile, "profile");

        return new CoreArcadeEvaluator(arcadeExpression.getInternal(),
                CoreEnumConverter.toCoreArcadeProfile(arcadeProfile));
    }

    private ArcadeEvaluator(CoreArcadeEvaluator coreArcadeEvaluator) {
        mCoreArcadeEvaluator = coreArcadeEvaluator;
        // Load state and listeners are handled by the delegate; every Loadable method below just
        // forwards to it.
        mLoadableInner = new LoadableDelegate(this, coreArcadeEvaluator, new EvaluatorLoadHook(this, 0));
    }

    /**
     * Asynchronously evaluates the expression with the specified profile variables.
     *
     * @param profileVariables the variables in the profile to use in the evaluation
     * @return a future that will contain the result of the evaluation
     */
    public ListenableFuture<ArcadeEvaluationResult> evaluateAsync(Map<String, Object> profileVariables) {
        // An empty map is allowed; only null is rejected.
        ArgumentChecks.checkNotNull(profileVariables, "profileVariables");
        return new CoreTaskFuture<ArcadeEvaluationResult>(mCoreArcadeEvaluator.evaluateAsync(
                JniValueConverter.toCoreDictionary(profileVariables, String.class, Object.class))) {
            @Override
            public ArcadeEvaluationResult convertResult(CoreElement param) {
                // The result element is wrapped without copying; a null core result gives a null
                // result.
                return ArcadeEvaluationResult.createFromInternal(param.getArcadeEvaluationResult());
            }
        };
    }

    /**
     * Gets the field names that can be obtained for a particular profile variable from the {@code FeatureTable}.
     *
     * @param variableNameAttributes the profile variable
     * @param attributeNameSource     the feature table to obtain field names from
     * @return a future that will contain a list of the field names available for use.
     */
    public ListenableFuture<List<String>> getAttributesAsync(String variableNameAttributes,
            FeatureTable attributeNameSource) {
        // The name reported for a null first argument is "variableName", not the parameter name.
        ArgumentChecks.checkNotNull(variableNameAttributes, "variableName");
        ArgumentChecks.checkNotNull(attributeNameSource, "attributeNameSource");
        return new CoreTaskFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingFeatureTable(
                variableNameAttributes,
                attributeNameSource.getInternal())) {
            @Override
            public List<String> convertResult(CoreElement coreElement) {
                // The core array of field names is exposed as a Java list.
                return CoreArrayList.fromCoreArray(coreElement.getArray());
            }
        };
    }

    /**
     * Gets the field names that can be obtained for a particular profile variable from the {@code GeoElement}.
     *
     * @param variableNameAttributes the profile variable
     * @param attributeNameSource    the geoElement to obtain field names from
     * @return a future that will contain a list of the field names available for use.
     */
    public ListenableFuture<List<String>> getAttributesAsync(String variableNameAttributes,
            GeoElement attributeNameSource) {
        ArgumentChecks.checkNotNull(variableNameAttributes, "variableName");
        ArgumentChecks.checkNotNull(attributeNameSource, "attributeNameSource");
        return new CoreTaskFuture<List<String>>(mCoreArcadeEvaluator.getAttributesUsingGeoElement(
                variableNameAttributes,
                JniValueConverter.toCoreElement(attributeNameSource))) {
            @Override
            public List<String> convertResult(CoreElement coreElement) {
                return CoreArrayList.fromCoreArray(coreElement.getArray());
            }
        };
    }

    /**
     * Gets the expression used by the evaluator.
     *
     * @return An expression from the evaluator.
     */
    public ArcadeExpression getExpression() {
        // Only reached for evaluators made by createFromInternal; the public constructor has
        // already set this field.
        if (mExpression == null) {
            mExpression = ArcadeExpression.createFromInternal(mCoreArcadeEvaluator.getExpression());
        }
        return mExpression;
    }

    /**
     * Returns the profile the evaluator was created with.
     *
     * @return The Arcade profile of the evaluator
     */
    public ArcadeProfile getProfile() {
        return CoreEnumConverter.toArcadeProfile(mCoreArcadeEvaluator.getProfile());
    }

    /**
     * Returns the profile variables used by the expression.
     *
     * @return The Arcade profile parameters to be set in the evaluator
     */
    public List<String> getProfileVariablesUsed() {
        // Computed once; later calls return the same list.
        if (mProfileVariablesUsed == null) {
            mProfileVariablesUsed = CoreArrayList.fromCoreArray(mCoreArcadeEvaluator.getProfileVariablesUsed());
        }
        return mProfileVariablesUsed;
    }

    /**
     * Returns whether the evaluator is stable.
     * 
     * @return whether the evaluator is stable
     */
    public boolean isStable() {
        return mCoreArcadeEvaluator.isStable();
    }

    ///////////////////////////////////////
    // Loadable Implementation
    ///////////////////////////////////////

    @Override
    public void addDoneLoadingListener(Runnable block) {
        mLoadableInner.addDoneLoadingListener(block);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable block) {
        return mLoadableInner.removeDoneLoadingListener(block);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }
    ///////////////////////////////////////////////////////////////
    // ArcadeEvaluator Internal Methods and Members
    ///////////////////////////////////////////////////////////////

    public static ArcadeEvaluator createFromInternal(CoreArcadeEvaluator coreArcadeEvaluator) {
        // Null core evaluator gives null instead of a wrapper.
        if (coreArcadeEvaluator != null) {
            return new ArcadeEvaluator(coreArcadeEvaluator);
        } else {
            return null;
        }
    }

    /**
     * Static entry point that passes a core request to the given evaluator's request runner.
     */
    public static void dispatchRequest(ArcadeEvaluator evaluator, CoreRequest request) {
        evaluator.handleRequest(request);
    }

    private void handleRequest(CoreRequest request) {
        // Only the request URI is passed on; the other two request parameters are null.
        mRequestHandler.execute(
                request,
                new RequestParameters(
                        request.getUri(), null, null));
    }

    public CoreArcadeEvaluator getInternal() {
        return mCoreArcadeEvaluator;
    }
}
