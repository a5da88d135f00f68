/*
 * Registers a "Signature" service named NONEwithECDSA in a provider. Each newInstance call ignores
 * its parameter and returns a fresh EcdsaSignature built with the stored settings.
 */
package unnamed;

import java.security.Provider;
import java.util.Map;

/**
 * @see EcdsaSignature
 */
public final class EcdsaSignatureService extends Provider.Service {
    public final ClientSettings settings;

    public EcdsaSignatureService(SignatureProvider provider, String className, Map attributes, ClientSettings settings) {
        // No aliases are given.
        super(provider, "Signature", "NONEwithECDSA", className, null, attributes);
        this.settings = settings;
    }

    @Override
    public final Object newInstance(Object parameter) {
        return new EcdsaSignature(this.settings);
    }
}
