/*
 * OutputStream that routes every write and flush through a SessionBuffer, cast to ChunkEncoder,
 * which writes into the wrapped output stream. After close, writes throw StreamClosedException,
 * while flush still works. close flushes once and later calls do nothing. The wrapped stream
 * itself is never closed here.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class SessionOutputStream extends OutputStream {
    public final SessionBuffer buffer;
    public final OutputStream outputStream;
    public boolean closed;

    public SessionOutputStream(SessionBuffer buffer, OutputStream outputStream) {
        // Both collaborators are required; a null one fails at once with a NullPointerException
        // naming it.
        Objects.requireNonNull(buffer, "Session output buffer");
        this.buffer = buffer;
        Objects.requireNonNull(outputStream, "Output stream");
        this.outputStream = outputStream;
    }

    @Override
    public final void close() throws IOException {
        if(!this.closed) {
            // closed is set before flushing, so a flush that throws still leaves the stream closed
            // and a second close does not retry.
            this.closed = true;
            this.flush();
        }
    }

    @Override
    public final void flush() throws IOException {
        // The buffer must be a ChunkEncoder; any other SessionBuffer throws ClassCastException in
        // flush and in both write methods.
        OutputStream outputStream = this.outputStream;
        ((ChunkEncoder)this.buffer).flushTo(outputStream);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        // A whole-array write reuses the ranged write, so the closed check lives in one place; a
        // null array throws at bytes.length.
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        // Checked before touching the buffer, so nothing reaches the wrapped stream once closed.
        if(this.closed) {
            throw new StreamClosedException();
        }
        OutputStream outputStream = this.outputStream;
        ((ChunkEncoder)this.buffer).writeBytes(bytes, offset, length, outputStream);
    }

    @Override
    public final void write(int b) throws IOException {
        if(this.closed) {
            throw new StreamClosedException();
        }
        OutputStream outputStream = this.outputStream;
        ((ChunkEncoder)this.buffer).writeByte(b, outputStream);
    }
}
