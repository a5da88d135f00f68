/*
 * Declares a closeable entity body that can be read as a stream or written to one, with trailers
 * and repeatable and streaming flags.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamingHttpEntity extends EntityMetadata, Closeable {

    InputStream getContent();

    ResponseHeaders getTrailers();

    boolean isRepeatable();

    boolean isStreaming();

    void writeTo(OutputStream stream) throws IOException;

}
