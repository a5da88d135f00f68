// Stand-in for the GIS SDK's internal.security._ClientCredential: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.security;

import java.io.File;
import java.security.Key;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Keeps alias, certificate chain, private key and imported flag; getPassword and getPath always
 * return null, isExcluded false, and setInKeyStore stores nothing.
 */
public class _ClientCredential {
    private String alias;
    private Certificate[] certificateChain;
    private boolean imported;
    private Key privateKey;

    public String getAlias() {
        return alias;
    }

    public Certificate[] getCertificateChain() {
        return certificateChain;
    }

    public String getPassword() {
        return null;
    }

    public File getPath() {
        return null;
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public boolean isExcluded() {
        return false;
    }

    public boolean isImported() {
        return imported;
    }

    public void setAlias(String text) {
        this.alias = text;
    }

    public void setCertificateChain(Certificate[] certificate) {
        this.certificateChain = certificate;
    }

    public void setImported(boolean flag) {
        this.imported = flag;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public void setInKeyStore(boolean flag) {
    }
}
