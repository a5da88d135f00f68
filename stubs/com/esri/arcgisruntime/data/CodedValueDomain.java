// Stand-in for the GIS SDK's data.CodedValueDomain: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;

public class CodedValueDomain extends Domain {
    public static Domain createFromInternal(CoreCodedValueDomain coreCodedValueDomain) {
        return null;
    }

    @Override
    public CoreCodedValueDomain getInternal() {
        return (CoreCodedValueDomain) super.getInternal();
    }
}
