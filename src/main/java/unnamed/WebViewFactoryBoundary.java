/*
 * Interface to a WebView provider's boundary objects: its statics, a provider for a given WebView,
 * a drop-data content provider and its feature names.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewFactoryBoundary {
  StaticsBoundaryInterface getStatics();
  
  WebViewProviderBoundaryInterface createWebView(WebView webView);
  
  DropDataContentProviderBoundaryInterface getDropDataProvider();
  
  String[] getFeatureNames();
}
