/*
 * MediaDataSource over a SeekableInputStream. readAt seeks only when the requested position
 * differs from where the last read ended, which is tracked in position. A failed read or an
 * IOException resets position to -1, and getSize reports -1, meaning the size is unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableInputStream stream;
    public long position;

    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int count) {
        InputStream inputStream = this.stream.source;
        if (count == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.position != position) {
                // A forward jump to or past the bytes still available counts as end of data: at
                // position 100 with 50 available, a request at 150 returns -1.
                if (this.position >= 0 && position >= this.position + ((long) inputStream.available())) {
                    return -1;
                }
                this.stream.seek(position);
                this.position = position;
            }
            if (count > inputStream.available()) {
                count = inputStream.available();
            }
            int read = this.stream.read(buffer, offset, count);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
        }
        this.position = -1;
        return -1;
    }

    @Override
    public final long getSize() {
        return -1;
    }
}
