/*
 * Presents a native layer content object as the public LayerContent interface by delegating each
 * call to the wrapped CoreLayerContent. Legend infos are fetched asynchronously: a CoreTaskFuture
 * turns the native result element into a Java list. The sublayer content list is built lazily on
 * its first request, then cached and returned on every later call.
 */
package com.esri.arcgisruntime.internal.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLayerContent;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.EmptyListenableList;
import com.esri.arcgisruntime.internal.util.ObservableCoreArrayList;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import unnamed.ArgumentChecks;

public final class LayerContentAdapter implements LayerContent {

  private final CoreLayerContent mCoreLayerContent;
  private ListenableList<LayerContent> mSublayerContentList;

  public LayerContentAdapter(LayerContent layerContent, CoreLayerContent coreLayerContent) {
    // The throw that follows means the constructor never goes on with a null core object, even if
    // the helper were to return.
    if (coreLayerContent == null) {
      ArgumentChecks.throwNullParameter("Parameter coreLayerContent must not be null");
      throw null;
    }
    mCoreLayerContent = coreLayerContent;
  }

  @Override
  public boolean canChangeVisibility() {
    return mCoreLayerContent.canChangeVisibility();
  }

  @Override
  public boolean canShowInLegend() {
    return mCoreLayerContent.canShowInLegend();
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // The native task result is an element that holds an array, and convertResult turns that array
    // into a list of LegendInfo.
    return new CoreTaskFuture<List<LegendInfo>>(mCoreLayerContent.fetchLegendInfos()) {
      @Override
      public List<LegendInfo> convertResult(CoreElement value) {
        List<LegendInfo> legendInfos = CoreArrayList.fromCoreArray(value.getArray());
        return legendInfos;
      }
    };
  }

  @Override
  public String getName() {
    return mCoreLayerContent.getName();
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    // The list is created once. Later calls return the same instance, so any listeners attached to
    // it stay in place.
    if (mSublayerContentList == null) {
      CoreArrayObservable sublayerContents = mCoreLayerContent.getSubLayerContents();
      if (sublayerContents == null) {
        // When native code reports no sublayer contents, an empty list is cached, and it is
        // returned on every later call.
        mSublayerContentList = new EmptyListenableList<>();
      } else {
        mSublayerContentList = new ObservableCoreArrayList<>(null, sublayerContents);
      }
    }
    return mSublayerContentList;
  }

  @Override
  public boolean isVisible() {
    boolean visibility = mCoreLayerContent.isVisible();
    return visibility;
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    // The scale is passed through unchanged, and the native object decides visibility at that
    // scale.
    boolean visibilityAtScale = mCoreLayerContent.isVisibleAtScale(scale);
    return visibilityAtScale;
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mCoreLayerContent.setCanShowInLegend(canShowInLegend);
  }

  @Override
  public void setVisible(boolean visible) {
    // Visibility is stored only in the native object. This adapter keeps no copy of its own.
    mCoreLayerContent.setVisible(visible);
  }
}
