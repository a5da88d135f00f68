/*
 * Holds a WebViewProviderBoundaryInterface delegate in a final field set at construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder2 {
    public final WebViewProviderBoundaryInterface delegate;

    public WebViewProviderHolder2(WebViewProviderBoundaryInterface delegate) {
        this.delegate = delegate;
    }
}
