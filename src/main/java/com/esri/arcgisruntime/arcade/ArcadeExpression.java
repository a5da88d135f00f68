package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Stores information for an Arcade expression.
 */
public final class ArcadeExpression implements JsonSerializable {

    /**
     * Both JSON maps are filled on first access and kept read-only.
     */
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    private final CoreArcadeExpression mCoreArcadeExpression;

    /**
     * Creates an Arcade expression.
     *
     * @param expression a string in the Arcade language
     */
    public ArcadeExpression(String expression) {
        // The static helper checks the argument before the private constructor stores the core
        // object.
        this(createCoreExpression(expression));
    }

    /**
     * Creates an Arcade expression with the given parameters.
     *
     * @param expression a string in the Arcade language
     * @param title a string for display name
     * @param name a string for the internal name
     */
    public ArcadeExpression(String expression, String title, String name) {
        this(createCoreExpressionWithTitle(expression, title, name));
    }

    /**
     * Creates an Arcade expression with the given parameters.
     *
     * @param expression a string in the Arcade language
     * @param title a string for display name
     * @param name a string for the internal name
     * @param returnType the return type of the expression
     */
    public ArcadeExpression(String expression, String title, String name,
                            ArcadeExpressionReturnType returnType) {
        this(createCoreExpressionWithType(expression, title, name, returnType));
    }


    /**
     * Returns whether two Arcade expressions are equal.
     *
     * @param arcadeExpression an object of ArcadeExpression
     * @return true if two Arcade expressions are the same, false otherwise
     */
    public boolean equals(ArcadeExpression arcadeExpression) {
        boolean equals = false;

        if (arcadeExpression != null) {
            equals = mCoreArcadeExpression.isEqualTo(arcadeExpression.getInternal());
        }

        return equals;
    }

    /**
     * Gets the string expression of the Arcade expression.
     *
     * @return a string expression
     */
    public String getExpression() {
        return mCoreArcadeExpression.getExpression();
    }

    /**
     * Gets the internal name of the Arcade expression.
     *
     * @return a string name
     */
    public String getName() {
        return mCoreArcadeExpression.getName();
    }

    /**
     * Gets the return type of the Arcade expression.
     *
     * @return an expression return type
     */
    public ArcadeExpressionReturnType getReturnType() {
        return CoreEnumConverter.toArcadeExpressionReturnType(
                mCoreArcadeExpression.getReturnType());
    }

    /**
     * Gets the title display name of the Arcade expression.
     *
     * @return a string title
     */
    public String getTitle() {
        return mCoreArcadeExpression.getTitle();
    }

    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Wrapped as unmodifiable so unknown JSON cannot be edited through the returned map.
            mUnknownJson = Collections.unmodifiableMap(
                    new CoreDictionaryMap<>(mCoreArcadeExpression.getUnknownJson()));
        }

        return mUnknownJson;
    }

    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(
                    new CoreDictionaryMap<>(mCoreArcadeExpression.getUnsupportedJson()));
        }

        return mUnsupportedJson;
    }

    /**
     * Creates an expression from a serialized JSON string.
     *
     * @param json the JSON string
     * @return a new instance of this class generated from the JSON string
     */
    public static ArcadeExpression fromJson(String json) {
        // Rejects null and empty strings before parsing.
        ArgumentChecks.checkNotEmpty(json, "json");
        // Returns null if the core parse gives no object.
        return createFromInternal(CoreArcadeExpression.fromJson(json));
    }

    /**
     * Serializes an expression to a JSON object.
     *
     * @return the JSON string
     */
    @Override
    public String toJson() {
        return mCoreArcadeExpression.toJson();
    }

    private ArcadeExpression(CoreArcadeExpression coreArcadeExpression) {
        mCoreArcadeExpression = coreArcadeExpression;
    }

    private static CoreArcadeExpression createCoreExpression(String expression) {
        ArgumentChecks.checkNotNull(expression, "expression");
        return new CoreArcadeExpression(expression);
    }

    private static CoreArcadeExpression createCoreExpressionWithTitle(String expression, String title, String name) {
        // Title and name must be non-null here, although the single-argument constructor does not
        // take them at all.
        ArgumentChecks.checkNotNull(expression, "expression");
        ArgumentChecks.checkNotNull(title, "title");
        ArgumentChecks.checkNotNull(name, "name");
        return new CoreArcadeExpression(expression, title, name);
    }

    private static CoreArcadeExpression createCoreExpressionWithType(String expression, String title, String name, ArcadeExpressionReturnType returnType) {
        ArgumentChecks.checkNotNull(expression, "expression");
        ArgumentChecks.checkNotNull(title, "title");
        ArgumentChecks.checkNotNull(name, "name");
        // The return type is checked too, because the enum conversion below needs a value.
        ArgumentChecks.checkNotNull(returnType, "returnType");
        return new CoreArcadeExpression(expression, title, name,
                CoreEnumConverter.toCoreArcadeExpressionReturnType(returnType));
    }

    public CoreArcadeExpression getInternal() {
        return mCoreArcadeExpression;
    }

    /**
     * Null in, null out.
     */
    public static ArcadeExpression createFromInternal(CoreArcadeExpression coreArcadeExpression) {
        if (coreArcadeExpression == null) {
            return null;

        }
        return new ArcadeExpression(coreArcadeExpression);
    }
}
