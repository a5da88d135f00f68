// Stand-in for the GIS SDK's internal.mapping.view.AttributionTextChangedNotifier: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public abstract class AttributionTextChangedNotifier {
    public AttributionTextChangedListener mListener;

    protected AttributionTextChangedNotifier() {
    }

    public AttributionTextChangedNotifier(AttributionTextChangedListener attributionTextChangedListener) {
        mListener = attributionTextChangedListener;
    }

    public abstract void notifyListener(AttributionTextChangedEvent attributionTextChangedEvent);

    public AttributionTextChangedListener getListener() {
        return mListener;
    }
}
