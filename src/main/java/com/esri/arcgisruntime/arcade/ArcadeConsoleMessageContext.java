/*
 * Wraps a native console-message context so callers get its information as a Java map and its
 * profile as an ArcadeProfile. Instances come only from createFromInternal, which turns a null
 * core object into null.
 */
package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.Collections;
import java.util.Map;

/**
 * Stores additional context information related to Arcade console messages.
 */
public final class ArcadeConsoleMessageContext {
    /**
     * Null until the first getInformation call, then holds the cached read-only view.
     */
    private Map<String, String> mInformation;

    private final CoreArcadeConsoleMessageContext mCoreArcadeConsoleMessageContext;

    private ArcadeConsoleMessageContext(CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
        mCoreArcadeConsoleMessageContext = coreArcadeConsoleMessageContext;
    }

    /**
     * Returns a map of extra information.
     * 
     * @return Dictionary of messages.
     */
    public Map<String, String> getInformation() {
        if (mInformation == null) {
            // The core dictionary is wrapped once in an unmodifiable view, so later calls return
            // that same map and callers cannot change it.
            mInformation = Collections.unmodifiableMap(new CoreDictionaryMap<>(mCoreArcadeConsoleMessageContext.getInformation()));
        }
        return mInformation;
    }

    public CoreArcadeConsoleMessageContext getInternal() {
        return mCoreArcadeConsoleMessageContext;
    }

    /**
     * Returns the profile of this message context.
     * 
     * @return Expression profile
     */
    public ArcadeProfile getProfile() {
        // The profile is not cached; each call converts the core value again.
        return CoreEnumConverter.toArcadeProfile(mCoreArcadeConsoleMessageContext.getProfile());
    }

    public static ArcadeConsoleMessageContext createFromInternal(CoreArcadeConsoleMessageContext coreArcadeConsoleMessageContext) {
        // A null core object returns null instead of a wrapper around null.
        if (coreArcadeConsoleMessageContext == null) {
            return null;
        }
        return new ArcadeConsoleMessageContext(coreArcadeConsoleMessageContext);
    }
}
