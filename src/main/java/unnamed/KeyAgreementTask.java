/*
 * Performs an elliptic-curve key agreement between a key held in a slot and a peer public point.
 * It fetches the key store from a deferred provider and applies the stored password if there is
 * one. It then chooses P-384 or P-256 from the size of the point's x coordinate, encodes the point
 * uncompressed, and hands it to agree together with the slot and curve type.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.spec.ECPoint;
import java.util.concurrent.Callable;

public final class KeyAgreementTask implements Callable {
    public final EcKeyImpl keyStore;
    public final DeferredResult keyProvider;
    public final ECPoint publicPoint;

    public KeyAgreementTask(EcKeyImpl privateKey, DeferredResult deferredKeyProvider, ECPoint publicKeyPoint) {
        this.keyStore = privateKey;
        this.keyProvider = deferredKeyProvider;
        this.publicPoint = publicKeyPoint;
    }

    @Override
    public final Object call() throws KeyAccessException, DataAccessException, CryptoException {
        // The deferred result must hold a KeyStoreImpl, otherwise the cast fails.
        KeyStoreImpl keyImp = (KeyStoreImpl) this.keyProvider.get();
        char[] pwd = keyStore.password;
        if (pwd != null) {
            keyImp.setPassword(pwd);
        }

        KeySlot slot = keyStore.slot;
        keyImp.getClass();


        CurveType keyType;
        // An x coordinate longer than 256 bits, for example 300 bits, selects ECCP384; anything up
        // to 256 bits selects ECCP256.
        var curveBits = publicPoint.getAffineX().bitLength();
        if (curveBits > 256) {
            keyType = CurveType.ECCP384;
        } else {
            keyType = CurveType.ECCP256;
        }
        CurveDefinition curve = ((EcCurveSpec) keyType.spec).curve;

        BigInteger xCoord = publicPoint.getAffineX();
        BigInteger yCoord = publicPoint.getAffineY();

        int fieldSize = curve.fieldBits;
        // Ed25519 and X25519 are rejected before any encoding takes place, and null is returned.
        if (curve == CurveDefinition.Ed25519 || curve == CurveDefinition.X25519) {
            ArgumentChecks.checkArgument("InvalidCurve");
            return null;
        }

        // The coordinate length is the field size rounded up to whole bytes: 256 bits give 32
        // bytes and a 65-byte buffer, and 384 bits give 48 bytes and a 97-byte buffer.
        double orderBits = Math.ceil(fieldSize / 8.0);
        int orderByteLength = (int) orderBits;
        // Uncompressed point encoding: 0x04 || X || Y
        ByteBuffer publicKeyBuffer = ByteBuffer.allocate(1 + 2 * orderByteLength);
        // The buffer holds exactly 1 + 2 × length bytes, so each coordinate written must be
        // exactly orderByteLength bytes long.
        var pk = publicKeyBuffer
                .put((byte) 0x04)
                .put(ViewUtils.toFixedBytes(orderByteLength, xCoord))
                .put(ViewUtils.toFixedBytes(orderByteLength, yCoord))
                .array();
        var marker = KeyStoreImpl.marker;

        BaseAnimationCallback.log(4, marker, "Performing key agreement with key in slot {} of type {}", slot, keyType);
        return keyImp.agree(slot, keyType, pk, true);



    }
}
