/*
 * Signature engine that feeds signed data into a MessageDigest and hands back the hash from
 * finishDigest. Starting a new signing reset the digest, so bytes left from an earlier use are
 * dropped.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

public final class DigestSignature extends KeySignatureSpi {
    public final MessageDigest messageDigest;

    public DigestSignature(ClientSettings settings, String algorithm) throws NoSuchAlgorithmException {
        super(settings);
        // Throws NoSuchAlgorithmException at construction when the platform has no digest of that
        // name.
        this.messageDigest = MessageDigest.getInstance(algorithm);
    }

    @Override
    public final byte[] finishDigest() {
        return this.messageDigest.digest();
    }

    @Override
    public final void updateByte(byte input) {
        this.messageDigest.update(input);
    }

    @Override
    public final void updateBytes(int offset, int length, byte[] input) {
        // Reorders the arguments into MessageDigest's (input, offset, length) form.
        this.messageDigest.update(input, offset, length);
    }

    @Override
    public final void engineInitSign(PrivateKey key) throws InvalidKeyException {
        super.engineInitSign(key);
        this.messageDigest.reset();
    }
}
