/*
 * Supplies a CoreError that is built in Java and holds no native resources, so dispose and
 * finalize do nothing and both message getters return null. One constructor takes an explicit code
 * and domain and refuses the user-defined-failure code; the other wraps a Throwable and always
 * pairs it with that code and the ARCGISRUNTIME domain.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomain;
import com.esri.arcgisruntime.internal.jni.ErrorCode;

import unnamed.AssertionUtils;

/**
 * A writable CoreError instance.
 */
public final class CreatableCoreError extends CoreError {

    private final Throwable mUserDefinedFailure;
    private final int mErrorCode;
    private final CoreErrorDomain mErrorDomain;

    public CreatableCoreError(int errorCode, CoreErrorDomain errorDomain) {
        // That code is reserved for the Throwable constructor, so a user-defined failure always
        // carries its Throwable; if AssertionUtils.fail returns, throw null raises a
        // NullPointerException.
        if (errorCode == ErrorCode.COMMONUSERDEFINEDFAILURE.getValue()) {
            AssertionUtils.fail("Illegal error code value - use CreatableCoreError(Throwable userDefinedFailure) instead");
            throw null;
        }

        mUserDefinedFailure = null;
        mErrorCode = errorCode;
        mErrorDomain = errorDomain;
    }

    public CreatableCoreError(Throwable userDefinedFailure) {
        mUserDefinedFailure = userDefinedFailure;
        mErrorCode = ErrorCode.COMMONUSERDEFINEDFAILURE.getValue();
        mErrorDomain = CoreErrorDomain.ARCGISRUNTIME;
    }

    @Override public void dispose() {
    }

    @Override public String getAdditionalMessage() {
        return null;
    }

    @Override public int getCode() {
        return mErrorCode;
    }

    @Override public CoreErrorDomain getDomain() {
        return mErrorDomain;
    }

    @Override
    public void finalize() {
        // no native resources to release
    }

    @Override public String getMessage() {
        return null;
    }

    @Override public Object getUserDefinedFailure() {
        return mUserDefinedFailure;
    }
}
