/*
 * Platform bridge for the compat media browser service. On creation it builds platform
 * MediaBrowserService callbacks around the compat service and this object, stores them in the
 * inherited platformService field, and then forwards onCreate to them.
 */
package unnamed;

import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public class PlatformServiceImpl extends MediaBrowserServiceImplBase {
  public final MediaBrowserServiceCompat serviceCompat;

  public PlatformServiceImpl(MediaBrowserServiceCompat serviceCompat) {
    super(serviceCompat);
    this.serviceCompat = serviceCompat;
  }

  @Override
  public final void onCreate() {
    int apiLevel = ServiceConstants.apiLevel;
    MediaBrowserService service = new PlatformServiceCallbacks(serviceCompat, this);
    // The field is set before onCreate runs, so it already refers to the new callbacks during that
    // call.
    platformService = service;
    service.onCreate();
  }
}
