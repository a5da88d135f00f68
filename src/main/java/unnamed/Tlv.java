/*
 * Encodes and decodes tag-length-value records in the BER style: the constructor serialises a tag
 * and value into one byte array, remembering where the value starts, and parse reads one record
 * from a ByteBuffer and rebuilds it through that constructor.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public final class Tlv
{
	public final int tag;
	public final int length;
	public final int valueOffset;
	public final byte[] bytes;
	
	public Tlv(final int tag, final byte[] value)
	{
		super();
		this.tag = tag;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] tagBytes = BigInteger.valueOf(tag).toByteArray();
		// BigInteger adds a leading zero byte when the top bit is set, so tag 0x9F02 comes out as
		// 00 9F 02 and dropping that byte writes 9F 02.
		final int skip = tagBytes[0] == 0 ? 1 : 0;
		out.write(tagBytes, skip, tagBytes.length - skip);
		length = value == null ? 0 : value.length;
		// Lengths below 128 take one byte; larger ones use 0x80 plus a byte count, so 200 becomes
		// 81 C8 and 300 becomes 82 01 2C.
		if (length < 128)
		{
			out.write(length);
		}
		else
		{
			final byte[] lengthBytes = BigInteger.valueOf(length).toByteArray();
			final int s = lengthBytes[0] == 0 ? 1 : 0;
			out.write(0x80 | lengthBytes.length - s);
			out.write(lengthBytes, s, lengthBytes.length - s);
		}
		valueOffset = out.size();
		if (value != null)
		{
			out.write(value, 0, length);
		}
		bytes = out.toByteArray();
	}
	
	public static Tlv parse(final ByteBuffer buffer)
	{
		int tag = buffer.get() & 0xFF;
		// Low five bits all set mark a multi-byte tag; further bytes are appended while the latest
		// byte has its top bit set.
		if ((tag & 0x1F) == 0x1F)
		{
			tag = tag << 8 | buffer.get() & 0xFF;
			while ((tag & 0x80) == 0x80)
			{
				tag = tag << 8 | buffer.get() & 0xFF;
			}
		}
		int length = buffer.get() & 0xFF;
		if (length == 0x80)
		{
			ErrorReporter.fail("Indefinite length not supported");
			return null;
		}
		if (length > 0x80)
		{
			int numBytes = length - 0x80;
			if (numBytes > 4)
			{
				ErrorReporter.fail("Length field too long");
				return null;
			}
			length = 0;
			for (int i = 0; i < numBytes; ++i)
			{
				length = length << 8 | buffer.get() & 0xFF;
			}
			if (length < 0)
			{
				ErrorReporter.fail("Invalid length");
				return null;
			}
		}
		if (length > buffer.remaining())
		{
			throw new BufferUnderflowException();
		}
		final byte[] value = new byte[length];
		buffer.get(value);
		// Rebuilding through the constructor re-encodes the header, so a long-form length such as
		// 81 05 comes back as the short form 05.
		final Tlv result = new Tlv(tag, value);
		return result;
	}
	
	public final byte[] getBytes()
	{
		return Arrays.copyOf(bytes, bytes.length);
	}
	
	public final byte[] getValue()
	{
		return Arrays.copyOfRange(bytes, valueOffset, valueOffset + length);
	}
	
	@Override
	public final String toString()
	{
		final byte[] value = getValue();
		return String.format(Locale.ROOT, "Tlv(0x%x, %d, %s)", tag, length, BitmapLoader.toHex(0, value.length, value));
	}
}
