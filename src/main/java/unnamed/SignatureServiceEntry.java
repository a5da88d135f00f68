/*
 * Registers one Signature service on a SignatureProvider, backed by ProviderSignatureSpi. The
 * service is listed under algorithmName. newInstance ignores its parameter and builds the SPI from
 * the owner's backend and the separate algorithm string.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public final class SignatureServiceEntry extends Provider.Service
{
    public final String algorithm;
    public final SignatureProvider owner;

    public SignatureServiceEntry(SignatureProvider id, String algorithmName, String algorithm, List list)
    {
        super(id, "Signature", algorithmName, ProviderSignatureSpi.class.getName(), list, SignatureProvider.ATTRIBUTES);

        owner = id;
        this.algorithm = algorithm;
    }

    @Override
    public Object newInstance(Object param) throws NoSuchAlgorithmException
    {
        return new ProviderSignatureSpi(this.owner.backend, this.algorithm);
    }
}
