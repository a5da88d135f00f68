/*
 * IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class FileIOException extends IOException {
    public FileIOException(String msg) {
        super(msg);
    }
}
