/*
 * Read-only view of a response's content encoding, length, content type, trailer names and
 * chunking.
 */
package unnamed;

import java.util.Set;

public interface ResponseHeaders {
    String getContentEncoding();

    long getContentLength();

    String getContentType();

    Set getTrailerNames();

    boolean isChunked();
}
