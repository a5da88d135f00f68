/*
 * Receives three stream events (end of data, abort and close), each given the stream and returning
 * a boolean.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamCallback {
	boolean eofDetected(InputStream inputStream) throws IOException;

	boolean streamAbort(InputStream inputStream) throws IOException;

	boolean streamClosed(InputStream inputStream) throws IOException;
}
