/*
 * Registers one Signature algorithm with a security provider and builds a fresh SignatureDelegate
 * from the provider's source and settings each time the framework asks for an instance.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public final class ProviderSignatureService extends Provider.Service {
    public final SignatureProvider provider;

    public ProviderSignatureService(SignatureProvider provider, String algorithm) {
        // Registers under service type Signature with the delegate's class name, no aliases and
        // the provider's shared attribute map.
        super(provider, "Signature", algorithm, SignatureDelegate.class.getName(), null, SignatureProvider.attributes);
        this.provider = provider;
    }

    @Override
    public final Object newInstance(Object parameter) throws NoSuchAlgorithmException {
        try {
            SignatureProvider signatureProvider = this.provider;
            return new SignatureDelegate(signatureProvider.source, signatureProvider.settings, getAlgorithm());
        } catch (NoSuchPaddingException e) {
            // newInstance may only declare NoSuchAlgorithmException, so a missing padding is
            // reported as an unavailable algorithm.
            throw new NoSuchAlgorithmException("No underlying Provider supporting " + getAlgorithm() + " available.");
        }
    }
}
