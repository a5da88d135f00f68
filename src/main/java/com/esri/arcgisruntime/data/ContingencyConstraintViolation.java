/*
 * Wraps a core contingency constraint violation and exposes its field group and its violation
 * type. The field group wrapper is created on first request and then cached, while the type is
 * converted again on every call.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Represents a constraint violation on a contingent value.
 */
public class ContingencyConstraintViolation {

    private final CoreContingencyConstraintViolation mCoreContingencyConstraintViolation;

    /**
     * Cached on the first getFieldGroup call.
     */
    private FieldGroup mFieldGroup;

    private ContingencyConstraintViolation(CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
        mCoreContingencyConstraintViolation = coreContingencyConstraintViolation;
    }

    public static ContingencyConstraintViolation createFromInternal(
            CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
        if (coreContingencyConstraintViolation == null) {
            return null;
        } else {
            return new ContingencyConstraintViolation(coreContingencyConstraintViolation);
        }
    }

    /**
     * Returns the field group.
     *
     * @return a FieldGroup
     */
    public FieldGroup getFieldGroup() {
        // Later calls reuse the cached wrapper; a null result leaves the field empty, so the
        // conversion runs again on the next call.
        if (mFieldGroup == null) {
            mFieldGroup = FieldGroup.createFromInternal(
                    mCoreContingencyConstraintViolation.getFieldGroup());
        }
        return mFieldGroup;
    }

    public CoreContingencyConstraintViolation getInternal() {
        return mCoreContingencyConstraintViolation;
    }

    /**
     * Returns the type.
     *
     * @return a ContingencyConstraintViolationType
     */
    public ContingencyConstraintViolationType getType() {
        // Not cached: each call reads the core type and maps it to the public enum.
        return CoreEnumConverter.toContingencyConstraintViolationType(
                mCoreContingencyConstraintViolation.getType());
    }
}
