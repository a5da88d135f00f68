/*
 * Holds the header bytes and data of a command APDU. CLA is fixed at 0, and INS, P1 and P2 are
 * range-checked into bytes.
 */
package unnamed;

public final class CommandApdu {
    public final byte cla;
    public final byte ins;
    public final byte[] data;
    public final byte p1;
    public final byte p2;

    public CommandApdu(int i, int i2, int i3, byte[] bArr) {
        byte checkedByte = checkedByte(0, "CLA");
        byte checkedByte2 = checkedByte(i, "INS");
        byte checkedByte3 = checkedByte(i2, "P1");
        byte checkedByte4 = checkedByte(i3, "P2");
        this.cla = checkedByte;
        this.ins = checkedByte2;
        this.p1 = checkedByte3;
        this.p2 = checkedByte4;
        // A null data array becomes an empty one.
        this.data = bArr == null ? new byte[0] : bArr;
    }

    public static byte checkedByte(int i, String str) {
        // Accepts -128 to 255, so signed and unsigned byte values both pass; for example 200
        // becomes (byte) -56.
        if (i <= 255 && i >= -128) {
            return (byte) i;
        }
        ArgumentChecks.checkArgument(MessageFormatter.format("Invalid value for ", str, ", must fit in a byte"));
        return (byte) 0;
    }
}
