package com.esri.arcgisruntime.security;

import java.util.Objects;

/**
 * An entry in the {@link CredentialCache} composed of the
 * {@link CredentialCacheEntry#getServerContext() server context} and
 * {@link CredentialCacheEntry#getCredential() credential} stored for the server.
 * <p>
 * {@link CredentialCacheEntry}s can be accessed via the {@link CredentialCache}.
 *
 * @see CredentialCache
 */
public final class CredentialCacheEntry {

  private final String mServerContext;
  private final Credential mCredential;

  /**
   * @param serverContext
   *  the server context for the cache entry
   * @param credential
   *  the credential for the cache entry
   */
  public CredentialCacheEntry(String serverContext, Credential credential) {
    mServerContext = serverContext;
    mCredential = credential;
  }

  @Override
  public boolean equals(Object obj) {

    if (this == obj) {
      return true;
    }

    // Only an exact CredentialCacheEntry matches, so equality stays symmetric; both fields may be
    // null and are compared with Objects.equals.
    if (obj == null || obj.getClass() != CredentialCacheEntry.class) {
      return false;
    }

    CredentialCacheEntry entry = (CredentialCacheEntry) obj;

    return Objects.equals(mServerContext, entry.mServerContext)
            && Objects.equals(mCredential, entry.mCredential);
  }

  /**
   * Returns the credential for the cache entry.
   *
   * @return the credential for the cache entry
   */
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the server context for the entry.
   *
   * @return the server context for the entry
   */
  public String getServerContext() {
    return mServerContext;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal entries give equal hash codes when
    // used as keys in hashed collections.
    return Objects.hash(mServerContext, mCredential);
  }
}
