/*
 * Keeps an RSA public key as modulus and public exponent and rebuilds a platform PublicKey from
 * them on demand.
 */
package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class RsaPublicKeyValues extends PublicKeyValues {
    public final BigInteger modulus;
    public final BigInteger publicExponent;

    public RsaPublicKeyValues(BigInteger modulus, BigInteger publicExponent) {
        // Key size comes from the modulus alone, e.g. any modulus from 2^2047 up to but below
        // 2^2048 gives 2048.
        super(modulus.bitLength());
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    @Override
    public final PublicKey toPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Builds a new key on each call through the platform RSA KeyFactory, which throws if the
        // algorithm is unavailable or the spec is rejected.
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(this.modulus, this.publicExponent));
    }

    @Override
    public final String toString() {
        return "PublicKeyValues.Rsa{modulus=" + this.modulus + ", publicExponent=" + this.publicExponent + ", bitLength=" + this.bitLength + "}";
    }
}
