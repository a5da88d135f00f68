package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * An implementation for client certificate authentication.
 */
public final class ClientCertificateCredential extends Credential implements TokenCredential {

  /**
   * The key, chain and key-store flag are transient and are lost on serialization. After a restore
   * only the path, alias, password and token remain, and the key must be set again.
   */
  private transient PrivateKey mKey;
  private transient Certificate[] mCertificateChain;
  private transient boolean mIsCredentialSetOnClientKeyStore = false;

  @SerializedName("certificate_path")
  private String mCertificatePath;

  @SerializedName("certificate_alias")
  private String mCertificateAlias;

  private String mPassword;

  private AccessToken mToken;

  /**
   * Creates an instance of client certificate credentials from a certificate store path and its
   * password.
   *
   * @param certificatePath The path to the certificate store; may not be {@code null}.
   * @param password The password for the certificate store.
   */
  public ClientCertificateCredential(String certificatePath, String password) {
    super();
    ArgumentChecks.checkNotNull(certificatePath, "certificatePath");
    mCertificatePath = certificatePath;
    mPassword = password;
  }

  public ClientCertificateCredential(String alias, PrivateKey key,
      Certificate[] certificateChain) {
    super();
    mCertificateAlias = alias;
    mKey = key;
    mCertificateChain = certificateChain;
  }

  public void setPrivateKey(PrivateKey key) {
    mKey = key;
  }

  public void setCertificateChain(Certificate[] certificateChain) {
    mCertificateChain = certificateChain;
  }

  public void setSetOnClientKeyStore(boolean setOnClientKeyStore) {
    mIsCredentialSetOnClientKeyStore = setOnClientKeyStore;
  }

  public void setAlias(String alias) {
    mCertificateAlias = alias;
    // The alias is a persisted column, so a change notifies listeners. setPrivateKey and
    // setCertificateChain do not notify.
    notifyCredentialChanged();
  }

  @Override
  public ClientCertificateCredential copy() {
    // The copy carries mToken, so it compares equal to the original. The
    // key and chain arrays are shared references, not cloned.
    ClientCertificateCredential clientCertificateCredential = new ClientCertificateCredential();
    clientCertificateCredential.mUsername = mUsername;
    clientCertificateCredential.mCertificatePath = mCertificatePath;
    clientCertificateCredential.mPassword = mPassword;
    clientCertificateCredential.mCertificateAlias = mCertificateAlias;
    clientCertificateCredential.mKey = mKey;
    clientCertificateCredential.mCertificateChain = mCertificateChain;
    clientCertificateCredential.mToken = mToken;
    clientCertificateCredential.mIsCredentialSetOnClientKeyStore =
        mIsCredentialSetOnClientKeyStore;
    return clientCertificateCredential;
  }

  public void setUsername(String username) {
    mUsername = username;
    notifyCredentialChanged();
  }

  public boolean isSetOnClientKeyStore() {
    return mIsCredentialSetOnClientKeyStore;
  }

  /**
   * Username, password and token are not checked, so an instance holding only those still counts
   * as empty.
   */
  public boolean isEmpty() {
        return mCertificateAlias == null && mCertificatePath == null
            && mCertificateChain == null && mKey == null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (ClientCertificateCredential.class != o.getClass()) {
      return false;
    }
    ClientCertificateCredential that = (ClientCertificateCredential) o;
    // The chain is compared element by element with Arrays.equals. The key uses Objects.equals.
    return mIsCredentialSetOnClientKeyStore == that.mIsCredentialSetOnClientKeyStore &&
        Objects.equals(mToken, that.mToken) &&
        Objects.equals(mCertificatePath, that.mCertificatePath) &&
        Objects.equals(mUsername, that.mUsername) &&
        Objects.equals(mPassword, that.mPassword) &&
        Objects.equals(mCertificateAlias, that.mCertificateAlias) &&
        Arrays.equals(mCertificateChain, that.mCertificateChain) &&
        Objects.equals(mKey, that.mKey);
  }

  /**
   * Returns the certificate alias of these client certificate credentials.
   *
   * @return The certificate alias of these client certificate credentials.
   */
  public String getAlias() {
    return mCertificateAlias;
  }

  /**
   * Returns the certificate chain of these client certificate credentials.
   *
   * @return The certificate chain, if available.
   */
  public Certificate[] getCertificateChain() {
    return mCertificateChain;
  }

  /**
   * Returns the password of the certificate store for these client certificate credentials.
   *
   * @return The password of the certificate store for these client certificate credentials.
   */
  public String getPassword() {
    return mPassword;
  }

  /**
   * Returns the path of the certificate store for these client certificate credentials.
   *
   * @return The path of the certificate store for these client certificate credentials.
   */
  public String getPath() {
    return mCertificatePath;
  }

  /**
   * Returns the private key for these client certificate credentials.
   *
   * @return The private key for these client certificate credentials.
   */
  public PrivateKey getPrivateKey() {
    return mKey;
  }

  @Override
  public int hashCode() {
    int result = Objects.hash(mToken, mCertificatePath, mUsername, mPassword,
            mCertificateAlias, mKey, mIsCredentialSetOnClientKeyStore);
    // The chain is hashed by content, matching the Arrays.equals test in equals. Hashing the array
    // through Objects.hash would use its identity.
    result = 31 * result + Arrays.hashCode(mCertificateChain);
    return result;
  }

  /**
   * Creates an empty client certificate credential instance.
   */
  public ClientCertificateCredential() {
    super();
  }

  /**
   * Returns the token for these client certificate credentials.
   *
   * @return The token for these client certificate credentials.
   */
  @Override
  public AccessToken getToken() {
    return mToken;
  }

  /**
   * Sets the token for these client certificate credentials and notifies that the credential
   * changed.
   *
   * @param token The new token to set on these client certificate credentials.
   */
  @Override
  public void setToken(AccessToken token) {
    mToken = token;
    notifyCredentialChanged();
  }
}
