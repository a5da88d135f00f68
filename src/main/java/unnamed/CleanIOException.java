/*
 * An IOException whose message is first passed through MessageCleaner.clean.
 */
package unnamed;

import java.io.IOException;

public final class CleanIOException extends IOException {
	public CleanIOException(String cause) {
		super(MessageCleaner.clean(cause));
	}
}
