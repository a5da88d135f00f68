package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Domain Description.
 * <p>
 * Basic information about a domain, the allowable values for a field.
 */
public class DomainDescription {

    private final CoreDomainDescription mCoreDomainDescription;

    /**
     * Public so subclasses can pass their core object up; no null check is done here.
     */
    public DomainDescription(CoreDomainDescription domainDescription) {
        mCoreDomainDescription = domainDescription;
    }

    public static DomainDescription createFromInternal(CoreDomainDescription coreDomainDescription) {
        if (coreDomainDescription == null) {
            return null;
        } else {
            return new DomainDescription(coreDomainDescription);
        }
    }

    /**
     * Returns the field type.
     *
     * @return a Type
     */
    public Field.Type getFieldType() {
        // Converted on each call, so a setFieldType change shows up on the next read.
        return CoreEnumConverter.toPublicFieldType(mCoreDomainDescription.getFieldType());
    }

    public CoreDomainDescription getInternal() {
        return mCoreDomainDescription;
    }

    /**
     * Returns the name.
     *
     * @return a String
     */
    public String getName() {
        return mCoreDomainDescription.getName();
    }

    /**
     * Sets the field type.
     *
     * @param fieldType a Type
     */
    public void setFieldType(Field.Type fieldType) {
        // Null is rejected before conversion, so the core object never receives a missing field
        // type.
        ArgumentChecks.checkNotNull(fieldType, "fieldType");
        mCoreDomainDescription.setFieldType(CoreEnumConverter.toCoreFieldType(fieldType));
    }

    /**
     * Sets the name.
     *
     * @param name a String
     */
    public void setName(String name) {
        ArgumentChecks.checkNotNull(name, "name");
        mCoreDomainDescription.setName(name);
    }
}
