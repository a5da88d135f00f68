package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

/**
 * Describes a single coded value by its name and value.
 */
public final class CodedValueDescription {

    private final CoreCodedValueDescription mCoreCodedValueDescription;

    /**
     * Holds the Java value so getValue can return it without converting back from the core
     * element.
     */
    private Object mValue;

    /**
     * Initializes a new instance of this class specifying the name and value
     * properties of the coded value.
     *
     * @param name a String
     * @param value an Object
     */
    public CodedValueDescription(String name, Object value) {
        // Validation runs inside createInternal before the core object exists, so a null name or
        // value throws before any wrapper is built.
        this(createInternal(name, value));
        mValue = value;
    }

    private static CoreCodedValueDescription createInternal(String name, Object value) {
        ArgumentChecks.checkNotNull(name, "name");
        ArgumentChecks.checkNotNull(value, "value");
        return new CoreCodedValueDescription(name, JniValueConverter.toCoreElement(value));
    }

    public static CodedValueDescription createFromInternal(
            CoreCodedValueDescription coreCodedValueDescription) {
        if (coreCodedValueDescription == null) {
            return null;
        } else {
            return new CodedValueDescription(coreCodedValueDescription);
        }
    }

    public CoreCodedValueDescription getInternal() {
        return mCoreCodedValueDescription;
    }

    /**
     * Returns the name.
     *
     * @return a String
     */
    public String getName() {
        return mCoreCodedValueDescription.getName();
    }

    /**
     * Returns the value.
     *
     * @return an Object
     */
    public Object getValue() {
        // A wrapper made from a core object starts with no Java value, so the first read converts
        // and keeps it.
        if (mValue == null) {
            mValue = JniValueConverter.toJavaObject(mCoreCodedValueDescription.getValue());
        }
        return mValue;
    }

    /**
     * Sets the name.
     *
     * @param name a String
     */
    public void setName(String name) {
        ArgumentChecks.checkNotNull(name, "name");
        mCoreCodedValueDescription.setName(name);
    }

    /**
     * Sets the value.
     *
     * @param value an Object
     */
    public void setValue(Object value) {
        ArgumentChecks.checkNotNull(value, "value");
        // The Java copy and the core element are both updated so getValue stays consistent with
        // the core value.
        mValue = value;
        mCoreCodedValueDescription.setValue(JniValueConverter.toCoreElement(value));
    }

    private CodedValueDescription(CoreCodedValueDescription coreCodedValueDescription) {
        mCoreCodedValueDescription = coreCodedValueDescription;
    }
}
