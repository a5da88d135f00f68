/*
 * Builds a KeyStore.PrivateKeyEntry for one alias from the key store held by the DeferredResult.
 * The certificate is looked up by alias, and when the protection parameter is a PasswordProtection
 * its password is passed on; otherwise null is passed. The key wrapper is made from the stored
 * encrypted key when the store type passes storedKeyFilter, and from the certificate's public key
 * otherwise.
 */
package unnamed;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.Callable;

public final class PrivateKeyEntryCallable implements Callable {
    public final KeyStore.ProtectionParameter protectionParameter;
    public final CertificateSlot alias;
    
    public final DeferredResult keyStoreHolder;

    public PrivateKeyEntryCallable(DeferredResult holder, CertificateSlot alias, KeyStore.ProtectionParameter protectionParameter) {
        this.keyStoreHolder = holder;
        this.alias = alias;
        this.protectionParameter = protectionParameter;
    }
    
    @Override
    public Object call() {
        KeyStoreImpl keyStore = (KeyStoreImpl) this.keyStoreHolder.getResult();
        CertificateSlot certificateSlot = this.alias;
        Certificate certificate = keyStore.getCertificate(certificateSlot);
        KeyStore.ProtectionParameter parameter = this.protectionParameter;
        char[] password = null;
        if(parameter instanceof KeyStore.PasswordProtection)
            password = ((KeyStore.PasswordProtection)parameter).getPassword();

        PrivateKeyWrapper wrapper;
        if(KeyStoreImpl.storedKeyFilter.matches(keyStore.storeType)) {
            EncryptedPrivateKey encryptedKey = keyStore.getEncryptedKey(alias);
            wrapper = PrivateKeyWrapper.create(encryptedKey.getKey(), alias, password);
        }
        else
            wrapper = PrivateKeyWrapper.create(certificate.getPublicKey(), alias, password);

        // The chain holds that one certificate only.
        return new KeyStore.PrivateKeyEntry(wrapper, new Certificate[]{certificate});
    }
}
