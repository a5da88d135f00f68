/*
 * Returns the exception's direct cause, or the exception itself when it has no cause.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class ErrorCauseUtils {
	public static Throwable getRootCause(ArcGISRuntimeException e) {
		Throwable cause = e.getCause();
		if (cause == null) {
			return e;
		} else {
			return cause;
		}
	}
}
