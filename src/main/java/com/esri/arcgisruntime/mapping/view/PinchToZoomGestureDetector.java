/*
 * Turns multi-touch MotionEvents into map zooms: each event with two or more pointers is reduced
 * to a focus point at the pointers' centroid and a span. Once the span has moved more than 10 dp
 * from its starting value, each later event divides the map scale by the ratio of current to
 * previous span. Span state carries across events and is cleared when fewer than two pointers
 * remain.
 */
package com.esri.arcgisruntime.mapping.view;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.esri.arcgisruntime.internal.util.f;

/** Detects pinch gestures on a MapView and zooms the map accordingly. */
public final class PinchToZoomGestureDetector {
  // Scale threshold in dp
  private static final float SCALE_START_THRESHOLD_DP = 10.f;

  private final MapView mMapView;
  /**
   * Converts pixel span changes to dp so the start threshold feels the same on any screen.
   */
  private final float mDensity;
  private float mCurrentSpanX;
  private float mCurrentSpanY;
  private float mCurrentSpan;
  /**
   * Zero means no gesture yet; the first multi-pointer event records its span here.
   */
  private float mStartSpan;
  private float mPreviousSpan;
  private boolean mIsScaleInProgress;
  private Point mFocusPoint;
  private float mScaleFactor;

  /**
   * Initializes a {@code PinchToZoomGestureDetector}.
   *
   * @param mapView the MapView to zoom
   */
  public PinchToZoomGestureDetector(MapView mapView) {
    f.b(mapView, "mapView");
    mMapView = mapView;
    DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
    mDensity = metrics.density;
  }

  private Point computeFocusPoint(MotionEvent event) {
    float x = 0;
    float y = 0;
    int pointerCount = event.getPointerCount();
    for (int i = 0; i < pointerCount; i++) {
      x += event.getX(i);
      y += event.getY(i);
    }

    // Only reached with two or more pointers, so there is no divide by zero; the averages are
    // truncated to whole pixels.
    return new Point((int) (x / pointerCount), (int) (y / pointerCount));
  }

  private boolean handleTouchEvent(MotionEvent event) {
    boolean handled = false;

    int touchesRegistered = event.getPointerCount();

    if (touchesRegistered <= 1) {
      if (mIsScaleInProgress) {
        onScaleEnd();
        resetScaleState();
      }
      return false;
    }

    mFocusPoint = computeFocusPoint(event);

    mCurrentSpanX = 0;
    mCurrentSpanY = 0;

    for (int i = 0; i < touchesRegistered; ++i) {
      // The span sums per-pointer distances: pointers at x=100 and x=300 around focus x=200 give
      // 200.
      mCurrentSpanX += Math.abs(event.getX(i) - mFocusPoint.x);
      mCurrentSpanY += Math.abs(event.getY(i) - mFocusPoint.y);
    }

    mCurrentSpan = (float) Math.hypot(mCurrentSpanX, mCurrentSpanY);

    if (mStartSpan == 0) {
      mStartSpan = mCurrentSpan;
    }

    // With density 2, a 30 px change gives 15 dp, which passes the threshold.
    float startDeltaSpan = Math.abs(mStartSpan - mCurrentSpan) / mDensity;

    // There is no previous span on the first event, so the factor stays 1.
    mScaleFactor = (mPreviousSpan > 0) ? (mCurrentSpan / mPreviousSpan) : 1;

    if (!mIsScaleInProgress) {
      if (startDeltaSpan > SCALE_START_THRESHOLD_DP) {
        mIsScaleInProgress = true;
        handled = onScaleBegin();
      }
    } else if (mCurrentSpan > 0) {
      // The event that crosses the threshold only starts the gesture; zooming begins on the next
      // one.
      handled = applyZoom();
    }

    mPreviousSpan = mCurrentSpan;

    return handled;
  }

  private void onScaleEnd() {}

  private void resetScaleState() {
    mIsScaleInProgress = false;
    mCurrentSpanX = 0;
    mCurrentSpanY = 0;
    mCurrentSpan = 0;
    mStartSpan = 0;
    mPreviousSpan = 0;
    mScaleFactor = 0;
  }

  public boolean onTouchEvent(MotionEvent event) {
    return handleTouchEvent(event);
  }

  private boolean onScaleBegin() {
    return true;
  }

  private boolean applyZoom() {
    double currentZoom = mMapView.getMapScale();
    // Spreading the fingers from a span of 200 to 250 gives a factor of 1.25, so a scale of 10000
    // becomes 8000, which zooms in.
    currentZoom /= mScaleFactor;
    mMapView.zoomToScale(currentZoom, mFocusPoint.x, mFocusPoint.y);
    return true;
  }
}
