/*
 * Describes a coded value domain by name, field type and a list of coded values, all held in one
 * core object that is shared with the DomainDescription base class. The public constructor
 * validates its arguments and converts them into a new core object before chaining, while
 * createFromInternal wraps an existing one. The values are exposed through a list built lazily
 * over the core's value collection.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;

/**
 * A description of a coded value domain.
 */
public final class CodedValueDomainDescription extends DomainDescription {

    /**
     * The same object the superclass holds, kept here with its specific type so that getters need
     * no cast.
     */
    private final CoreCodedValueDomainDescription mCoreCodedValueDomainDescription;

    private List<CodedValueDescription> mValues;

    /**
     * Initializes a new instance of this class specifying the name, field type,
     * and values.
     *
     * @param name a String
     * @param fieldType a Type
     * @param values an Iterable of type CodedValueDescription
     */
    public CodedValueDomainDescription(
            String name, Field.Type fieldType, Iterable<CodedValueDescription> values) {
        // Validation has to live in a static helper because the this(...) call must be the
        // constructor's first statement.
        this(createInternal(name, fieldType, values));
    }

    private static CoreCodedValueDomainDescription createInternal(String name, Field.Type fieldType, Iterable<CodedValueDescription> values) {
        ArgumentChecks.checkNotNull(name, "name");
        ArgumentChecks.checkNotNull(fieldType, "fieldType");
        ArgumentChecks.checkNotNull(values, "values");

        // Each CodedValueDescription in values is converted to its core form, and all of them go
        // into one core array.
        return new CoreCodedValueDomainDescription(
                name, CoreEnumConverter.toCoreFieldType(fieldType), JniValueConverter.toCoreArray(values, CodedValueDescription.class));
    }

    public static CodedValueDomainDescription createFromInternal(
            CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
        if (coreCodedValueDomainDescription == null) {
            return null;
        } else {
            return new CodedValueDomainDescription(coreCodedValueDomainDescription);
        }
    }

    /**
     * Returns the values.
     *
     * @return a list of CodedValueDescription
     */
    public List<CodedValueDescription> getValues() {
        if (mValues == null) {
            // Built once and returned on every later call, so all callers share one list instance.
            mValues = new ObservableCoreList<>(mCoreCodedValueDomainDescription.getValues());
        }
        return mValues;
    }

    @Override
    public CoreCodedValueDomainDescription getInternal() {
        return mCoreCodedValueDomainDescription;
    }

    private CodedValueDomainDescription(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
        // Passing the same object to super makes getName, getFieldType and their setters act on
        // this domain's core data.
        super(coreCodedValueDomainDescription);
        mCoreCodedValueDomainDescription = coreCodedValueDomainDescription;
    }
}
