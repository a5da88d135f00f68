/*
 * Immutable settings that pair a protocol version with a wait-for-continue timeout. A shared
 * DEFAULT is built from the default protocol version and a three-second timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Settings2 {
    public static final Settings2 DEFAULT;
    public static final TimeoutValue DEFAULT_CONTINUE_TIMEOUT;
    public final ProtocolVersionInfo version;
    public final TimeoutValue waitForContinueTimeout;

    static {
        // This must be assigned before DEFAULT, because the lines below read it to build the
        // default instance.
        DEFAULT_CONTINUE_TIMEOUT = TimeoutValue.of(3L, TimeUnit.SECONDS);
        ProtocolVersionInfo protocolVersion = ProtocolVersionInfo.DEFAULT;
        TimeoutValue timeout = DEFAULT_CONTINUE_TIMEOUT;
        DEFAULT = new Settings2(protocolVersion, timeout);
    }

    public Settings2(ProtocolVersionInfo version, TimeoutValue waitForContinueTimeout) {
        this.version = version;
        this.waitForContinueTimeout = waitForContinueTimeout;
    }

    @Override
    public final String toString() {
        // Only version and waitForContinueTimeout come from fields. bufferSize 8192, chunkSizeHint
        // -1, maxLineLength -1, maxHeaderCount -1, maxEmptyLineCount 10 and initialWindowSize
        // 65535 are written as fixed text, the same for every instance.
        StringBuilder builder = new StringBuilder();
        builder.append("[version=");
        builder.append(this.version);
        builder.append(", bufferSize=");
        builder.append(0x2000);
        builder.append(", chunkSizeHint=");
        builder.append(-1);
        builder.append(", waitForContinueTimeout=");
        builder.append(this.waitForContinueTimeout);
        builder.append(", maxLineLength=");
        builder.append(-1);
        builder.append(", maxHeaderCount=");
        builder.append(-1);
        builder.append(", maxEmptyLineCount=");
        builder.append(10);
        builder.append(", initialWindowSize=");
        builder.append(0xFFFF);
        builder.append("]");
        return builder.toString();
    }
}
