// Stand-in for the GIS SDK's layers.LayerContent: the interface, with the methods its callers use.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.util.ListenableList;
import java.util.List;

public interface LayerContent {
    boolean canChangeVisibility();

    boolean canShowInLegend();

    ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync();

    String getName();

    ListenableList<LayerContent> getSubLayerContents();

    boolean isVisible();

    boolean isVisibleAtScale(double value);

    void setCanShowInLegend(boolean flag);

    void setVisible(boolean flag);
}
