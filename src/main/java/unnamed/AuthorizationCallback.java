/*
 * Adapts a two-argument Operation call into a static call on the authorization fragment given at
 * construction, casting the first argument to Uri and the second to HashMap, then returning null.
 */
package unnamed;

import android.net.Uri;

import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment;

import java.util.HashMap;

/**
 * Forwards the callback arguments to {@link WebViewAuthorizationFragment}.
 */
public final class AuthorizationCallback implements Operation {
	
	public final WebViewAuthorizationFragment fragment;
	
	public AuthorizationCallback(WebViewAuthorizationFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final Object invoke(Object url, Object map) {
		WebViewAuthorizationFragment.j(fragment, (Uri) url, (HashMap) map);
		return null;
	}
}
